/*
 * Packs and unpacks the arguments of the pass order summary screen: a required card plus an
 * optional pass product, activation station and catalogue product. toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle, through the same four string keys, so a
 * key renamed on one side must be renamed on the other. Each write picks Parcelable or
 * Serializable storage by checking the declared class at runtime, and each read checks the same
 * again before casting. Only selected_card must be present and non-null; the other three fall back
 * to null.
 */
package it.dalrodor.app.ui.buy.pass

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.repository.repositories.station.TNStation
import java.io.Serializable

/**
 * Only selectedCard has no default, so every construction, including the two factory methods
 * below, must supply a card.
 */
@StabilityInferred(parameters = 0)
data class PassOrderSummaryFragmentArgs(
  val selectedCard: CardWithPasses,
  val selectedPassProduct: ComposedPassProduct? = null,
  val selectedActivationStation: TNStation? = null,
  val selectedCatalogueProduct: CatalogueProductResponseBody? = null,
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call; the three optional values are written first and the card
   * last, so a card type with neither interface fails only after the optional keys are filled.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. A null optional value is still written under its key, and fromBundle then finds
    // the key and yields null.
    if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
      // The safe cast turns a value that is not Parcelable into a null entry rather than throwing.
      result.putParcelable("selected_pass_product", this.selectedPassProduct as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
      result.putSerializable("selected_pass_product",
          this.selectedPassProduct as? Serializable)
    }
    // If the optional type implements neither interface, nothing is written for that key and no
    // error is raised here, unlike the card below.
    if (Parcelable::class.java.isAssignableFrom(TNStation::class.java)) {
      result.putParcelable("selected_activation_station",
          this.selectedActivationStation as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TNStation::class.java)) {
      result.putSerializable("selected_activation_station",
          this.selectedActivationStation as? Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
      result.putParcelable("selected_catalogue_product", this.selectedCatalogueProduct)
    } else if (Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
      result.putSerializable("selected_catalogue_product",
          this.selectedCatalogueProduct as Serializable?)
    }
    // The card is the only argument whose type check ends in an exception when neither interface
    // is implemented.
    if (Parcelable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
      result.putParcelable("selected_card", this.selectedCard as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
      result.putSerializable("selected_card", this.selectedCard as Serializable)
    } else {
      throw UnsupportedOperationException(CardWithPasses::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Stores the same keys as toBundle in a new SavedStateHandle, so fromSavedStateHandle can read
   * the result back with the same null and missing-key rules.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
      result.set("selected_pass_product", this.selectedPassProduct as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
      result.set("selected_pass_product", this.selectedPassProduct as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(TNStation::class.java)) {
      result.set("selected_activation_station",
          this.selectedActivationStation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TNStation::class.java)) {
      result.set("selected_activation_station",
          this.selectedActivationStation as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
      result.set("selected_catalogue_product", this.selectedCatalogueProduct)
    } else if (Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
      result.set("selected_catalogue_product", this.selectedCatalogueProduct as Serializable?)
    }
    // As in toBundle, the card type must be Parcelable or Serializable, or this throws.
    if (Parcelable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
      result.set("selected_card", this.selectedCard as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
      result.set("selected_card", this.selectedCard as Serializable)
    } else {
      throw UnsupportedOperationException(CardWithPasses::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PassOrderSummaryFragmentArgs {
      // Setting the class loader lets the Bundle rebuild this app's Parcelable classes when the
      // values are read back; without it, unmarshalling can fail to find those classes.
      bundle.setClassLoader(PassOrderSummaryFragmentArgs::class.java.classLoader)
      val __selectedPassProduct : ComposedPassProduct?
      if (bundle.containsKey("selected_pass_product")) {
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          // bundle.get returns an untyped value, and the nullable cast lets a stored null through.
          // A value of another type stored under this key throws ClassCastException here.
          __selectedPassProduct = bundle.get("selected_pass_product") as ComposedPassProduct?
        } else {
          throw UnsupportedOperationException(ComposedPassProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedPassProduct = null
      }
      val __selectedActivationStation : TNStation?
      if (bundle.containsKey("selected_activation_station")) {
        if (Parcelable::class.java.isAssignableFrom(TNStation::class.java) ||
            Serializable::class.java.isAssignableFrom(TNStation::class.java)) {
          __selectedActivationStation = bundle.get("selected_activation_station") as TNStation?
        } else {
          throw UnsupportedOperationException(TNStation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedActivationStation = null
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
      // The card is read into a nullable local first, so both a missing key and a stored null can
      // be rejected with distinct messages.
      val __selectedCard : CardWithPasses?
      if (bundle.containsKey("selected_card")) {
        if (Parcelable::class.java.isAssignableFrom(CardWithPasses::class.java) ||
            Serializable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
          __selectedCard = bundle.get("selected_card") as CardWithPasses?
        } else {
          throw UnsupportedOperationException(CardWithPasses::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null, for example one written from a null card, is
        // rejected, because the constructor needs a non-null card.
        if (__selectedCard == null) {
          throw IllegalArgumentException("Argument \"selected_card\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike the optional keys, a missing selected_card has no fallback and stops
        // construction.
        throw IllegalArgumentException("Required argument \"selected_card\" is missing and does not have an android:defaultValue")
      }
      return PassOrderSummaryFragmentArgs(selectedCard = __selectedCard, selectedPassProduct =
          __selectedPassProduct, selectedActivationStation = __selectedActivationStation,
          selectedCatalogueProduct = __selectedCatalogueProduct)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassOrderSummaryFragmentArgs {
      val __selectedPassProduct : ComposedPassProduct?
      if (savedStateHandle.contains("selected_pass_product")) {
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          // The typed get is inferred from the declared local type, so a mismatched stored value
          // fails on use rather than here.
          __selectedPassProduct = savedStateHandle["selected_pass_product"]
        } else {
          throw UnsupportedOperationException(ComposedPassProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedPassProduct = null
      }
      val __selectedActivationStation : TNStation?
      if (savedStateHandle.contains("selected_activation_station")) {
        if (Parcelable::class.java.isAssignableFrom(TNStation::class.java) ||
            Serializable::class.java.isAssignableFrom(TNStation::class.java)) {
          __selectedActivationStation = savedStateHandle["selected_activation_station"]
        } else {
          throw UnsupportedOperationException(TNStation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedActivationStation = null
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
      val __selectedCard : CardWithPasses?
      if (savedStateHandle.contains("selected_card")) {
        if (Parcelable::class.java.isAssignableFrom(CardWithPasses::class.java) ||
            Serializable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
          // A stored null still reaches the null check below, which turns it into
          // IllegalArgumentException.
          __selectedCard = savedStateHandle["selected_card"]
        } else {
          throw UnsupportedOperationException(CardWithPasses::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedCard == null) {
          throw IllegalArgumentException("Argument \"selected_card\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_card\" is missing and does not have an android:defaultValue")
      }
      return PassOrderSummaryFragmentArgs(selectedCard = __selectedCard, selectedPassProduct =
          __selectedPassProduct, selectedActivationStation = __selectedActivationStation,
          selectedCatalogueProduct = __selectedCatalogueProduct)
    }
  }
}
