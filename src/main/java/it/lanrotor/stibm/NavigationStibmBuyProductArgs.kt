/*
 * Carries the arguments for a product-purchase screen and moves them into and out of a Bundle or a
 * SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write each field, and
 * fromBundle and fromSavedStateHandle read them back under the same keys, so a key renamed in one
 * method must be renamed in all four. Only the category array and the return fragment id are
 * required. Reading without either one throws IllegalArgumentException, while the four optional
 * fields fall back to null when their key is absent.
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

/**
 * The category array must be non-null on every read path. The other nullable fields default to
 * null, so callers may pass only the first two values.
 */
data class NavigationStibmBuyProductArgs(
    val catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>,
    val returnFragmentId: Int,
    val productDuration: CatalogueProductDurationResponseBody? = null,
    val tripData: TripData? = null,
    val composedPassProduct: ComposedPassProduct? = null,
    val userId: String? = null,
) : NavArgs {
    /**
     * Builds the Bundle that fromBundle reads. Each optional value is written even when it is
     * null, so its key is present and reads back as null instead of being skipped.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The categories go in as a Parcelable array, which fromBundle later casts back one
        // element at a time.
        result.putParcelableArray("catalogue_product_category", this.catalogueProductCategory)
        // These type checks depend only on the declared classes, so the same branch is taken on
        // every call. A type that is neither Parcelable nor Serializable gets no product_duration
        // key at all.
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.putParcelable("product_duration", this.productDuration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.putSerializable("product_duration",
                this.productDuration as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putParcelable("trip_data", this.tripData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putSerializable("trip_data", this.tripData as Serializable?)
        }
        // Stored as a primitive int. The required-key check on read is what tells a real 0 apart
        // from a missing entry.
        result.putInt("return_fragment_id", this.returnFragmentId)
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
            result.putParcelable("composed_pass_product",
                this.composedPassProduct as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
            result.putSerializable("composed_pass_product",
                this.composedPassProduct as Serializable?)
        }
        // userId uses a camel-case key, unlike the snake-case keys above, and both readers use the
        // same spelling.
        result.putString("userId", this.userId as String?)
        return result
    }

    /**
     * Mirrors toBundle key for key, but puts the array and objects straight into the handle
     * instead of going through typed Bundle puts.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("catalogue_product_category", this.catalogueProductCategory)
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.set("product_duration", this.productDuration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
            result.set("product_duration",
                this.productDuration as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Serializable?)
        }
        // Boxed into the handle as an Int; fromSavedStateHandle reads it as Int? so that a stored
        // null can be caught.
        result.set("return_fragment_id", this.returnFragmentId)
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
            result.set("composed_pass_product", this.composedPassProduct as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
            result.set("composed_pass_product", this.composedPassProduct as Serializable?)
        }
        result.set("userId", this.userId as String?)
        return result
    }

    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method on the class as well as
         * through the companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavigationStibmBuyProductArgs {
            var productDuration: CatalogueProductDurationResponseBody? = null
            var tripData: TripData? = null
            var userId: String? = null
            // Setting this class's loader lets the Bundle find the app's Parcelable classes when
            // it unparcels the values below; without it, restoring custom types can fail.
            bundle.setClassLoader(NavigationStibmBuyProductArgs::class.java.classLoader)
            // Example: a Bundle holding two categories and return_fragment_id 5, with no other
            // keys, passes both required checks and yields args whose four optional fields are
            // null.
            if (!bundle.containsKey("catalogue_product_category")) {
                throw IllegalArgumentException("Required argument \"catalogue_product_category\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds a null array passes the containsKey check, so that
            // null is caught separately below.
            val parcelableArray = bundle.getParcelableArray("catalogue_product_category")
            val catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>?
            if (parcelableArray != null) {
                // Each element is cast one at a time, and an element of another type throws
                // ClassCastException here. The copy gives a properly typed array whatever the
                // stored array's runtime type.
                val categories = ArrayList<CatalogueProductCategoryResponseBody>(parcelableArray.size)
                for (element in parcelableArray) {
                    categories.add(element as CatalogueProductCategoryResponseBody)
                }
                catalogueProductCategory = categories.toTypedArray()
            } else {
                catalogueProductCategory = null
            }
            if (catalogueProductCategory == null) {
                throw IllegalArgumentException("Argument \"catalogue_product_category\" is marked as non-null but was passed a null value.")
            } else {
                // An optional key is read only when it is present, and a key stored with a null
                // value also yields null.
                if (bundle.containsKey("product_duration")) {
                    // This guard fails only when the declared type is neither Parcelable nor
                    // Serializable, and in that case reading the value is refused outright.
                    if (!Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java) && !Serializable::class.java.isAssignableFrom(
                            CatalogueProductDurationResponseBody::class.java)) {
                        throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    // The value is cast to the nullable type without a check, so a value of
                    // another class throws ClassCastException.
                    productDuration = bundle.get("product_duration") as CatalogueProductDurationResponseBody?
                }

                if (bundle.containsKey("trip_data")) {
                    if (!Parcelable::class.java.isAssignableFrom(TripData::class.java) && !Serializable::class.java.isAssignableFrom(
                            TripData::class.java)) {
                        throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    tripData = bundle.get("trip_data") as TripData?
                }

                if (!bundle.containsKey("return_fragment_id")) {
                    throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
                } else {
                    // Reading directly is safe because the key was checked first; getInt would
                    // otherwise return 0 for a missing key.
                    val returnFragmentId = bundle.getInt("return_fragment_id")
                    var composedPassProduct: ComposedPassProduct? = null
                    if (bundle.containsKey("composed_pass_product")) {
                        if (!Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java) && !Serializable::class.java.isAssignableFrom(
                                ComposedPassProduct::class.java)) {
                            throw UnsupportedOperationException(ComposedPassProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }

                        composedPassProduct = bundle.get("composed_pass_product") as ComposedPassProduct?
                    }

                    // getString can still return null when the key maps to null or to a value that
                    // is not a String.
                    if (bundle.containsKey("userId")) {
                        userId = bundle.getString("userId")
                    }

                    // Arguments are passed in constructor order, not in the order the keys were
                    // read.
                    return NavigationStibmBuyProductArgs(catalogueProductCategory, returnFragmentId, productDuration, tripData, composedPassProduct, userId)
                }
            }
        }

        /**
         * Reads the same keys as fromBundle in the order categories, product_duration, trip_data,
         * return_fragment_id, composed_pass_product, userId, so the first failing check decides
         * which exception is thrown.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavigationStibmBuyProductArgs {
            val catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>
            val productDuration : CatalogueProductDurationResponseBody?
            val tripData : TripData?
            val returnFragmentId : Int?
            val composedPassProduct : ComposedPassProduct?
            val userId: String?
            if (!savedStateHandle.contains("catalogue_product_category")) {
                throw IllegalArgumentException("Required argument \"catalogue_product_category\" is missing and does not have an android:defaultValue")
            } else {
                // The array is fetched as Array<Parcelable> through the unchecked generic get, and
                // each element is cast below.
                val parcelables = savedStateHandle.get<Array<Parcelable>>("catalogue_product_category")
                val categoriesArray: Array<CatalogueProductCategoryResponseBody>?
                if (parcelables != null) {
                    val categories = ArrayList<CatalogueProductCategoryResponseBody>(parcelables.size)
                    for (element in parcelables) {
                        categories.add(element as CatalogueProductCategoryResponseBody)
                    }
                    categoriesArray = categories.toTypedArray()
                } else {
                    categoriesArray = null
                }

                // As in fromBundle, a key that is present but holds a null value is rejected here.
                if (categoriesArray == null) {
                    throw IllegalArgumentException("Argument \"catalogue_product_category\" is marked as non-null but was passed a null value")
                } else {
                    catalogueProductCategory = categoriesArray
                }
            }

            // Each optional field takes null when its key is absent, so every val is assigned on
            // every path before the constructor call.
            if (savedStateHandle.contains("product_duration")) {
                if (!Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java) && !Serializable::class.java.isAssignableFrom(
                        CatalogueProductDurationResponseBody::class.java)) {
                    throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                productDuration = savedStateHandle.get<CatalogueProductDurationResponseBody>("product_duration")
            } else {
                productDuration = null
            }

            if (savedStateHandle.contains("trip_data")) {
                if (!Parcelable::class.java.isAssignableFrom(TripData::class.java) && !Serializable::class.java.isAssignableFrom(
                        TripData::class.java)) {
                    throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                tripData = savedStateHandle.get<TripData>("trip_data")
            } else {
                tripData = null
            }

            if (!savedStateHandle.contains("return_fragment_id")) {
                throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
            } else {
                // Read as Int? because the handle can hold null under a present key, which a
                // primitive read cannot express.
                returnFragmentId = savedStateHandle.get<Int>("return_fragment_id")
            }
            // After this check, a smart cast lets returnFragmentId pass to the constructor as a
            // non-null Int.
            if (returnFragmentId == null) {
                throw IllegalArgumentException("Argument \"return_fragment_id\" of type integer does not support null values")
            }

            composedPassProduct = if (savedStateHandle.contains("composed_pass_product")) {
                if (!Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java) && !Serializable::class.java.isAssignableFrom(
                        ComposedPassProduct::class.java)
                ) {
                    throw UnsupportedOperationException(ComposedPassProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                savedStateHandle.get<ComposedPassProduct>("composed_pass_product")
            } else {
                null
            }

            // A present key holding a null value also gives a null userId.
            userId = if (savedStateHandle.contains("userId")) {
                savedStateHandle.get<String>("userId")
            } else {
                null
            }

            return NavigationStibmBuyProductArgs(
                catalogueProductCategory,
                returnFragmentId,
                productDuration,
                tripData,
                composedPassProduct,
                userId
            )
        }
    }
}
