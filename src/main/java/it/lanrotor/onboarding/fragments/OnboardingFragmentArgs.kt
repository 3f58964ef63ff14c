/*
 * Carries the one required onboarding id as navigation arguments and converts it to and from a
 * Bundle or a SavedStateHandle under the key "onboarding_id". The writers store the value as it
 * is. The readers require the key to be present and non-null and throw IllegalArgumentException
 * otherwise, so a round trip gives back an equal object.
 */
package it.lanrotor.onboarding.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class OnboardingFragmentArgs(
    public val onboardingId: String,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("onboarding_id", this.onboardingId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["onboarding_id"] = this.onboardingId
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OnboardingFragmentArgs {
            // Set before any read, so the bundle resolves its values with this class's loader.
            bundle.setClassLoader(OnboardingFragmentArgs::class.java.classLoader)
            val __onboardingId : String?
            if (bundle.containsKey("onboarding_id")) {
                __onboardingId = bundle.getString("onboarding_id")
                // Only null is rejected: an empty id passes, so a bundle holding "onboarding_id" =
                // "" yields OnboardingFragmentArgs("").
                if (__onboardingId == null) {
                    throw IllegalArgumentException("Argument \"onboarding_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key fails separately from a null value, with no default.
                // OnboardingFragment.onCreateView differs: it reads the key directly and falls
                // back to an empty id.
                throw IllegalArgumentException("Required argument \"onboarding_id\" is missing and does not have an android:defaultValue")
            }
            return OnboardingFragmentArgs(__onboardingId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingFragmentArgs {
            val __onboardingId : String?
            if (savedStateHandle.contains("onboarding_id")) {
                // The untyped get is inferred as String? from the declared variable, so it is
                // null-checked like the bundle path.
                __onboardingId = savedStateHandle["onboarding_id"]
                if (__onboardingId == null) {
                    throw IllegalArgumentException("Argument \"onboarding_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_id\" is missing and does not have an android:defaultValue")
            }
            return OnboardingFragmentArgs(__onboardingId)
        }
    }
}
