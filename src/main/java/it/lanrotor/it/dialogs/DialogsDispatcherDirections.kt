/*
 * Describes six navigation actions, each a NavDirections value that pairs a fixed action id with
 * an argument Bundle built on demand. Callers get a value from the companion factory functions and
 * pass it to navigation, which reads actionId and arguments. Five actions carry one TripData under
 * the key "trip_data", while the pass-duration action carries a flag and an optional period. The
 * objects hold only their constructor values, so each arguments read rebuilds the Bundle from
 * them.
 */
package it.lanrotor.it.dialogs

import android.`annotation`.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.dialogs.R
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * The private constructor leaves the outer class as a namespace only; the nested directions and
 * the companion functions are its usable parts.
 */
class DialogsDispatcherDirections private constructor() {
  /**
   * As a data class, two instances with equal tripData compare equal and share a hash code.
   */
  data class ShowAvailableClasses(
    public val tripData: TripData
  ) : NavDirections {
    public override val actionId: Int = R.id.show_available_classes

    /**
     * Each read creates a new Bundle, so changes made to a returned Bundle never show up in later
     * reads.
     */
    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        // The check is on the declared TripData class, not the runtime object, so it gives the
        // same answer for every instance. Parcelable is tested first, so a type that is both
        // Parcelable and Serializable is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
          // If TripData is neither Parcelable nor Serializable, every read of arguments throws, so
          // navigation with this action cannot get its Bundle.
          throw UnsupportedOperationException(TripData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both parameters have defaults, so showAvailablePassDuration() with no arguments yields
   * is_stibm false and a null period.
   */
  data class ShowAvailablePassDuration(
    public val isStibm: Boolean = false,
    public val selectedPeriod: CatalogueProductDurationResponseBody? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.show_available_pass_duration

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putBoolean("is_stibm", this.isStibm)
        if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
          // The nullable cast lets a null selectedPeriod through, so the key "selected_period" is
          // still written, holding null.
          result.putParcelable("selected_period", this.selectedPeriod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
          // Unlike the trip_data actions, this has no error branch: if the period type is neither
          // Parcelable nor Serializable, the Bundle holds only is_stibm.
          result.putSerializable("selected_period", this.selectedPeriod as Serializable?)
        }
        return result
      }
  }

  /**
   * Builds its trip_data Bundle exactly like ShowAvailableClasses and throws the same exception;
   * only the action id differs.
   */
  data class ShowAvailableProducts(
    public val tripData: TripData
  ) : NavDirections {
    public override val actionId: Int = R.id.show_available_products

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same trip_data handling as ShowAvailableClasses, targeting the products-duration action.
   */
  data class ShowAvailableProductsDuration(
    public val tripData: TripData
  ) : NavDirections {
    public override val actionId: Int = R.id.show_available_products_duration

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same trip_data handling as ShowAvailableClasses, targeting the tariff-categories action.
   */
  data class ShowAvailableTiloTariffsCategories(
    public val tripData: TripData
  ) : NavDirections {
    public override val actionId: Int = R.id.show_available_tilo_tariffs_categories

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same trip_data handling as ShowAvailableClasses, targeting the solution-fares action.
   */
  data class ShowSolutionFares(
    public val tripData: TripData
  ) : NavDirections {
    public override val actionId: Int = R.id.show_solution_fares

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory only forwards its arguments to the matching constructor and returns the result
   * typed as NavDirections, so callers need not name the nested classes.
   */
  public companion object {
    public fun showAvailableClasses(tripData: TripData): NavDirections =
        ShowAvailableClasses(tripData)

    /**
     * The defaults mirror those of ShowAvailablePassDuration, so omitting arguments here gives the
     * same false flag and null period.
     */
    public fun showAvailablePassDuration(isStibm: Boolean = false,
        selectedPeriod: CatalogueProductDurationResponseBody? = null): NavDirections =
        ShowAvailablePassDuration(isStibm, selectedPeriod)

    public fun showAvailableProducts(tripData: TripData): NavDirections =
        ShowAvailableProducts(tripData)

    public fun showAvailableProductsDuration(tripData: TripData): NavDirections =
        ShowAvailableProductsDuration(tripData)

    public fun showAvailableTiloTariffsCategories(tripData: TripData): NavDirections =
        ShowAvailableTiloTariffsCategories(tripData)

    public fun showSolutionFares(tripData: TripData): NavDirections =
        ShowSolutionFares(tripData)
  }
}
