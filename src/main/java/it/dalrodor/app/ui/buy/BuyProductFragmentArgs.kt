/*
 * Holds the four navigation arguments of the buy product screen and converts them to and from a
 * Bundle or a SavedStateHandle under the fixed keys accordions_type, search_type, is_in_fragment
 * and product_type. Both readers throw IllegalArgumentException when one of the three array or
 * enum keys is missing or holds null. A missing is_in_fragment becomes true, matching the
 * constructor default. At runtime the code checks whether SearchType is Parcelable or Serializable
 * and chooses how to store it; if it is neither, both writers and readers throw
 * UnsupportedOperationException.
 */
package it.dalrodor.app.ui.buy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.model.SearchType
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * isInFragment is the only argument with a default; the two arrays and searchType must always be
 * supplied.
 */
data class BuyProductFragmentArgs(
    val accordionsType: Array<AccordionType>,
    val searchType: SearchType,
    val productType: Array<CatalogueProductCategoryResponseBody>,
    val isInFragment: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        @Suppress("UNCHECKED_CAST")
        result.putParcelableArray("accordions_type", this.accordionsType as Array<Parcelable>)
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable. An enum implements only Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.putParcelable("search_type", this.searchType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.putSerializable("search_type", this.searchType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(SearchType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isInFragment is always written, so a Bundle made here never needs the default on
        // reading.
        result.putBoolean("is_in_fragment", this.isInFragment)
        @Suppress("UNCHECKED_CAST")
        result.putParcelableArray("product_type", this.productType as Array<Parcelable>)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("accordions_type", this.accordionsType)
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.set("search_type", this.searchType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.set("search_type", this.searchType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(SearchType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("is_in_fragment", this.isInFragment)
        result.set("product_type", this.productType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyProductFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal this module's Parcelable classes
            // when it reads the arrays.
            bundle.setClassLoader(BuyProductFragmentArgs::class.java.classLoader)
            val __accordionsType : Array<AccordionType>
            if (bundle.containsKey("accordions_type")) {
                @Suppress("DEPRECATION")
                val parcelableArray = bundle.getParcelableArray("accordions_type")
                // Each element is cast back one by one, so an element of another type, or a null
                // element, makes the cast throw.
                val array = parcelableArray?.map {
                    it as AccordionType
                }?.toTypedArray()
                // A null array here means the key exists but holds null, which is reported
                // separately from a missing key.
                if (array != null) {
                    __accordionsType = array
                } else {
                    throw IllegalArgumentException(
                        "Argument \"accordions_type\" is marked as non-null but was passed a " +
                                "null value."
                    )
                }
            } else {
              throw IllegalArgumentException(
                  "Required argument \"accordions_type\" is missing and does not have an " +
                          "android:defaultValue"
              )
            }
            // Declared nullable so the value read from the Bundle can be checked for null before
            // it is smart-cast for the constructor.
            val __searchType : SearchType?
            if (bundle.containsKey("search_type")) {
                // Both storage forms are read back with the same bundle.get call. The check only
                // rejects a SearchType that neither writer could have stored.
                if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __searchType = bundle.get("search_type") as SearchType?
                } else {
                    throw UnsupportedOperationException(SearchType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if  (__searchType == null) {
                    throw IllegalArgumentException(
                        "Argument \"search_type\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
              throw IllegalArgumentException(
                  "Required argument \"search_type\" is missing and does not have an " +
                          "android:defaultValue"
              )
            }
            // getBoolean returns a primitive, so, unlike the SavedStateHandle reader, this path
            // has no null case.
            val __isInFragment : Boolean
            if (bundle.containsKey("is_in_fragment")) {
                __isInFragment = bundle.getBoolean("is_in_fragment")
            } else {
                __isInFragment = true
            }
            val __productType : Array<CatalogueProductCategoryResponseBody>
            if (bundle.containsKey("product_type")) {
                @Suppress("DEPRECATION")
                val parcelableArray = bundle.getParcelableArray("product_type")
                val array = parcelableArray?.map {
                    it as CatalogueProductCategoryResponseBody
                }?.toTypedArray()
                if (array != null) {
                    __productType = array
                } else {
                    throw IllegalArgumentException(
                        "Argument \"product_type\" is marked as non-null but was passed a " +
                                "null value."
                    )
                }
            } else {
              throw IllegalArgumentException(
                  "Required argument \"product_type\" is missing and does not have an " +
                          "android:defaultValue"
              )
            }
            // The constructor takes productType before isInFragment, which is not the order in
            // which they were read.
            return BuyProductFragmentArgs(__accordionsType,
                __searchType,
                __productType, __isInFragment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BuyProductFragmentArgs {
            val __accordionsType : Array<AccordionType>
            if (savedStateHandle.contains("accordions_type")) {
                @Suppress("UNCHECKED_CAST")
                val parcelableArray = savedStateHandle.get<Array<Parcelable?>?>("accordions_type")
                val array = parcelableArray?.map {
                    it as AccordionType
                }?.toTypedArray()
                if (array != null) {
                    __accordionsType = array
                } else {
                    throw IllegalArgumentException(
                        "Argument \"accordions_type\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"accordions_type\" is missing and does not have an android:defaultValue"
                )
            }
            val __searchType : SearchType?
            if (savedStateHandle.contains("search_type")) {
                if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                    __searchType = savedStateHandle.get<SearchType?>("search_type")
                } else {
                    throw UnsupportedOperationException(SearchType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if  (__searchType == null) {
                    throw IllegalArgumentException(
                        "Argument \"search_type\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"search_type\" is missing and does not have an android:defaultValue"
                )
            }
            // Nullable here because a SavedStateHandle can hold null under a key. That null is
            // rejected rather than replaced by the default.
            val __isInFragment : Boolean?
            if (savedStateHandle.contains("is_in_fragment")) {
                __isInFragment = savedStateHandle["is_in_fragment"]
                if (__isInFragment == null) {
                    throw IllegalArgumentException("Argument \"is_in_fragment\" of type boolean does not support null values")
                }
            } else {
                // A missing key falls back to true, as in fromBundle and the constructor.
                __isInFragment = true
            }
            val __productType : Array<CatalogueProductCategoryResponseBody>
            if (savedStateHandle.contains("product_type")) {
                @Suppress("UNCHECKED_CAST")
                val parcelableArray = savedStateHandle.get<Array<Parcelable?>?>("product_type")
                val array = parcelableArray?.map {
                    it as CatalogueProductCategoryResponseBody
                }?.toTypedArray()
                if (array != null) {
                    __productType = array
                } else {
                    throw IllegalArgumentException(
                        "Argument \"product_type\" is marked as non-null but was passed a null " +
                                "value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"product_type\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            // After the null checks above, searchType and isInFragment are smart-cast to non-null
            // for the constructor.
            return BuyProductFragmentArgs(__accordionsType, __searchType,
                    __productType, __isInFragment)
        }
    }
}
