/*
 * Navigation arguments for the period dialog: a boolean flag and an optional period. They convert
 * to and from a Bundle or a SavedStateHandle under the keys "is_stibm" and "selected_period".
 * Writers choose the Parcelable form first and the Serializable form second. Readers return false
 * and null when a key is absent, so an empty bundle gives the defaults.
 */
package it.lanrotor.it.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import java.io.Serializable

data class PassPeriodDialogArgs(
    val isStibm: Boolean = false,
    val selectedPeriod: CatalogueProductDurationResponseBody? =null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_stibm", this.isStibm)
        // If the period type is neither Parcelable nor Serializable, "selected_period" is not
        // written at all, and reading it back gives null.
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.putParcelable("selected_period", this.selectedPeriod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.putSerializable("selected_period", this.selectedPeriod as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("is_stibm", this.isStibm)
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.set("selected_period", this.selectedPeriod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.set("selected_period", this.selectedPeriod as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassPeriodDialogArgs {
            // Lets the bundle unmarshal classes from this app's class loader when it reads the
            // stored period.
            bundle.setClassLoader(PassPeriodDialogArgs::class.java.classLoader)
            var isStibm : Boolean
            isStibm=false
            if (bundle.containsKey("is_stibm")) {
                isStibm = bundle.getBoolean("is_stibm")
            }
            var selectedPeriod : CatalogueProductDurationResponseBody?
                selectedPeriod=null
            if (bundle.containsKey("selected_period")) {
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java) || Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    // The stored object is cast back to the period type; a stored null gives a
                    // null period.
                    selectedPeriod = bundle.get("selected_period") as CatalogueProductDurationResponseBody?
                } else {
                    // Reached only when the key is present and the type supports neither form.
                    throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return PassPeriodDialogArgs(isStibm, selectedPeriod)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassPeriodDialogArgs {
            var isStibm: Boolean
            isStibm=false
            if (savedStateHandle.contains("is_stibm")) {
                 // A key that is present but holds null is rejected, since the flag cannot be
                 // null. The Bundle reader has no such case, because getBoolean returns false.
                 isStibm = savedStateHandle.get<Boolean?>("is_stibm") ?: throw IllegalArgumentException(
                    "Argument \"is_stibm\" of type boolean does not support null values"
                )
            }
            var selectedPeriod : CatalogueProductDurationResponseBody?
            selectedPeriod = null
            if (savedStateHandle.contains("selected_period")) {
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java) || Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    // Read with the inferred nullable period type, so a stored null simply gives
                    // null.
                    selectedPeriod = savedStateHandle.get("selected_period")
                } else {
                    throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return PassPeriodDialogArgs(isStibm, selectedPeriod)
        }
    }
}
