/*
 * Converts the single IOrderSummaryViewModel navigation argument between a typed object and Bundle
 * or SavedStateHandle form, always under the key "i_order_summary_view_model". Writing chooses
 * Parcelable or Serializable storage by checking the interface type itself and throws
 * UnsupportedOperationException if it is neither. Reading repeats that check and then casts the
 * stored value back. fromBundle and fromSavedStateHandle throw IllegalArgumentException when the
 * key is absent or holds null, since the argument has no default.
 */
package it.dalrodor.app.ui.orderSummary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.ui.orderSummary.viewModels.IOrderSummaryViewModel
import java.io.Serializable

/** NavArgs for the order summary fragment */
@Suppress("UNCHECKED_CAST")
data class OrderSummaryFragmentArgs(
  public val iOrderSummaryViewModel: IOrderSummaryViewModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is against the declared interface type, not the runtime object, so every instance
    // takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
      result.putParcelable("i_order_summary_view_model", this.iOrderSummaryViewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
      result.putSerializable("i_order_summary_view_model", this.iOrderSummaryViewModel as Serializable)
    } else {
      throw UnsupportedOperationException(IOrderSummaryViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type check and key as toBundle, for passing the argument through a
   * SavedStateHandle instead of a Bundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
      result.set("i_order_summary_view_model", this.iOrderSummaryViewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
      result.set("i_order_summary_view_model", this.iOrderSummaryViewModel as Serializable)
    } else {
      throw UnsupportedOperationException(IOrderSummaryViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderSummaryFragmentArgs {
      // Set before reading so a Parcelable of the app's own classes can be unmarshalled with the
      // right class loader.
      bundle.setClassLoader(OrderSummaryFragmentArgs::class.java.classLoader)
      val __viewModel : IOrderSummaryViewModel?
      if (bundle.containsKey("i_order_summary_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
          // The raw value is cast to the interface, so a stored object of another type fails here
          // with ClassCastException.
          __viewModel = bundle.get("i_order_summary_view_model") as IOrderSummaryViewModel?
        } else {
          throw UnsupportedOperationException(IOrderSummaryViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Reached when the key exists but maps to null, for example a Bundle built with
        // putParcelable(key, null).
        if (__viewModel == null) {
          throw IllegalArgumentException("Argument \"i_order_summary_view_model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"i_order_summary_view_model\" is missing and does not have an android:defaultValue")
      }
      // __viewModel is smart-cast to non-null here, because every null path above has already
      // thrown.
      return OrderSummaryFragmentArgs(__viewModel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OrderSummaryFragmentArgs {
      val __viewModel : IOrderSummaryViewModel?
      if (savedStateHandle.contains("i_order_summary_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
          __viewModel = savedStateHandle["i_order_summary_view_model"]
        } else {
          throw UnsupportedOperationException(IOrderSummaryViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewModel == null) {
          throw IllegalArgumentException("Argument \"i_order_summary_view_model\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"i_order_summary_view_model\" is missing and does not have an android:defaultValue")
      }
      return OrderSummaryFragmentArgs(__viewModel)
    }
  }
}
