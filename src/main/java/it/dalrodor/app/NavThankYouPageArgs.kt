/*
 * Converts the single required argument of the thank-you destination, an IThankYouPageViewModel,
 * between a navigation Bundle or SavedStateHandle and this typed data class. toBundle and
 * toSavedStateHandle write it under "i_thank_you_page_view_model", and fromBundle and
 * fromSavedStateHandle read that same key back, so the key strings must stay identical on both
 * sides. Each method checks at runtime whether the interface type itself extends Parcelable or
 * Serializable, not the concrete object. If it extends neither, every method throws
 * UnsupportedOperationException.
 */
package it.dalrodor.app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.ui.thankYouPage.viewModels.IThankYouPageViewModel
import java.io.Serializable

public data class NavThankYouPageArgs(
  public val iThankYouPageViewModel: IThankYouPageViewModel,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the declared interface, so it gives the same answer for every instance,
    // and the Parcelable branch is tried before the Serializable one.
    if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
      // This cast cannot fail in this branch, because the interface itself is a subtype of
      // Parcelable here.
      result.putParcelable("i_thank_you_page_view_model", this.iThankYouPageViewModel as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
      result.putSerializable("i_thank_you_page_view_model", this.iThankYouPageViewModel as
          Serializable)
    } else {
      throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This uses the same key and branch order as toBundle, so a handle built here reads back through
   * fromSavedStateHandle to an equal object.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
      result.set("i_thank_you_page_view_model", this.iThankYouPageViewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
      result.set("i_thank_you_page_view_model", this.iThankYouPageViewModel as Serializable)
    } else {
      throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavThankYouPageArgs {
      // The Bundle needs this class's loader so the stored value's class can be resolved when get
      // below unparcels it.
      bundle.setClassLoader(NavThankYouPageArgs::class.java.classLoader)
      val __thankYouPageViewModel : IThankYouPageViewModel?
      if (bundle.containsKey("i_thank_you_page_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
          // bundle.get returns an untyped value, and the cast throws ClassCastException if some
          // other type was stored under the key.
          __thankYouPageViewModel = bundle.get("i_thank_you_page_view_model") as IThankYouPageViewModel?
        } else {
          throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // constructor parameter is non-null.
        if (__thankYouPageViewModel == null) {
          throw IllegalArgumentException("Argument \"i_thank_you_page_view_model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"i_thank_you_page_view_model\" is missing and does not have an android:defaultValue")
      }
      return NavThankYouPageArgs(__thankYouPageViewModel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavThankYouPageArgs {
      val __thankYouPageViewModel : IThankYouPageViewModel?
      if (savedStateHandle.contains("i_thank_you_page_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
          // The typed get is an unchecked cast, so a wrong stored type surfaces only later, when
          // the value is used as the interface.
          __thankYouPageViewModel = savedStateHandle.get<IThankYouPageViewModel?>("i_thank_you_page_view_model")
        } else {
          throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The null rule matches fromBundle: the key must be present and must hold a non-null
        // value.
        if (__thankYouPageViewModel == null) {
          throw IllegalArgumentException("Argument \"i_thank_you_page_view_model\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"i_thank_you_page_view_model\" is missing and does not have an android:defaultValue")
      }
      return NavThankYouPageArgs(__thankYouPageViewModel)
    }
  }
}
