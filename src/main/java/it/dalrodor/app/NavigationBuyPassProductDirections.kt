/*
 * Builds the one navigation action from the pass product screen to the pass detail screen. The
 * companion factory needs only the searched pass; the selected product and card default to null,
 * and the demat flag defaults to false. Each read of arguments writes the values into a fresh
 * Bundle under fixed keys. For each value, the storage mode is chosen from its declared class, not
 * from the object passed in.
 */
package it.dalrodor.app

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.repository.services.catalogue.models.PassCompact
import java.io.Serializable

@Suppress("CanBeParameter", "CascadeIf", "MemberVisibilityCanBePrivate", "RedundantIf",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused")
@StabilityInferred(parameters = 0)
public class NavigationBuyPassProductDirections private constructor() {
  /**
   * Only searchedPass is required; the other three fields default so that callers can navigate
   * before choosing a product or card.
   */
  private data class ShowPassDetail(
    public val searchedPass: PassCompact,
    public val selectedPassProduct: ComposedPassProduct? = null,
    public val selectedCard: CardWithPasses? = null,
    public val isDematEnabled: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.show_pass_detail

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // A null selectedPassProduct passes through the nullable cast and is written under its key
        // with a null value. If ComposedPassProduct implements neither interface, the key is not
        // written and nothing is thrown.
        if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putParcelable("selected_pass_product", this.selectedPassProduct as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
          result.putSerializable("selected_pass_product", this.selectedPassProduct as Serializable?)
        }
        // searchedPass is the only argument whose type check can throw, and it does so on every
        // read of arguments when PassCompact implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
          result.putParcelable("searched_pass", this.searchedPass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          result.putSerializable("searched_pass", this.searchedPass as Serializable)
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Follows the same rule as selected_pass_product: a null card is written as null, and an
        // unsupported card type leaves the key out without an error.
        if (Parcelable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
          result.putParcelable("selected_card", this.selectedCard as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardWithPasses::class.java)) {
          result.putSerializable("selected_card", this.selectedCard as Serializable?)
        }
        // The demat flag is always written, so the receiver can read it without checking whether
        // the key exists.
        result.putBoolean("is_demat_enabled", this.isDematEnabled)
        return result
      }
  }

  public companion object {
    /**
     * This is the only public way to build ShowPassDetail; callers get it typed only as
     * NavDirections.
     */
    public fun showPassDetail(
      searchedPass: PassCompact,
      selectedPassProduct: ComposedPassProduct? = null,
      selectedCard: CardWithPasses? = null,
      isDematEnabled: Boolean = false,
    ): NavDirections = ShowPassDetail(searchedPass, selectedPassProduct, selectedCard,
        isDematEnabled)
  }
}
