/*
 * Carries the three navigation arguments title, description and isImageShown, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "title", "description" and
 * "is_image_shown". Both readers reject a missing or null title or description with
 * IllegalArgumentException. A missing is_image_shown becomes false.
 */
package it.lanrotor.stibm

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class StibmInfoFragmentArgs(
    val title: String,
    val description: String,
    val isImageShown: Boolean = false
) : NavArgs {
    /**
     * Writes all three values, including the default false, so fromBundle on the result always
     * finds every key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putBoolean("is_image_shown", this.isImageShown)
        return result
    }

    /**
     * Mirrors toBundle with the same three keys, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["description"] = this.description
        result["is_image_shown"] = this.isImageShown
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StibmInfoFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = StibmInfoFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            // getBoolean returns a primitive, so no null check is needed here, unlike in the
            // SavedStateHandle path.
            val __isImageShown : Boolean
            if (bundle.containsKey("is_image_shown")) {
                __isImageShown = bundle.getBoolean("is_image_shown")
            } else {
                __isImageShown = false
            }
            // For example, a bundle with title "A" and description "B" but no is_image_shown
            // yields StibmInfoFragmentArgs("A", "B", false).
            return StibmInfoFragmentArgs(__title, __description, __isImageShown)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StibmInfoFragmentArgs {
            // Reading through get returns whatever is stored under the key, so a key holding null
            // passes contains and is rejected by the null check.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            // Nullable here because the handle can hold a null Boolean. The explicit check rejects
            // it before the value reaches the non-null constructor parameter.
            val __isImageShown : Boolean?
            if (savedStateHandle.contains("is_image_shown")) {
                __isImageShown = savedStateHandle["is_image_shown"]
                if (__isImageShown == null) {
                    throw IllegalArgumentException("Argument \"is_image_shown\" of type boolean does not support null values")
                }
            } else {
                __isImageShown = false
            }
            return StibmInfoFragmentArgs(__title, __description, __isImageShown)
        }
    }
}
