/*
 * Converts the arguments of a buy-solutions destination between a Bundle or SavedStateHandle and a
 * data class with seven optional fields. Every field has a default of 0, false or null. Both
 * readers fill in that default for each missing key, so even an empty Bundle yields a valid
 * object. The writers store every key, but trip_data is written only when the TripData type itself
 * implements Parcelable or Serializable, which is checked at runtime. As a result, values written
 * by toBundle or toSavedStateHandle read back to an equal object through the matching from method.
 */
package it.dalrodor.app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

public data class NavigationBuyHafasSolutionsArgs(
  public val solutionType: Int = 0,
  public val returnFragmentId: Int = 0,
  public val hidePrice: Boolean = false,
  public val tripData: TripData? = null,
  public val redTheme: Boolean = false,
  public val isReturnSolution: Boolean = false,
  public val trainId: String? = null,
) : NavArgs {
  /**
   * Keys are the snake_case forms of the property names and must match those read in fromBundle.
   * For example, a solutionType of 2 is stored as "solution_type" → 2 and restored as 2.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("solution_type", this.solutionType)
    result.putInt("return_fragment_id", this.returnFragmentId)
    result.putBoolean("hide_price", this.hidePrice)
    // A null tripData is still written as a present key holding null, which fromBundle reads back
    // as null. If TripData is neither Parcelable nor Serializable, no trip_data entry is written
    // at all, and fromBundle then falls back to null.
    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putParcelable("trip_data", this.tripData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putSerializable("trip_data", this.tripData as Serializable?)
    }
    result.putBoolean("red_theme", this.redTheme)
    result.putBoolean("is_return_solution", this.isReturnSolution)
    result.putString("train_id", this.trainId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("solution_type", this.solutionType)
    result.set("return_fragment_id", this.returnFragmentId)
    result.set("hide_price", this.hidePrice)
    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData as Serializable?)
    }
    result.set("red_theme", this.redTheme)
    result.set("is_return_solution", this.isReturnSolution)
    result.set("train_id", this.trainId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavigationBuyHafasSolutionsArgs {
      // The loader lets the Bundle resolve the TripData class when get unparcels it below.
      bundle.setClassLoader(NavigationBuyHafasSolutionsArgs::class.java.classLoader)
      val __solutionType : Int
      if (bundle.containsKey("solution_type")) {
        // The containsKey guard makes a missing key take the declared default. For example, a
        // Bundle holding only "hide_price" → true yields solutionType 0, returnFragmentId 0 and
        // hidePrice true.
        __solutionType = bundle.getInt("solution_type")
      } else {
        __solutionType = 0
      }
      val __returnFragmentId : Int
      if (bundle.containsKey("return_fragment_id")) {
        __returnFragmentId = bundle.getInt("return_fragment_id")
      } else {
        __returnFragmentId = 0
      }
      val __hidePrice : Boolean
      if (bundle.containsKey("hide_price")) {
        __hidePrice = bundle.getBoolean("hide_price")
      } else {
        __hidePrice = false
      }
      val `tripData` : TripData?
      if (bundle.containsKey("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          // bundle.get is untyped, and the cast throws ClassCastException if a value of another
          // type sits under "trip_data".
          `tripData` = bundle.get("trip_data") as TripData?
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        `tripData` = null
      }
      val __redTheme : Boolean
      if (bundle.containsKey("red_theme")) {
        __redTheme = bundle.getBoolean("red_theme")
      } else {
        __redTheme = false
      }
      val __isReturnSolution : Boolean
      if (bundle.containsKey("is_return_solution")) {
        __isReturnSolution = bundle.getBoolean("is_return_solution")
      } else {
        __isReturnSolution = false
      }
      val __trainId : String?
      if (bundle.containsKey("train_id")) {
        // A key that is present but holds null gives null here, which the nullable field keeps as
        // it is.
        __trainId = bundle.getString("train_id")
      } else {
        __trainId = null
      }
      return NavigationBuyHafasSolutionsArgs(__solutionType, __returnFragmentId, __hidePrice,
          `tripData`, __redTheme, __isReturnSolution, __trainId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NavigationBuyHafasSolutionsArgs {
      // These locals are nullable because SavedStateHandle returns boxed values. For the Int and
      // Boolean fields, a key that is present but holds null is an error, whereas a missing key
      // simply takes the default.
      val __solutionType : Int?
      if (savedStateHandle.contains("solution_type")) {
        __solutionType = savedStateHandle["solution_type"]
        if (__solutionType == null) {
          throw IllegalArgumentException("Argument \"solution_type\" of type integer does not support null values")
        }
      } else {
        __solutionType = 0
      }
      val __returnFragmentId : Int?
      if (savedStateHandle.contains("return_fragment_id")) {
        __returnFragmentId = savedStateHandle["return_fragment_id"]
        if (__returnFragmentId == null) {
          throw IllegalArgumentException("Argument \"return_fragment_id\" of type integer does not support null values")
        }
      } else {
        __returnFragmentId = 0
      }
      val __hidePrice : Boolean?
      if (savedStateHandle.contains("hide_price")) {
        __hidePrice = savedStateHandle["hide_price"]
        if (__hidePrice == null) {
          throw IllegalArgumentException("Argument \"hide_price\" of type boolean does not support null values")
        }
      } else {
        __hidePrice = false
      }
      // Unlike the primitive fields, a present trip_data key holding null is accepted and passed
      // on as null.
      val `tripData` : TripData?
      if (savedStateHandle.contains("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          // The typed get is an unchecked cast, so a value of the wrong type is not detected on
          // this line.
          `tripData` = savedStateHandle.get<TripData?>("trip_data")
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        `tripData` = null
      }
      val __redTheme : Boolean?
      if (savedStateHandle.contains("red_theme")) {
        __redTheme = savedStateHandle["red_theme"]
        if (__redTheme == null) {
          throw IllegalArgumentException("Argument \"red_theme\" of type boolean does not support null values")
        }
      } else {
        __redTheme = false
      }
      val __isReturnSolution : Boolean?
      if (savedStateHandle.contains("is_return_solution")) {
        __isReturnSolution = savedStateHandle["is_return_solution"]
        if (__isReturnSolution == null) {
          throw IllegalArgumentException("Argument \"is_return_solution\" of type boolean does not support null values")
        }
      } else {
        __isReturnSolution = false
      }
      val __trainId : String?
      if (savedStateHandle.contains("train_id")) {
        // train_id is nullable, so a present null is accepted here without the check the primitive
        // fields apply.
        __trainId = savedStateHandle["train_id"]
      } else {
        __trainId = null
      }
      // After their null checks, the Int? and Boolean? locals are smart-cast to non-null, which
      // lets them fill the non-null constructor parameters.
      return NavigationBuyHafasSolutionsArgs(__solutionType, __returnFragmentId, __hidePrice,
          `tripData`, __redTheme, __isReturnSolution, __trainId)
    }
  }
}
