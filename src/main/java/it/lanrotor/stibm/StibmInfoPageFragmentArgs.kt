/*
 * Carries the optional user id for the STIBM info page. It converts the id to and from a Bundle
 * and a SavedStateHandle, and both use the same "userId" key. Each fromX reader mirrors its toX
 * writer, so a round trip gives back an equal instance.
 */
package it.lanrotor.stibm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class StibmInfoPageFragmentArgs(
  public val userId: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StibmInfoPageFragmentArgs {
      // Sets the class loader on the Bundle before any value is read from it.
      bundle.setClassLoader(StibmInfoPageFragmentArgs::class.java.classLoader)
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
      } else {
        __userId = null
      }
      return StibmInfoPageFragmentArgs(
          userId = __userId
      )
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StibmInfoPageFragmentArgs
        {
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        // The stored value is read as String?. A value of another type under this key is not
        // checked here.
        __userId = savedStateHandle["userId"]
      } else {
        __userId = null
      }
      return StibmInfoPageFragmentArgs(
          userId = __userId
      )
    }
  }
}
