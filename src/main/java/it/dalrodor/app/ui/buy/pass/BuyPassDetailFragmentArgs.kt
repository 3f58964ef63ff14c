/*
 * Rebuilds the pass detail arguments from a Bundle. searched_pass is required and must not be
 * null, while selected_pass_product, selected_card and is_demat_enabled fall back to null or false
 * when absent. fromBundle first sets the bundle's class loader, then reads each key in turn and
 * passes the values to the constructor in declaration order.
 */
package it.dalrodor.app.ui.buy.pass

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.repository.services.catalogue.models.PassCompact
import java.io.Serializable

/**
 * Arguments of the pass detail screen, under the keys that the show_pass_detail actions write.
 */
data class BuyPassDetailFragmentArgs(
  val searchedPass: PassCompact,
  val selectedPassProduct: ComposedPassProduct? = null,
  val selectedCard: CardWithPasses? = null,
  val isDematEnabled: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): BuyPassDetailFragmentArgs {
      // Without this loader the bundle may fail to unparcel the app's own Parcelable classes when
      // get is called below.
      bundle.setClassLoader(BuyPassDetailFragmentArgs::class.java.classLoader)
      val __searchedPass : PassCompact?
      if (bundle.containsKey("searched_pass")) {
        // The test is on the declared class, so its result is the same on every call. Only a
        // missing key or a null value can make this method throw IllegalArgumentException.
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java) ||
            Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          __searchedPass = bundle.get("searched_pass") as PassCompact?
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchedPass == null) {
          throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
      }
      val __selectedPassProduct : ComposedPassProduct? =
          if (bundle.containsKey("selected_pass_product")) {
            // A key that is present with a null value gives null, the same as a missing key. A
            // value of another type fails the cast with ClassCastException.
            bundle.get("selected_pass_product") as ComposedPassProduct?
          } else {
            null
          }
      val __selectedCard : CardWithPasses? =
          if (bundle.containsKey("selected_card")) {
            bundle.get("selected_card") as CardWithPasses?
          } else {
            null
          }
      // Bundle.getBoolean returns the default false both when the key is missing and when it holds
      // a non-boolean value.
      val __isDematEnabled : Boolean = bundle.getBoolean("is_demat_enabled", false)
      return BuyPassDetailFragmentArgs(__searchedPass, __selectedPassProduct, __selectedCard,
          __isDematEnabled)
    }
  }
}
