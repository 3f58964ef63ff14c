/*
 * Carries a navigation dialog's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys dialog_type, trip_data, selected_period and is_stibm. The
 * writers and readers use the same keys, so a value written by toBundle reads back equal through
 * fromBundle, and the same holds for the SavedStateHandle pair. Each object field is stored as
 * Parcelable or Serializable, chosen by checking its declared class. dialog_type is required,
 * while the other keys fall back to null or false when absent.
 */
package it.lanrotor.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * The defaults match what the readers use for missing keys, so leaving out an optional argument
 * and reading it back gives the same object.
 */
internal data class NavigationDialogsArgs(
    val dialogType: DialogType,
    val tripData: TripData? = null,
    val selectedPeriod: CatalogueProductDurationResponseBody? = null,
    val isStibm: Boolean = false,
) : NavArgs {
    /**
     * Example: NavigationDialogsArgs(t) stores t under dialog_type, null under trip_data and
     * selected_period, and false under is_stibm; fromBundle then rebuilds an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value, so every call takes the same
        // branch. An enum passes the Serializable test because Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
            result.putParcelable("dialog_type", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
            result.putSerializable("dialog_type", this.dialogType as Serializable)
        } else {
            // dialogType is required, so a type that can't be stored stops the write instead of
            // leaving the key out.
            throw UnsupportedOperationException(DialogType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Optional fields have no else branch: if the type is neither Parcelable nor Serializable,
        // the key is left out and the reader returns null.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            // A null tripData is still written, so the key exists and the reader gets null from
            // it.
            result.putParcelable("trip_data", this.tripData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putSerializable("trip_data", this.tripData as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.putParcelable("selected_period", this.selectedPeriod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.putSerializable("selected_period", this.selectedPeriod as Serializable?)
        }
        // Stored as a primitive boolean, which fromBundle reads back with getBoolean.
        result.putBoolean("is_stibm", this.isStibm)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
            result.set("dialog_type", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
            result.set("dialog_type", this.dialogType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(DialogType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as java.io.Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.set("selected_period", this.selectedPeriod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.set("selected_period", this.selectedPeriod as java.io.Serializable?)
        }
        // The boolean is stored boxed, and fromSavedStateHandle rejects a null stored under this
        // key.
        result.set("is_stibm", this.isStibm)
        return result
    }

    companion object {
        /**
         * JvmStatic exposes the reader to Java callers as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavigationDialogsArgs {
            // Setting the app's class loader lets the bundle rebuild custom Parcelable values when
            // it unparcels them.
            bundle.setClassLoader(NavigationDialogsArgs::class.java.classLoader)
            val __dialogType : DialogType?
            if (bundle.containsKey("dialog_type")) {
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    // A value of another type under this key fails this cast with a
                    // ClassCastException.
                    __dialogType = bundle.get("dialog_type") as DialogType?
                    if (__dialogType == null) {
                        // toBundle never writes null here, so a null can only come from a bundle
                        // filled by other code; it is rejected because dialogType is non-null.
                        throw IllegalArgumentException(
                                "Argument \"dialog_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DialogType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Unlike the other three keys, a missing dialog_type has no default.
                throw IllegalArgumentException("Required argument \"dialog_type\" is missing and does not have an android:defaultValue")
            }
            val __tripData : TripData?
            if (bundle.containsKey("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // A stored null is accepted and kept as null.
                    __tripData = bundle.get("trip_data") as TripData?
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key falls back to null, the constructor's default.
                __tripData = null
            }
            val __selectedPeriod : CatalogueProductDurationResponseBody?
            if (bundle.containsKey("selected_period")) {
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java) ||
                        Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    __selectedPeriod =
                            bundle.get("selected_period") as CatalogueProductDurationResponseBody?
                } else {
                    throw
                            UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedPeriod = null
            }
            val __isStibm : Boolean
            if (bundle.containsKey("is_stibm")) {
                // getBoolean returns false when the value isn't a Boolean, so unlike
                // fromSavedStateHandle no null check is needed.
                __isStibm = bundle.getBoolean("is_stibm")
            } else {
                __isStibm = false
            }
            // The throws above guarantee that __dialogType is non-null here, so the smart cast
            // passes it as DialogType.
            return NavigationDialogsArgs(__dialogType, __tripData, __selectedPeriod, __isStibm)
        }

        /**
         * Follows the same rules as fromBundle, reading from a SavedStateHandle instead.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavigationDialogsArgs {
            val __dialogType : DialogType?
            if (savedStateHandle.contains("dialog_type")) {
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    __dialogType = savedStateHandle["dialog_type"]
                    // Rejects a null stored under dialog_type, as fromBundle does.
                    if (__dialogType == null) {
                        throw
                                IllegalArgumentException("Argument \"dialog_type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(DialogType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialog_type\" is missing and does not have an android:defaultValue")
            }
            val __tripData : TripData?
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // A stored null and a missing key both give null.
                    __tripData = savedStateHandle["trip_data"]
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __tripData = null
            }
            val __selectedPeriod : CatalogueProductDurationResponseBody?
            if (savedStateHandle.contains("selected_period")) {
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java) ||
                        Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    __selectedPeriod = savedStateHandle["selected_period"]
                } else {
                    throw
                            UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedPeriod = null
            }
            val __isStibm : Boolean?
            if (savedStateHandle.contains("is_stibm")) {
                // Unlike fromBundle, a null stored under this boolean key is an error here rather
                // than false.
                __isStibm = savedStateHandle["is_stibm"]
                if (__isStibm == null) {
                    throw
                            IllegalArgumentException("Argument \"is_stibm\" of type boolean does not support null values")
                }
            } else {
                // A missing is_stibm defaults to false, matching the constructor.
                __isStibm = false
            }
            // A handle filled by toSavedStateHandle round-trips here to an equal object.
            return NavigationDialogsArgs(__dialogType, __tripData, __selectedPeriod, __isStibm)
        }
    }
}
