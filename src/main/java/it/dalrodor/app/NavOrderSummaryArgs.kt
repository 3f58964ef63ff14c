/*
 * Packs and unpacks the single argument of the order summary destination, an order summary view
 * model stored under the key i_order_summary_view_model. The write methods pick Parcelable or
 * Serializable storage from the declared interface type. The companion readers fetch the same key
 * back from a Bundle or a SavedStateHandle. The argument has no default: a missing key or a null
 * value throws IllegalArgumentException, and if the interface is neither Parcelable nor
 * Serializable, every method throws UnsupportedOperationException.
 */
package it.dalrodor.app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.ui.orderSummary.viewModels.IOrderSummaryViewModel
import java.io.Serializable

/**
 * The view model is the only field, so the Bundle or handle that this class writes holds exactly
 * one entry.
 */
public data class NavOrderSummaryArgs(
    public val iOrderSummaryViewModel: IOrderSummaryViewModel
) : NavArgs {
  public fun toBundle(): android.os.Bundle {
    val result = Bundle()
    // The test is on the IOrderSummaryViewModel interface rather than on the concrete object. A
    // Parcelable implementation class therefore takes this branch only if the interface itself
    // extends Parcelable.
    if (Parcelable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
      result.putParcelable("i_order_summary_view_model", this.iOrderSummaryViewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
      result.putSerializable("i_order_summary_view_model", this.iOrderSummaryViewModel as
          Serializable)
    } else {
      throw UnsupportedOperationException(IOrderSummaryViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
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
    public fun fromBundle(bundle: Bundle): NavOrderSummaryArgs {
      // The bundle's class loader is set first so the concrete view model class can be rebuilt
      // when the value is read.
      bundle.setClassLoader(NavOrderSummaryArgs::class.java.classLoader)
      val __iOrderSummaryViewModel : IOrderSummaryViewModel?
      if (bundle.containsKey("i_order_summary_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
          // The cast accepts a null result, which the check below turns into
          // IllegalArgumentException; a non-null value of another type throws ClassCastException.
          __iOrderSummaryViewModel =
              bundle.get("i_order_summary_view_model") as IOrderSummaryViewModel?
          if (__iOrderSummaryViewModel == null) {
            throw IllegalArgumentException("Argument \"i_order_summary_view_model\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(IOrderSummaryViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"i_order_summary_view_model\" is missing and does not have an android:defaultValue")
      }
      return NavOrderSummaryArgs(__iOrderSummaryViewModel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavOrderSummaryArgs {
      val __iOrderSummaryViewModel : IOrderSummaryViewModel?
      if (savedStateHandle.contains("i_order_summary_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IOrderSummaryViewModel::class.java)) {
          // The same rules as fromBundle apply here: the key must be present and its value
          // non-null, or construction stops with IllegalArgumentException.
          __iOrderSummaryViewModel =
              savedStateHandle.get<IOrderSummaryViewModel?>("i_order_summary_view_model")
          if (__iOrderSummaryViewModel == null) {
            throw IllegalArgumentException("Argument \"i_order_summary_view_model\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(IOrderSummaryViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"i_order_summary_view_model\" is missing and does not have an android:defaultValue")
      }
      return NavOrderSummaryArgs(__iOrderSummaryViewModel)
    }
  }
}
