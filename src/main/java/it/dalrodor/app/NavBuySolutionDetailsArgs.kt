/*
 * Packs and unpacks the arguments of the solution details destination: a solution detail view
 * model, a red theme flag and a default tab index. toBundle and toSavedStateHandle write the three
 * values under fixed string keys. fromBundle and fromSavedStateHandle read the same keys back, so
 * a key renamed on one side must also be renamed on the other. The choice between Parcelable and
 * Serializable storage for the view model is made from the declared interface type, not from the
 * runtime object. If that interface is neither Parcelable nor Serializable, all four methods throw
 * UnsupportedOperationException. On read, the view model and the red theme flag are required, and
 * the tab falls back to 0.
 */
package it.dalrodor.app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ISolutionDetailViewModel
import java.io.Serializable

/**
 * defaultTab is 0 both when omitted here and when its key is absent on read, so a caller that
 * never sets it gets the same tab either way.
 */
public data class NavBuySolutionDetailsArgs(
    public val solutionDetailViewModel: ISolutionDetailViewModel,
    public val redTheme: Boolean,
    public val defaultTab: Int = 0
) : NavArgs {
  public fun toBundle(): android.os.Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is written with
    // putParcelable; because the test is on the declared interface, the cast succeeds for any
    // instance once the branch is taken.
    if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
      result.putParcelable("solution_detail_view_model", this.solutionDetailViewModel as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
      result.putSerializable("solution_detail_view_model", this.solutionDetailViewModel as
          Serializable)
    } else {
      throw UnsupportedOperationException(ISolutionDetailViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("red_theme", this.redTheme)
    result.putInt("default_tab", this.defaultTab)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable choice, for
   * callers that keep state in a SavedStateHandle instead of a Bundle.
   */
  public fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
      result.set("solution_detail_view_model", this.solutionDetailViewModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
      result.set("solution_detail_view_model", this.solutionDetailViewModel as Serializable)
    } else {
      throw UnsupportedOperationException(ISolutionDetailViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("red_theme", this.redTheme)
    result.set("default_tab", this.defaultTab)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavBuySolutionDetailsArgs {
      // The class loader is set before any read so the bundle can unmarshal the view model's
      // app-defined class; without it, reading a Parcelable of an app class can fail with a
      // class-not-found error.
      bundle.setClassLoader(NavBuySolutionDetailsArgs::class.java.classLoader)
      val __solutionDetailViewModel : ISolutionDetailViewModel?
      if (bundle.containsKey("solution_detail_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
          // The untyped get works whether the value was stored as Parcelable or as Serializable; a
          // stored value of some other type fails the cast with ClassCastException.
          __solutionDetailViewModel = bundle.get("solution_detail_view_model") as
              ISolutionDetailViewModel?
          if (__solutionDetailViewModel == null) {
            throw IllegalArgumentException("Argument \"solution_detail_view_model\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ISolutionDetailViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"solution_detail_view_model\" is missing and does not have an android:defaultValue")
      }
      val __redTheme : Boolean
      if (bundle.containsKey("red_theme")) {
        __redTheme = bundle.getBoolean("red_theme")
      } else {
        throw IllegalArgumentException("Required argument \"red_theme\" is missing and does not have an android:defaultValue")
      }
      val __defaultTab : Int
      // An absent default_tab yields 0; for example, a bundle holding only the view model and
      // red_theme=true produces (model, true, 0).
      if (bundle.containsKey("default_tab")) {
        __defaultTab = bundle.getInt("default_tab")
      } else {
        __defaultTab = 0
      }
      return NavBuySolutionDetailsArgs(__solutionDetailViewModel, __redTheme, __defaultTab)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavBuySolutionDetailsArgs {
      val __solutionDetailViewModel : ISolutionDetailViewModel?
      if (savedStateHandle.contains("solution_detail_view_model")) {
        if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
          __solutionDetailViewModel = savedStateHandle.get<ISolutionDetailViewModel?>("solution_detail_view_model")
          if (__solutionDetailViewModel == null) {
            throw IllegalArgumentException("Argument \"solution_detail_view_model\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ISolutionDetailViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"solution_detail_view_model\" is missing and does not have an android:defaultValue")
      }
      // Here the read is nullable, so a red_theme or default_tab key that is present with a null
      // value is rejected rather than defaulted, whereas the Bundle path reads primitives with
      // getBoolean and getInt.
      val __redTheme : Boolean?
      if (savedStateHandle.contains("red_theme")) {
        __redTheme = savedStateHandle.get<Boolean?>("red_theme")
        if (__redTheme == null) {
          throw IllegalArgumentException("Argument \"red_theme\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"red_theme\" is missing and does not have an android:defaultValue")
      }
      val __defaultTab : Int?
      if (savedStateHandle.contains("default_tab")) {
        __defaultTab = savedStateHandle.get<Int?>("default_tab")
        if (__defaultTab == null) {
          throw IllegalArgumentException("Argument \"default_tab\" of type integer does not support null values")
        }
      } else {
        __defaultTab = 0
      }
      return NavBuySolutionDetailsArgs(__solutionDetailViewModel, __redTheme, __defaultTab)
    }
  }
}
