/*
 * Carries the one required order argument for the order detail screen and converts it to and from
 * a Bundle or a SavedStateHandle, always under the key "order". toBundle and toSavedStateHandle
 * write the order, and fromBundle and fromSavedStateHandle read it back. The readers reject a
 * missing or null value, so a constructed instance always holds a non-null order.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class OrdersHistoryOrderDetailArgs(
  val order: OrdersHistoryResponseItem
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test checks the declared class, not the runtime value, so every call takes the same
    // branch; Parcelable wins when the type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java)) {
      result.putParcelable("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java)) {
      result.putSerializable("order", this.order as Serializable)
    } else {
      // Reached only when the order type implements neither interface, so every call then fails
      // the same way.
      throw UnsupportedOperationException(OrdersHistoryResponseItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same type test as toBundle, so both writers store the order through the same
    // interface.
    if (Parcelable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java)) {
      result.set("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java)) {
      result.set("order", this.order as Serializable)
    } else {
      throw UnsupportedOperationException(OrdersHistoryResponseItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrdersHistoryOrderDetailArgs {
      // Sets the class loader so that a Parcelable order can be unmarshalled into the app's own
      // class by the get below.
      bundle.setClassLoader(OrdersHistoryOrderDetailArgs::class.java.classLoader)
      val __order : OrdersHistoryResponseItem?
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java) ||
            Serializable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java)) {
          // The untyped get returns whatever object was stored under the key, and the cast assumes
          // it is an order.
          __order = bundle.get("order") as OrdersHistoryResponseItem?
        } else {
          throw UnsupportedOperationException(OrdersHistoryResponseItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, though with a
        // different message.
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return OrdersHistoryOrderDetailArgs(__order)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrdersHistoryOrderDetailArgs {
      val __order : OrdersHistoryResponseItem?
      if (savedStateHandle.contains("order")) {
        if (Parcelable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java) ||
            Serializable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java)) {
          // Unlike fromBundle, no class loader is set here; the typed index get relies on the
          // stored object already being an order.
          __order = savedStateHandle["order"]
        } else {
          throw UnsupportedOperationException(OrdersHistoryResponseItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return OrdersHistoryOrderDetailArgs(__order)
    }
  }
}
