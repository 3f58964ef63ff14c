/*
 * Carries the arguments of the pass list screen: a required searched pass and an optional selected
 * catalogue product. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * searched_pass and selected_catalogue_product. Each direction picks the storage form at run time,
 * using Parcelable if the model class implements it and Serializable otherwise. Writers store the
 * optional product before the required pass. If the pass key is missing or holds null, both
 * readers throw IllegalArgumentException, while a missing product key becomes null.
 */
package it.dalrodor.app.ui.buy.pass

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.repository.services.catalogue.models.PassCompact
import java.io.Serializable

/**
 * selectedCatalogueProduct defaults to null so callers may omit it, while searchedPass has no
 * default and cannot be null.
 */
data class PassListFragmentArgs(
    val searchedPass: PassCompact,
    val selectedCatalogueProduct: CatalogueProductResponseBody? = null,
) : NavArgs {
    /**
     * Each cast is reached only on the branch whose isAssignableFrom check passed, so it matches a
     * type the class really implements.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the product class is neither Parcelable nor Serializable, the key is not written at
        // all, unlike the pass, whose else branch throws.
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
            // A null product is still stored under its key, so fromBundle later finds the key and
            // reads back null.
            result.putParcelable(
                "selected_catalogue_product",
                this.selectedCatalogueProduct as Parcelable?,
            )
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
            result.putSerializable(
                "selected_catalogue_product",
                this.selectedCatalogueProduct as Serializable?,
            )
        }
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
            result.putParcelable("searched_pass", this.searchedPass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
            result.putSerializable("searched_pass", this.searchedPass as Serializable)
        } else {
            // Reached only when PassCompact supports neither form, so no Bundle is ever returned
            // without the required pass.
            throw UnsupportedOperationException(
                PassCompact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    /**
     * Follows the same branch order as toBundle, but stores the same two keys through the
     * SavedStateHandle set operator.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
            result["selected_catalogue_product"] =
                this.selectedCatalogueProduct as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
            result["selected_catalogue_product"] = this.selectedCatalogueProduct as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
            result["searched_pass"] = this.searchedPass as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
            result["searched_pass"] = this.searchedPass as Serializable
        } else {
            throw UnsupportedOperationException(
                PassCompact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassListFragmentArgs {
            @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
            val _selectedCatalogueProduct: CatalogueProductResponseBody?
            // The class loader is set before the lookup so that parcelled values can be
            // unmarshalled.
            bundle.setClassLoader(PassListFragmentArgs::class.java.classLoader)
            // The product is optional, so a missing key gives null instead of an error.
            if (bundle.containsKey("selected_catalogue_product")) {
                // UnsupportedOperationException is thrown only when the key is present and the
                // class supports neither storage form.
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java) ||
                    Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)
                ) {
                    // The untyped Bundle get is deprecated, hence the suppression above; the cast
                    // allows null, so a stored null product passes through unchanged.
                    _selectedCatalogueProduct =
                        bundle["selected_catalogue_product"] as CatalogueProductResponseBody?
                } else {
                    throw UnsupportedOperationException(
                        CatalogueProductResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                _selectedCatalogueProduct = null
            }
            @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
            val _searchedPass: PassCompact?
            if (bundle.containsKey("searched_pass")) {
                if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java) ||
                    Serializable::class.java.isAssignableFrom(PassCompact::class.java)
                ) {
                    _searchedPass = bundle["searched_pass"] as PassCompact?
                } else {
                    throw UnsupportedOperationException(
                        PassCompact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The key being present is not enough, because a stored null pass is rejected for
                // the non-null property.
                if (_searchedPass == null) {
                    throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
            }
            // _searchedPass is smart-cast to non-null here because every null path above has
            // already thrown.
            return PassListFragmentArgs(_searchedPass, _selectedCatalogueProduct)
        }

        /**
         * Applies the same rules as fromBundle, but reads with the SavedStateHandle get operator,
         * whose type comes from the declared variable, so no class loader step is needed.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassListFragmentArgs {
            @Suppress("CAST_NEVER_SUCCEEDS")
            val _selectedCatalogueProduct: CatalogueProductResponseBody?
            if (savedStateHandle.contains("selected_catalogue_product")) {
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java) ||
                    Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)
                ) {
                    _selectedCatalogueProduct =
                        savedStateHandle["selected_catalogue_product"]
                } else {
                    throw UnsupportedOperationException(
                        CatalogueProductResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                _selectedCatalogueProduct = null
            }
            @Suppress("CAST_NEVER_SUCCEEDS")
            val _searchedPass: PassCompact?
            if (savedStateHandle.contains("searched_pass")) {
                if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java) ||
                    Serializable::class.java.isAssignableFrom(PassCompact::class.java)
                ) {
                    _searchedPass = savedStateHandle["searched_pass"]
                } else {
                    throw UnsupportedOperationException(
                        PassCompact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (_searchedPass == null) {
                    throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
            }
            return PassListFragmentArgs(_searchedPass, _selectedCatalogueProduct)
        }
    }
}
