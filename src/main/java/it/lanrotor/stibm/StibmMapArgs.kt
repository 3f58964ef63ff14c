/*
 * Carries the arguments of a navigation destination and converts them to and from a Bundle and a
 * SavedStateHandle, using the same string keys in both directions. toBundle and toSavedStateHandle
 * write the fields under fixed keys, and fromBundle and fromSavedStateHandle read those keys back.
 * The readers throw IllegalArgumentException when catalogue_product_category, return_fragment_id
 * or is_full_screen is missing, and default the other four values to null. For the three
 * object-typed optional fields, a runtime check of whether the class implements Parcelable or
 * Serializable picks how the value is stored. A reader that finds one of these keys for a class
 * implementing neither throws UnsupportedOperationException.
 */
package it.lanrotor.stibm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Holds the catalogue categories, the fragment id to return to and a full-screen flag, all
 * required, plus four optional values that default to null. Because this is a data class with an
 * Array property, the generated equals and hashCode compare catalogueProductCategory by reference,
 * not by its contents.
 */
data class StibmMapArgs(
    val catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>,
    val returnFragmentId: Int,
    val isFullScreen: Boolean,
    val tripData: TripData? = null,
    val productDuration: CatalogueProductDurationResponseBody? = null,
    val composedPassProduct: ComposedPassProduct? = null,
    val userId: String? = null
) : NavArgs {
    /**
     * Writes the fields into a new Bundle. An optional field that is null is still written as a
     * null entry, so its key exists and fromBundle takes the containsKey branch and reads back
     * null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The cast checks the runtime array type, so it succeeds only if
        // CatalogueProductCategoryResponseBody is a subtype of Parcelable; otherwise it throws
        // ClassCastException.
        result.putParcelableArray("catalogue_product_category", this.catalogueProductCategory as
            Array<out Parcelable>)
        // Parcelable is tested first, so a class implementing both interfaces is stored as a
        // Parcelable. A class implementing neither leaves the key unwritten, and fromBundle then
        // defaults the field to null.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            // Example: with tripData = null and a Parcelable TripData, "trip_data" maps to null;
            // fromBundle finds the key, bundle.get returns null, and the cast to TripData? yields
            // null.
            result.putParcelable("trip_data", this.tripData as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putSerializable("trip_data", this.tripData as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.putParcelable("product_duration", this.productDuration as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.putSerializable("product_duration", this.productDuration as? Serializable)
        }
        // returnFragmentId is a primitive, so this key is always present, as fromBundle requires.
        result.putInt("return_fragment_id", this.returnFragmentId)
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
            result.putParcelable("composed_pass_product", this.composedPassProduct as?
                Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
            result.putSerializable("composed_pass_product", this.composedPassProduct as?
                Serializable)
        }
        // A null userId still creates the "userId" key holding null.
        result.putString("userId", this.userId)
        result.putBoolean("is_full_screen", this.isFullScreen)
        return result
    }

    /**
     * Stores the same keys as toBundle so fromSavedStateHandle can read them. Int and Boolean
     * values go in boxed, which is why the reader checks them for null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The typed array is stored without a cast. fromSavedStateHandle reads it as
        // Array<Parcelable> and casts each element back.
        result["catalogue_product_category"] = 
            this.catalogueProductCategory
        // Uses the same Parcelable-then-Serializable choice as toBundle, and skips the key when
        // the class implements neither.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result["trip_data"] = this.tripData as? Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result["trip_data"] = this.tripData as? Serializable
        }
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result["product_duration"] = this.productDuration as?
                Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result["product_duration"] = this.productDuration as?
                Serializable
        }
        result["return_fragment_id"] = this.returnFragmentId
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
            result["composed_pass_product"] = this.composedPassProduct as? Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
            result["composed_pass_product"] = this.composedPassProduct as?
                Serializable
        }
        result["userId"] = this.userId
        result["is_full_screen"] = this.isFullScreen
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StibmMapArgs {
            // Sets the class loader so Parcelable values of application classes can be
            // unmarshalled. Without it, reading them can fail because the class cannot be found.
            bundle.setClassLoader(StibmMapArgs::class.java.classLoader)
            // Declared nullable because getParcelableArray and the ?. chain can yield null. The
            // check below guarantees a non-null array reaches the constructor.
            val __catalogue_product_category : Array<CatalogueProductCategoryResponseBody>?
            if (bundle.containsKey("catalogue_product_category")) {
                // Each element is cast individually, so an element of a different Parcelable type
                // throws ClassCastException.
                __catalogue_product_category =
                    bundle.getParcelableArray("catalogue_product_category")?.map{ it as
                        CatalogueProductCategoryResponseBody }?.toTypedArray()
                if (__catalogue_product_category == null) {
                    throw IllegalArgumentException("Argument \"catalogue_product_category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalogue_product_category\" is missing and does not have an android:defaultValue")
            }
            val __trip_data : TripData?
            if (bundle.containsKey("trip_data")) {
                // The type check runs only when the key is present, so an absent key never throws
                // here even if TripData implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // The cast to TripData? accepts the null entry that toBundle writes for a null
                    // tripData.
                    __trip_data = bundle.get("trip_data") as TripData?
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __trip_data = null
            }
            val __product_duration : CatalogueProductDurationResponseBody?
            if (bundle.containsKey("product_duration")) {
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)
                        || Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    __product_duration = bundle.get("product_duration") as
                        CatalogueProductDurationResponseBody?
                } else {
                    throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __product_duration = null
            }
            val __return_fragment_id : Int
            if (bundle.containsKey("return_fragment_id")) {
                // Reads the int without a fallback, because the containsKey check above has
                // already shown the key exists.
                __return_fragment_id = bundle.getInt("return_fragment_id")
            } else {
                throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
            }
            val __composed_pass_product : ComposedPassProduct?
            if (bundle.containsKey("composed_pass_product")) {
                if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
                    __composed_pass_product = bundle.get("composed_pass_product") as ComposedPassProduct?
                } else {
                    throw UnsupportedOperationException(ComposedPassProduct::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __composed_pass_product = null
            }
            val __userId : String?
            if (bundle.containsKey("userId")) {
                // A stored null and a missing key both give a null userId.
                __userId = bundle.getString("userId")
            } else {
                __userId = null
            }
            val __is_full_screen : Boolean
            if (bundle.containsKey("is_full_screen")) {
                __is_full_screen = bundle.getBoolean("is_full_screen")
            } else {
                throw IllegalArgumentException("Required argument \"is_full_screen\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes the required values first, in the order categories, return id,
            // full screen, followed by the four optional values. This order differs from the order
            // in which the keys are read.
            return StibmMapArgs(__catalogue_product_category, __return_fragment_id,
                    __is_full_screen, __trip_data, __product_duration, __composed_pass_product,
                    __userId)
        }

        /**
         * Follows the same required and optional rules as fromBundle. It adds explicit null checks
         * for the int and boolean because the handle stores them boxed and can hold null under a
         * present key.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StibmMapArgs {
            val __catalogue_product_category : Array<CatalogueProductCategoryResponseBody>?
            if (savedStateHandle.contains("catalogue_product_category")) {
                // The value is read as an array of Parcelable and then rebuilt as a typed array by
                // casting each element, so a wrong element type throws ClassCastException.
                __catalogue_product_category =
                    savedStateHandle.get<Array<Parcelable>>("catalogue_product_category")?.map{ it as
                        CatalogueProductCategoryResponseBody }?.toTypedArray()
                if (__catalogue_product_category == null) {
                    throw IllegalArgumentException("Argument \"catalogue_product_category\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalogue_product_category\" is missing and does not have an android:defaultValue")
            }
            val __trip_data : TripData?
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // The stored value is returned with its type inferred from the declared
                    // variable, and a null entry is accepted as an absent trip.
                    __trip_data = savedStateHandle["trip_data"]
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __trip_data = null
            }
            val __product_duration : CatalogueProductDurationResponseBody?
            if (savedStateHandle.contains("product_duration")) {
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)
                        || Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    __product_duration = savedStateHandle["product_duration"]
                } else {
                    throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __product_duration = null
            }
            // Declared Int? because the handle may hold null under this key. The check below
            // rejects that case before construction.
            val __return_fragment_id : Int?
            if (savedStateHandle.contains("return_fragment_id")) {
                __return_fragment_id = savedStateHandle["return_fragment_id"]
                // A present key holding null is an error here, unlike the optional keys, where a
                // null entry is accepted.
                if (__return_fragment_id == null) {
                    throw IllegalArgumentException("Argument \"return_fragment_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
            }
            val __composed_pass_product : ComposedPassProduct?
            if (savedStateHandle.contains("composed_pass_product")) {
                if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
                    __composed_pass_product = savedStateHandle["composed_pass_product"]
                } else {
                    throw UnsupportedOperationException(ComposedPassProduct::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __composed_pass_product = null
            }
            val __userId : String?
            if (savedStateHandle.contains("userId")) {
                // As in fromBundle, a null entry and a missing key both yield a null userId.
                __userId = savedStateHandle["userId"]
            } else {
                __userId = null
            }
            val __is_full_screen : Boolean?
            if (savedStateHandle.contains("is_full_screen")) {
                // Example: toSavedStateHandle stores true boxed under "is_full_screen", so this
                // reads Boolean true. A null placed under the key by other code falls through to
                // the exception below.
                __is_full_screen = savedStateHandle["is_full_screen"]
                if (__is_full_screen == null) {
                    throw IllegalArgumentException("Argument \"is_full_screen\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_full_screen\" is missing and does not have an android:defaultValue")
            }
            // Both null checks above have passed by this point, so the smart-cast Int and Boolean
            // values can be passed as non-null arguments.
            return StibmMapArgs(__catalogue_product_category, __return_fragment_id,
                    __is_full_screen, __trip_data, __product_duration, __composed_pass_product,
                    __userId)
        }
    }
}
