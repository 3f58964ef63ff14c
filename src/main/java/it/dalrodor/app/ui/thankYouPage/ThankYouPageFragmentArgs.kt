/*
 * Moves the single required view model argument between this data class and either a Bundle or a
 * SavedStateHandle, stored under one fixed key. Which storage path is used is chosen from the
 * declared interface type, not from the object passed in. If the interface extends Parcelable it
 * goes in as a Parcelable; otherwise, if it extends Serializable, it goes in as a Serializable;
 * otherwise every method throws UnsupportedOperationException. The read side accepts either form
 * and rejects a missing key or a null value.
 */
package it.dalrodor.app.ui.thankYouPage

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.dalrodor.app.ui.thankYouPage.viewModels.IThankYouPageViewModel

import java.io.Serializable

public data class ThankYouPageFragmentArgs(
  public val iThankYouPageViewModel: IThankYouPageViewModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the interface class, so it gives the same answer for every instance. For
    // example, if IThankYouPageViewModel extends only Serializable, every call takes the
    // putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
      // The cast is only checked at runtime and can only fail if the instance is not of the type
      // the interface declares.
      result.putParcelable("i_thank_you_page_view_model", this.iThankYouPageViewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
      result.putSerializable("i_thank_you_page_view_model", this.iThankYouPageViewModel as Serializable)
    } else {
      throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and the same branch choice, for use with a ViewModel's
   * saved state.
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
    public fun fromBundle(bundle: Bundle): ThankYouPageFragmentArgs {
      // Lets the bundle unmarshal the app's own view model classes using this class's loader.
      bundle.setClassLoader(ThankYouPageFragmentArgs::class.java.classLoader)
      val __iThankYouPageViewModel : IThankYouPageViewModel?
      if (bundle.containsKey("i_thank_you_page_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
          // Reads the value without a type-specific getter and casts it to the nullable interface.
          // Whether it was stored as a Parcelable or as a Serializable, the cast succeeds as long
          // as the object implements the interface.
          __iThankYouPageViewModel = bundle.get("i_thank_you_page_view_model") as IThankYouPageViewModel?
        } else {
          throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key.
        if (__iThankYouPageViewModel == null) {
          throw IllegalArgumentException("Argument \"i_thank_you_page_view_model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"i_thank_you_page_view_model\" is missing and does not have an android:defaultValue")
      }
      return ThankYouPageFragmentArgs(__iThankYouPageViewModel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThankYouPageFragmentArgs {
      val __iThankYouPageViewModel : IThankYouPageViewModel?
      if (savedStateHandle.contains("i_thank_you_page_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
          // Reads with the indexed get, which casts to the declared nullable type.
          __iThankYouPageViewModel = savedStateHandle["i_thank_you_page_view_model"]
        } else {
          throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__iThankYouPageViewModel == null) {
          throw IllegalArgumentException("Argument \"i_thank_you_page_view_model\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"i_thank_you_page_view_model\" is missing and does not have an android:defaultValue")
      }
      return ThankYouPageFragmentArgs(__iThankYouPageViewModel)
    }
  }
}
