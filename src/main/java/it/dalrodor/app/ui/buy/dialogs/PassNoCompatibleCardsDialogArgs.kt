/*
 * Holds a dialog's navigation arguments: one required PassCompact, a Boolean that defaults to
 * false and two optional products. It converts them to and from a Bundle or a SavedStateHandle
 * under the same four string keys. Each conversion checks at run time whether the declared class
 * is Parcelable or Serializable to pick how the value is stored. Readers give defaults for missing
 * optional keys. They throw IllegalArgumentException when searched_pass is absent or null.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.repository.services.catalogue.models.PassCompact
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PassNoCompatibleCardsDialogArgs(
  val searchedPass: PassCompact,
  val isDematEnabled: Boolean = false,
  val selectedPassProduct: ComposedPassProduct? = null,
  val selectedCatalogueProduct: CatalogueProductResponseBody? = null
) : NavArgs {
  @Suppress("CyclomaticComplexMethod", "LongMethod")
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The flag is always written, so fromBundle never falls back to its default for a Bundle built
    // here.
    __result.putBoolean("is_demat_enabled", this.isDematEnabled)
    // The check tests the declared class, not the value, so the branch is the same for every
    // instance. A null product is still stored under its key. If the class is neither type, the
    // key is left out, and readers then return null.
    if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
      __result.putParcelable("selected_pass_product", this.selectedPassProduct as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
      __result.putSerializable("selected_pass_product", this.selectedPassProduct as
          Serializable?)
    }
    // The required pass has no silent fallback: a class that is neither type makes this call
    // throw.
    if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
      __result.putParcelable("searched_pass", this.searchedPass as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
      __result.putSerializable("searched_pass", this.searchedPass as Serializable)
    } else {
      throw UnsupportedOperationException(PassCompact::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Both calls accept the value without a cast, so this class is statically both Parcelable and
    // Serializable, and the first branch wins.
    if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
      __result.putParcelable("selected_catalogue_product", this.selectedCatalogueProduct)
    } else if (Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
      __result.putSerializable("selected_catalogue_product", this.selectedCatalogueProduct)
    }
    return __result
  }

  @Suppress("CyclomaticComplexMethod", "LongMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys as toBundle, so fromSavedStateHandle can read what is written here.
    val __result = SavedStateHandle()
    __result["is_demat_enabled"] = this.isDematEnabled
    if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
      __result["selected_pass_product"] = this.selectedPassProduct as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
      __result["selected_pass_product"] = this.selectedPassProduct
    }
    if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
      __result["searched_pass"] = this.searchedPass as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
      __result["searched_pass"] = this.searchedPass
    } else {
      throw UnsupportedOperationException(PassCompact::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
      __result["selected_catalogue_product"] = this.selectedCatalogueProduct
    } else if (Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
      __result["selected_catalogue_product"] = this.selectedCatalogueProduct
    }
    return __result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "BooleanMethodIsAlwaysInverted")
    fun fromBundle(bundle: Bundle): PassNoCompatibleCardsDialogArgs {
      // Unparcelling the custom product and pass classes needs this class loader set before the
      // first get.
      bundle.setClassLoader(PassNoCompatibleCardsDialogArgs::class.java.classLoader)
      var __isDematEnabled : Boolean
      // A missing flag becomes false, the constructor default.
      if (bundle.containsKey("is_demat_enabled")) {
        __isDematEnabled = bundle.getBoolean("is_demat_enabled")
      } else {
        __isDematEnabled = false
      }
      val __selectedPassProduct : ComposedPassProduct?
      if (bundle.containsKey("selected_pass_product")) {
        // On read, a class that is neither type throws only if its key is present. toBundle skips
        // such a key instead.
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          // The deprecated untyped get returns whatever is stored. A key present with null yields
          // null, and a value of another class fails the cast.
          __selectedPassProduct = bundle.get("selected_pass_product") as ComposedPassProduct?
        } else {
          throw UnsupportedOperationException(ComposedPassProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedPassProduct = null
      }
      val __searchedPass : PassCompact?
      if (bundle.containsKey("searched_pass")) {
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java) ||
            Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          __searchedPass = bundle.get("searched_pass") as PassCompact?
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present but holding null is rejected, just like a missing one, because
        // searchedPass is non-null.
        if (__searchedPass == null) {
          throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
      }
      val __selectedCatalogueProduct : CatalogueProductResponseBody?
      if (bundle.containsKey("selected_catalogue_product")) {
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java) ||
            Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
          __selectedCatalogueProduct = bundle.get("selected_catalogue_product") as CatalogueProductResponseBody?
        } else {
          throw UnsupportedOperationException(CatalogueProductResponseBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedCatalogueProduct = null
      }
      // The constructor takes searchedPass first, unlike the order in which keys are read here.
      return PassNoCompatibleCardsDialogArgs(__searchedPass, __isDematEnabled,
          __selectedPassProduct, __selectedCatalogueProduct)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassNoCompatibleCardsDialogArgs {
      // The handle may hold null under this key, which is rejected. The Bundle path has no such
      // check, because getBoolean returns a primitive.
      val __isDematEnabled : Boolean?
      if (savedStateHandle.contains("is_demat_enabled")) {
        __isDematEnabled = savedStateHandle["is_demat_enabled"]
        if (__isDematEnabled == null) {
          throw IllegalArgumentException("Argument \"is_demat_enabled\" of type boolean does not support null values")
        }
      } else {
        // For example, a handle holding only searched_pass gives isDematEnabled false and both
        // products null.
        __isDematEnabled = false
      }
      val __selectedPassProduct : ComposedPassProduct?
      if (savedStateHandle.contains("selected_pass_product")) {
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          __selectedPassProduct = savedStateHandle["selected_pass_product"]
        } else {
          throw UnsupportedOperationException(ComposedPassProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedPassProduct = null
      }
      val __searchedPass : PassCompact?
      if (savedStateHandle.contains("searched_pass")) {
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java) ||
            Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          __searchedPass = savedStateHandle["searched_pass"]
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A Bundle or handle with is_demat_enabled true but no searched_pass throws here, before
        // the catalogue key is read.
        if (__searchedPass == null) {
          throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
      }
      val __selectedCatalogueProduct : CatalogueProductResponseBody?
      if (savedStateHandle.contains("selected_catalogue_product")) {
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java) ||
            Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
          __selectedCatalogueProduct = savedStateHandle["selected_catalogue_product"]
        } else {
          throw UnsupportedOperationException(CatalogueProductResponseBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedCatalogueProduct = null
      }
      return PassNoCompatibleCardsDialogArgs(__searchedPass, __isDematEnabled,
          __selectedPassProduct, __selectedCatalogueProduct)
    }
  }
}
