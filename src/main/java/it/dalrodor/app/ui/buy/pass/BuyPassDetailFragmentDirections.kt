/*
 * Builds the navigation directions that the pass-detail screen uses to leave for other
 * destinations. Each companion factory does one of three things: it forwards to
 * NavBuyProductDirections, it returns an action that carries no arguments, or it wraps its values
 * in one of three private classes. Those classes keep an action id and their values, and build a
 * Bundle only when arguments is read. They choose Parcelable or Serializable storage by checking
 * each value's declared class. Their equals, hashCode and toString cover every held value, so two
 * directions made with the same values compare equal.
 */
package it.dalrodor.app.ui.buy.pass

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.dalrodor.app.R
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * The constructor is private, so callers reach the directions only through the companion
 * factories.
 */
public class BuyPassDetailFragmentDirections private constructor() {
  public companion object {
    /**
     * Forwards to NavBuyProductDirections, so that class decides the action id and the argument
     * keys; dialogType defaults to PASS_DURATION.
     */
    public fun selectPassDuration(
      isStibm: Boolean = false,
      selectedPeriod: CatalogueProductDurationResponseBody? = null,
      dialogType: DialogType = DialogType.PASS_DURATION,
    ): NavDirections = NavBuyProductDirections.selectPassDuration(isStibm, selectedPeriod,
        dialogType)

    /**
     * Only searchedPass is required; a call with just a pass gives isDematEnabled false and both
     * selections null.
     */
    public fun showNoCompatibleCardDialog(
      searchedPass: PassCompact,
      isDematEnabled: Boolean = false,
      selectedPassProduct: ComposedPassProduct? = null,
      selectedCatalogueProduct: CatalogueProductResponseBody? = null,
    ): NavDirections = ShowNoCompatibleCardDialog(searchedPass, isDematEnabled, selectedPassProduct,
        selectedCatalogueProduct)

    /**
     * Like showPassDetail, this delegates to the shared NavBuyProductDirections rather than to a
     * local class.
     */
    public fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
        NavBuyProductDirections.showOrderSummary(tripData, redTheme)

    /**
     * ActionOnlyNavDirections carries just the action id with an empty Bundle, so the insertion
     * form gets no values from this screen.
     */
    public fun showPassCardInsertionForm(): NavDirections =
        ActionOnlyNavDirections(R.id.show_pass_card_insertion_form)

    public fun showPassDetail(searchedPass: PassCompact): NavDirections =
        NavBuyProductDirections.showPassDetail(searchedPass)

    /**
     * selectedCard is the one required value; the station and both product selections default to
     * null.
     */
    public fun showPassOrderSummary(
      selectedCard: CardWithPasses,
      selectedPassProduct: ComposedPassProduct? = null,
      selectedActivationStation: TNStation? = null,
      selectedCatalogueProduct: CatalogueProductResponseBody? = null,
    ): NavDirections = ShowPassOrderSummary(selectedCard, selectedPassProduct,
        selectedActivationStation, selectedCatalogueProduct)

    public fun showSupportSelector(searchedPass: PassCompact): NavDirections =
        ShowSupportSelector(searchedPass)
  }

  /**
   * Holds the values for the no-compatible-card dialog action until navigation reads arguments.
   */
  private class ShowNoCompatibleCardDialog(
    searchedPass: PassCompact,
    isDematEnabled: Boolean,
    selectedPassProduct: ComposedPassProduct?,
    selectedCatalogueProduct: CatalogueProductResponseBody?,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_no_compatible_card_dialog

    /**
     * A new Bundle is built on every read of arguments; the string keys must match the names the
     * destination reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, so the key exists even when its value is false.
        result.putBoolean("is_demat_enabled", this.isDematEnabled)
        // The check looks at the declared class, not at the value, so every call takes the same
        // branch; a null selectedPassProduct is stored as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putParcelable("selected_pass_product", this.selectedPassProduct as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putSerializable("selected_pass_product",
              this.selectedPassProduct as Serializable?)
        }
        // Unlike the optional values, the required searchedPass throws when its type is neither
        // Parcelable nor Serializable, instead of being left out.
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
          result.putParcelable("searched_pass", this.searchedPass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          result.putSerializable("searched_pass", this.searchedPass as Serializable)
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
          result.putParcelable("selected_catalogue_product", this.selectedCatalogueProduct)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
          result.putSerializable("selected_catalogue_product",
              this.selectedCatalogueProduct as Serializable?)
        }
        return result
      }

    public val searchedPass: PassCompact

    public val isDematEnabled: Boolean

    public val selectedPassProduct: ComposedPassProduct?

    public val selectedCatalogueProduct: CatalogueProductResponseBody?

    init {
      this.searchedPass = searchedPass
      this.isDematEnabled = isDematEnabled
      this.selectedPassProduct = selectedPassProduct
      this.selectedCatalogueProduct = selectedCatalogueProduct
    }

    /**
     * Two instances are equal only when they have the same class and all four values are equal,
     * which makes directions with the same arguments interchangeable.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ShowNoCompatibleCardDialog

      if (searchedPass != other.searchedPass) return false
      if (isDematEnabled != other.isDematEnabled) return false
      if (selectedPassProduct != other.selectedPassProduct) return false
      if (selectedCatalogueProduct != other.selectedCatalogueProduct) return false

      return true
    }

    /**
     * Folds each value with the multiplier 31, counting null as 0 and true as 1. For example, with
     * a pass hash h, the flag true and both selections null, the result is 31·(31·(31h+1)), which
     * is 29791h+961, with Int overflow wrapping.
     */
    public override fun hashCode(): Int {
      var result = searchedPass.hashCode()
      result = 31 * result + (if (isDematEnabled) 1 else 0)
      result = 31 * result + (selectedPassProduct?.hashCode() ?: 0)
      result = 31 * result + (selectedCatalogueProduct?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ShowNoCompatibleCardDialog(searchedPass=$searchedPass, isDematEnabled=$isDematEnabled, selectedPassProduct=$selectedPassProduct, selectedCatalogueProduct=$selectedCatalogueProduct)"
  }

  /**
   * Holds the card chosen for the pass order summary, plus the optional pass product, activation
   * station and catalogue product.
   */
  private class ShowPassOrderSummary(
    selectedCard: CardWithPasses,
    selectedPassProduct: ComposedPassProduct?,
    selectedActivationStation: TNStation?,
    selectedCatalogueProduct: CatalogueProductResponseBody?,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_pass_order_summary

    /**
     * The optional values go in first and selectedCard goes in last. If the card's type fails the
     * check, the exception is thrown after the other entries were added, and the half-built Bundle
     * is never returned.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putParcelable("selected_pass_product", this.selectedPassProduct as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putSerializable("selected_pass_product",
              this.selectedPassProduct as Serializable?)
        }
        // A null selectedActivationStation is allowed; when TNStation fits neither storage kind,
        // no station key is written at all.
        if (Parcelable::class.java.isAssignableFrom(TNStation::class.java)) {
          result.putParcelable("selected_activation_station",
              this.selectedActivationStation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TNStation::class.java)) {
          result.putSerializable("selected_activation_station",
              this.selectedActivationStation as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
          result.putParcelable("selected_catalogue_product", this.selectedCatalogueProduct)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductResponseBody::class.java)) {
          result.putSerializable("selected_catalogue_product",
              this.selectedCatalogueProduct as Serializable?)
        }
        // This is the only value in this class that is required, so it is the only one whose
        // unsupported type raises UnsupportedOperationException.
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

    public val selectedCard: CardWithPasses

    public val selectedPassProduct: ComposedPassProduct?

    public val selectedActivationStation: TNStation?

    public val selectedCatalogueProduct: CatalogueProductResponseBody?

    init {
      this.selectedCard = selectedCard
      this.selectedPassProduct = selectedPassProduct
      this.selectedActivationStation = selectedActivationStation
      this.selectedCatalogueProduct = selectedCatalogueProduct
    }

    /**
     * Compares the card first and then each optional value, returning false on the first
     * difference.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ShowPassOrderSummary

      if (selectedCard != other.selectedCard) return false
      if (selectedPassProduct != other.selectedPassProduct) return false
      if (selectedActivationStation != other.selectedActivationStation) return false
      if (selectedCatalogueProduct != other.selectedCatalogueProduct) return false

      return true
    }

    /**
     * With all three optional values null, the result is the card's hash times 29791, that is 31
     * cubed.
     */
    public override fun hashCode(): Int {
      var result = selectedCard.hashCode()
      result = 31 * result + (selectedPassProduct?.hashCode() ?: 0)
      result = 31 * result + (selectedActivationStation?.hashCode() ?: 0)
      result = 31 * result + (selectedCatalogueProduct?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ShowPassOrderSummary(selectedCard=$selectedCard, selectedPassProduct=$selectedPassProduct, selectedActivationStation=$selectedActivationStation, selectedCatalogueProduct=$selectedCatalogueProduct)"
  }

  /**
   * Carries only the searched pass, for the action that opens the support selector.
   */
  private class ShowSupportSelector(
    searchedPass: PassCompact,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_support_selector

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This Bundle holds a single entry, and it throws when PassCompact supports neither
        // storage kind.
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
          result.putParcelable("searched_pass", this.searchedPass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          result.putSerializable("searched_pass", this.searchedPass as Serializable)
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public val searchedPass: PassCompact

    init {
      this.searchedPass = searchedPass
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ShowSupportSelector

      if (searchedPass != other.searchedPass) return false

      return true
    }

    /**
     * Uses the hash of the single value, which keeps it consistent with equals, since equals also
     * compares only searchedPass.
     */
    public override fun hashCode(): Int = searchedPass.hashCode()

    /**
     * Prints the single held value, in the same format as the other direction classes.
     */
    public override fun toString(): String = "ShowSupportSelector(searchedPass=$searchedPass)"
  }
}
