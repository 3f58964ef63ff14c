/*
 * Builds the navigation requests that leave the pass list screen. Each of the four nested classes
 * pairs a fixed action id with the values it carries, and packs them into a Bundle whenever its
 * arguments property is read. Callers get instances from the companion factory functions, which
 * apply the same defaults as the constructors, and hand the NavDirections to the androidx
 * navigation controller, which reads actionId and arguments. Each class also overrides equals,
 * hashCode and toString over all of its properties.
 */
package it.dalrodor.app.ui.buy.pass

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * The outer class holds no state; it only groups the direction classes and their factories.
 */
class PassListFragmentDirections {
  /**
   * Request to open the pass detail. Only searchedPass is required; the product and card may be
   * null.
   */
  public class ShowPassDetail(
    public val searchedPass: PassCompact,
    public val selectedPassProduct: ComposedPassProduct?,
    public val selectedCard: CardWithPasses?,
    public val isDematEnabled: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_pass_detail

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so a caller may change the returned Bundle without
        // affecting later reads.
        val result = Bundle()
        // The check runs on the declared class, not on the value. Parcelable wins when both apply
        // and Serializable is the fallback. When the class is neither, the key is not written at
        // all. A null selectedPassProduct is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putParcelable("selected_pass_product",
              this.selectedPassProduct as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putSerializable("selected_pass_product",
              this.selectedPassProduct as Serializable?)
        }
        // searchedPass cannot be null. So unlike the optional values, a class that is neither
        // Parcelable nor Serializable throws UnsupportedOperationException when arguments is read,
        // not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
          result.putParcelable("searched_pass", this.searchedPass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          result.putSerializable("searched_pass", this.searchedPass as Serializable)
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as the product above: a null card becomes a null entry, and a class of neither
        // kind leaves the key out.
        if (Parcelable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
          result.putParcelable("selected_card", this.selectedCard as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
          result.putSerializable("selected_card", this.selectedCard as Serializable?)
        }
        result.putBoolean("is_demat_enabled", this.isDematEnabled)
        return result
      }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0 and true as 1.
     * Example: searchedPass hash h, no product, no card, demat on gives ((h·31+0)·31+0)·31+1 =
     * 29791h+1.
     */
    public override fun hashCode(): Int {
      var result = searchedPass.hashCode()
      result = 31 * result + (selectedPassProduct?.hashCode() ?: 0)
      result = 31 * result + (selectedCard?.hashCode() ?: 0)
      result = 31 * result + (if (isDematEnabled) 1 else 0)
      return result
    }

    /**
     * Compares fields in declaration order and returns false at the first one that differs;
     * nullable fields compare through ==, so two nulls match.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowPassDetail) return false
      if (searchedPass != other.searchedPass) return false
      if (selectedPassProduct != other.selectedPassProduct) return false
      if (selectedCard != other.selectedCard) return false
      if (isDematEnabled != other.isDematEnabled) return false
      return true
    }

    public override fun toString(): String = "ShowPassDetail(searchedPass=$searchedPass," +
        " selectedPassProduct=$selectedPassProduct, selectedCard=$selectedCard," +
        " isDematEnabled=$isDematEnabled)"
  }

  /**
   * Request to open the via chooser, carrying the current via and every choice offered.
   */
  public class ShowViasDialog(
    public val selectedVia: Via,
    public val availableVias: Array<Via>,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_vias_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Via::class.java)) {
          // selectedVia cannot be null, so it follows the same throwing rule as searchedPass.
          result.putParcelable("selected_via", this.selectedVia as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Via::class.java)) {
          result.putSerializable("selected_via", this.selectedVia as Serializable)
        } else {
          throw UnsupportedOperationException(Via::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array is stored as it stands under "available_vias"; a reader gets it back as a
        // Parcelable array.
        result.putParcelableArray("available_vias", this.availableVias)
        return result
      }

    public override fun hashCode(): Int {
      var result = selectedVia.hashCode()
      // contentHashCode hashes the elements, so two arrays holding equal vias in the same order
      // give the same hash.
      result = 31 * result + availableVias.contentHashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowViasDialog) return false
      if (selectedVia != other.selectedVia) return false
      if (availableVias != other.availableVias) return false
      return true
    }

    /**
     * contentToString prints the elements instead of the array's identity.
     */
    public override fun toString(): String =
        "ShowViasDialog(selectedVia=$selectedVia, availableVias=${availableVias.contentToString()})"
  }

  /**
   * Request to start buying a product. The category array, return fragment id and full-screen flag
   * are required; the other four values default to null.
   */
  public class BuyStibmProduct(
    public val catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>,
    public val returnFragmentId: Int,
    public val isFullScreen: Boolean,
    public val productDuration: CatalogueProductDurationResponseBody? = null,
    public val tripData: TripData? = null,
    public val composedPassProduct: ComposedPassProduct? = null,
    public val userId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.buy_stibm_product

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The categories go in as a parcelable array with no type check, unlike the single values
        // below.
        result.putParcelableArray("catalogue_product_category", this.catalogueProductCategory)
        // Same rule as above: a null duration is written as a null entry, and a class of neither
        // kind leaves the key out.
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)
            ) {
          result.putParcelable("product_duration", this.productDuration as
              CatalogueProductDurationResponseBody?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)
            ) {
          result.putSerializable("product_duration", this.productDuration as
              Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as TripData?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable?)
        }
        // returnFragmentId is stored as a plain int, so the receiver reads it with getInt under
        // "return_fragment_id".
        result.putInt("return_fragment_id", this.returnFragmentId)
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putParcelable("composed_pass_product",
              this.composedPassProduct as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putSerializable("composed_pass_product",
              this.composedPassProduct as Serializable?)
        }
        // This is the only camelCase key in the file, so a reader must ask for "userId" with
        // exactly this spelling. A null userId is stored as a null string.
        result.putString("userId", this.userId)
        result.putBoolean("is_full_screen", this.isFullScreen)
        return result
      }

    /**
     * Starts from the content hash of the category array, then folds in the remaining six fields
     * with multiplier 31, counting null as 0.
     */
    public override fun hashCode(): Int {
      var result = catalogueProductCategory.contentHashCode()
      result = 31 * result + returnFragmentId
      result = 31 * result + (if (isFullScreen) 1 else 0)
      result = 31 * result + (productDuration?.hashCode() ?: 0)
      result = 31 * result + (tripData?.hashCode() ?: 0)
      result = 31 * result + (composedPassProduct?.hashCode() ?: 0)
      result = 31 * result + (userId?.hashCode() ?: 0)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BuyStibmProduct) return false
      if (catalogueProductCategory != other.catalogueProductCategory) return false
      if (returnFragmentId != other.returnFragmentId) return false
      if (isFullScreen != other.isFullScreen) return false
      if (productDuration != other.productDuration) return false
      if (tripData != other.tripData) return false
      if (composedPassProduct != other.composedPassProduct) return false
      if (userId != other.userId) return false
      return true
    }

    public override fun toString(): String = "BuyStibmProduct(catalogueProductCategory=${catalogueProductCategory.contentToString()}," +
        " returnFragmentId=$returnFragmentId, isFullScreen=$isFullScreen," +
        " productDuration=$productDuration, tripData=$tripData," +
        " composedPassProduct=$composedPassProduct, userId=$userId)"
  }

  /**
   * Request to open the duration dialog. Every value has a default, so a call with no arguments
   * gives isStibm false, no selected period and the PASS_DURATION dialog.
   */
  public class SelectPassDuration(
    public val isStibm: Boolean = false,
    public val selectedPeriod: CatalogueProductDurationResponseBody? = null,
    public val dialogType: DialogType = DialogType.PASS_DURATION,
  ) : NavDirections {
    public override val actionId: Int = R.id.select_pass_duration

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_stibm", this.isStibm)
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)
            ) {
          // A null selectedPeriod is written as a null entry when the class is Parcelable or
          // Serializable.
          result.putParcelable("selected_period", this.selectedPeriod as
              CatalogueProductDurationResponseBody?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)
            ) {
          result.putSerializable("selected_period", this.selectedPeriod as
              Serializable?)
        }
        // dialogType cannot be null, yet there is no throwing branch here. When DialogType is
        // neither kind, the "dialog_type" key is simply absent.
        if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
          result.putParcelable("dialog_type", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
          result.putSerializable("dialog_type", this.dialogType as Serializable)
        }
        return result
      }

    public override fun hashCode(): Int {
      // Example: isStibm true, no period, dialogType hash d gives (1·31+0)·31+d = 961+d.
      var result = if (isStibm) 1 else 0
      result = 31 * result + (selectedPeriod?.hashCode() ?: 0)
      result = 31 * result + dialogType.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SelectPassDuration) return false
      if (isStibm != other.isStibm) return false
      if (selectedPeriod != other.selectedPeriod) return false
      if (dialogType != other.dialogType) return false
      return true
    }

    public override fun toString(): String = "SelectPassDuration(isStibm=$isStibm," +
        " selectedPeriod=$selectedPeriod, dialogType=$dialogType)"
  }

  /**
   * Factories are the intended entry point; each returns the NavDirections interface, so callers
   * need not name the nested classes.
   */
  public companion object {
    /**
     * Only searchedPass must be given; the rest default to null or false, matching the
     * constructor.
     */
    public fun showPassDetail(
      searchedPass: PassCompact,
      selectedPassProduct: ComposedPassProduct? = null,
      selectedCard: CardWithPasses? = null,
      isDematEnabled: Boolean = false,
    ): NavDirections = ShowPassDetail(searchedPass, selectedPassProduct, selectedCard,
        isDematEnabled)

    public fun showViasDialog(selectedVia: Via, availableVias: Array<Via>): NavDirections =
        ShowViasDialog(selectedVia, availableVias)

    /**
     * Parameters keep the constructor's order, so positional calls map directly onto
     * BuyStibmProduct.
     */
    public fun buyStibmProduct(
      catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>,
      returnFragmentId: Int,
      isFullScreen: Boolean,
      productDuration: CatalogueProductDurationResponseBody? = null,
      tripData: TripData? = null,
      composedPassProduct: ComposedPassProduct? = null,
      userId: String? = null,
    ): NavDirections = BuyStibmProduct(catalogueProductCategory, returnFragmentId, isFullScreen,
        productDuration, tripData, composedPassProduct, userId)

    /**
     * Defaults repeat the constructor's, so selectPassDuration() and SelectPassDuration() build
     * equal objects.
     */
    public fun selectPassDuration(
      isStibm: Boolean = false,
      selectedPeriod: CatalogueProductDurationResponseBody? = null,
      dialogType: DialogType = DialogType.PASS_DURATION,
    ): NavDirections = SelectPassDuration(isStibm, selectedPeriod, dialogType)
  }
}
