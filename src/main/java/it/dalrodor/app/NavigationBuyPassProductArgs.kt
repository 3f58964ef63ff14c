/*
 * Holds the single required searched_pass argument for the pass product screen and converts it to
 * and from a Bundle or a SavedStateHandle. Writing picks Parcelable or Serializable storage from
 * the PassCompact class. Reading does not make that distinction: it takes the stored value and
 * casts it to PassCompact. Both read paths throw IllegalArgumentException when the key is missing
 * or holds null, so a successful read always gives a non-null pass. All four conversions depend on
 * the same "searched_pass" key.
 */
package it.dalrodor.app

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RestrictTo
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.repository.services.catalogue.models.PassCompact
import java.io.Serializable

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier",
    "RemoveRedundantQualifierName", "unused")
@StabilityInferred(parameters = 0)
public data class NavigationBuyPassProductArgs(
  public val searchedPass: PassCompact
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call. Because Parcelable is checked first, a PassCompact that
   * implements both interfaces is stored as Parcelable.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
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

  /**
   * Uses the same storage choice as toBundle, but writes into a new SavedStateHandle, so
   * fromSavedStateHandle can read the value back under the same key.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
      result.set("searched_pass", this.searchedPass as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
      result.set("searched_pass", this.searchedPass as Serializable)
    } else {
      throw UnsupportedOperationException(PassCompact::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavigationBuyPassProductArgs {
      // Sets the class loader before any read so that a Parcelable value can be rebuilt with this
      // app's classes. Without it, unparcelling a custom type can fail to find the class.
      bundle.setClassLoader(NavigationBuyPassProductArgs::class.java.classLoader)
      val __searchedPass : PassCompact?
      if (bundle.containsKey("searched_pass")) {
        // This check only confirms that the type can be stored. The value is then read with the
        // untyped get and cast, so a different object under this key fails with a
        // ClassCastException rather than an IllegalArgumentException.
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java) ||
            Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          __searchedPass = bundle.get("searched_pass") as PassCompact?
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because
        // searchedPass is non-null.
        if (__searchedPass == null) {
          throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so every caller that navigates here must supply
        // searched_pass.
        throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
      }
      return NavigationBuyPassProductArgs(__searchedPass)
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NavigationBuyPassProductArgs {
      val __searchedPass : PassCompact?
      if (savedStateHandle.contains("searched_pass")) {
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java) ||
            Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
          __searchedPass = savedStateHandle["searched_pass"]
        } else {
          throw UnsupportedOperationException(PassCompact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same null rule as fromBundle: a stored null becomes an IllegalArgumentException, so the
        // returned args never hold a null pass.
        if (__searchedPass == null) {
          throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
      }
      return NavigationBuyPassProductArgs(__searchedPass)
    }
  }
}
