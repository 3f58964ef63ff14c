/*
 * Builds the navigation actions the buy-product screen uses to open station lists, pass lists and
 * detail, product and fare popups, the carnet screen, the order summary and return-solution lists.
 * Callers use only the companion factory functions. Most of them return a private data class from
 * this file that pairs a fixed action id with a getter that packs its fields into a Bundle.
 * showPassDetail, showOrderSummary and selectPassDuration hand off to NavBuyProductDirections
 * instead. The navigation component reads actionId and arguments from the returned NavDirections,
 * so every Bundle key written here must match the name the destination reads.
 */
package it.dalrodor.app.ui.buy

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.dalrodor.app.R
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only entry point, so this class itself is
 * never instantiated.
 */
public class BuyProductFragmentDirections private constructor() {
  public companion object {
    /**
     * returnFragmentId has no default and must always be passed. The named arguments below let
     * this parameter order differ from the data class constructor without swapping any values.
     */
    public fun showStationList(
      returnFragmentId: Int,
      isTunnelActive: Boolean = true,
      showCompatibleProduct: Boolean = false,
      departureStation: StationResponseBody? = null,
      includeMetaStation: Boolean = false,
    ): NavDirections = ShowStationList(
        returnFragmentId = returnFragmentId,
        departureStation = departureStation,
        isTunnelActive = isTunnelActive,
        showCompatibleProduct = showCompatibleProduct,
        includeMetaStation = includeMetaStation
      )

    /**
     * Delegates to NavBuyProductDirections, so the action id and argument keys come from there
     * rather than from a class in this file.
     */
    public fun showPassDetail(searchedPass: PassCompact): NavDirections =
        NavBuyProductDirections.showPassDetail(searchedPass)

    public fun showPassList(searchedPass: PassCompact): NavDirections = ShowPassList(searchedPass)

    /**
     * dialogType defaults to PRODUCT_TYPE, so a caller opening the plain product-type popup passes
     * only tripData.
     */
    public fun showProductTypePopup(tripData: TripData, dialogType: DialogType = DialogType.PRODUCT_TYPE): NavDirections =
        ShowProductTypePopup(tripData, dialogType)

    public fun showCompatibleProducts(departureStation: StationResponseBody,
        arrivalStation: StationResponseBody): NavDirections =
        ShowCompatibleProducts(departureStation, arrivalStation)

    /**
     * redTheme defaults to false and is forwarded unchanged together with tripData.
     */
    public fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections = NavBuyProductDirections.showOrderSummary(tripData, redTheme)

    public fun showCarnetFragment(tripData: TripData): NavDirections = ShowCarnetFragment(tripData)

    /**
     * Carries the same pair of arguments as showProductTypePopup, but the default dialog type is
     * FARE_SELECTION and the action id differs.
     */
    public fun getSolutionFares(tripData: TripData, dialogType: DialogType = DialogType.FARE_SELECTION):
        NavDirections = GetSolutionFares(tripData, dialogType)

    /**
     * Every argument has a default, so a bare selectPassDuration() call yields isStibm false, no
     * preselected period and the PASS_DURATION dialog type.
     */
    public fun selectPassDuration(
      isStibm: Boolean = false,
      selectedPeriod: CatalogueProductDurationResponseBody? = null,
      dialogType: DialogType = DialogType.PASS_DURATION,
    ): NavDirections = NavBuyProductDirections.selectPassDuration(isStibm, selectedPeriod, dialogType)

    /**
     * Every parameter is optional. Called with none, the destination receives solution type 0,
     * return fragment id 0, all flags false, and null trip data and train id.
     */
    public fun showReturnSolutionsList(
      solutionType: Int = 0,
      hidePrice: Boolean = false,
      tripData: TripData? = null,
      returnFragmentId: Int = 0,
      redTheme: Boolean = false,
      isReturnSolution: Boolean = false,
      trainId: String? = null,
    ): NavDirections = ShowReturnSolutionsList(
        solutionType = solutionType,
        hidePrice = hidePrice,
        tripData = tripData,
        returnFragmentId = returnFragmentId,
        redTheme = redTheme,
        isReturnSolution = isReturnSolution,
        trainId = trainId
      )
  }

  /**
   * As a data class, two instances with equal arguments compare equal. actionId is declared in the
   * body, so it takes no part in equals or hashCode.
   */
  private data class ShowStationList(
    public val returnFragmentId: Int,
    public val isTunnelActive: Boolean = true,
    public val showCompatibleProduct: Boolean = false,
    public val departureStation: StationResponseBody? = null,
    public val includeMetaStation: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_station_list

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on each read of arguments, so changes made to a returned Bundle
        // never reach this object's fields.
        val result = Bundle()
        result.putBoolean("is_tunnel_active", this.isTunnelActive)
        result.putBoolean("show_compatible_product", this.showCompatibleProduct)
        // The check runs on the declared class, not the runtime value. A null departureStation
        // therefore still takes this branch, and departure_station maps to null. There is no else
        // branch, so a type that is neither Parcelable nor Serializable would leave the key out
        // rather than throw.
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          result.putParcelable("departure_station", this.departureStation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          result.putSerializable("departure_station",
              this.departureStation as Serializable?)
        }
        result.putBoolean("include_meta_station", this.includeMetaStation)
        // Bundle lookups go by key, so writing this after the other fields, unlike the constructor
        // order, changes nothing for the reader.
        result.putInt("return_fragment_id", this.returnFragmentId)
        return result
      }
  }

  private data class ShowPassList(
    public val searchedPass: PassCompact,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_pass_list

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // searchedPass is non-null, so the cast needs no null handling. If the type matched
        // neither interface, the exception would surface when arguments is read during navigation,
        // not when the direction is created.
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
  }

  private data class ShowProductTypePopup(
    public val tripData: TripData,
    public val dialogType: DialogType,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_product_type_popup

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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
        // Unlike trip_data, dialog_type has no throwing branch. If DialogType matched neither
        // interface, the key would simply be missing and the popup would get no dialog type.
        if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
          result.putParcelable("dialog_type", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
          result.putSerializable("dialog_type", this.dialogType as Serializable)
        }
        return result
      }
  }

  private data class ShowCompatibleProducts(
    public val departureStation: StationResponseBody,
    public val arrivalStation: StationResponseBody,
  ) : NavDirections {
    /**
     * Carries two stations of the same type under separate keys, departure_station and
     * arrival_station.
     */
    public override val actionId: Int = R.id.show_compatible_products

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          result.putParcelable("departure_station", this.departureStation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          result.putSerializable("departure_station", this.departureStation as Serializable)
        } else {
          throw UnsupportedOperationException(StationResponseBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both stations share one declared type, so this check always takes the same branch as the
        // one for departure_station above. It is repeated per argument rather than shared.
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          result.putParcelable("arrival_station", this.arrivalStation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          result.putSerializable("arrival_station", this.arrivalStation as Serializable)
        } else {
          throw UnsupportedOperationException(StationResponseBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ShowCarnetFragment(
    public val tripData: TripData,
  ) : NavDirections {
    /**
     * Carries only trip_data, using the same key and the same Parcelable-then-Serializable rule as
     * the popups.
     */
    public override val actionId: Int = R.id.show_carnet_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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

  private data class GetSolutionFares(
    public val tripData: TripData,
    public val dialogType: DialogType,
  ) : NavDirections {
    public override val actionId: Int = R.id.get_solution_fares

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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
        // Written exactly as in ShowProductTypePopup, so both destinations can read dialog_type
        // with the same key and type.
        if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
          result.putParcelable("dialog_type", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
          result.putSerializable("dialog_type", this.dialogType as Serializable)
        }
        return result
      }
  }

  /**
   * The defaults match those of the companion factory, so building this class directly gives the
   * same Bundle as the factory called with no arguments.
   */
  private data class ShowReturnSolutionsList(
    public val solutionType: Int = 0,
    public val hidePrice: Boolean = false,
    public val tripData: TripData? = null,
    public val returnFragmentId: Int = 0,
    public val redTheme: Boolean = false,
    public val isReturnSolution: Boolean = false,
    public val trainId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.show_return_solutions_list

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("solution_type", this.solutionType)
        result.putBoolean("hide_price", this.hidePrice)
        // tripData is nullable and, as with departure_station, has no throwing else branch. With
        // the default null, the cast to Parcelable? succeeds and trip_data is stored as null.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable?)
        }
        // Zero is written like any other id, so the destination can't tell an explicit 0 from an
        // omitted returnFragmentId.
        result.putInt("return_fragment_id", this.returnFragmentId)
        result.putBoolean("red_theme", this.redTheme)
        result.putBoolean("is_return_solution", this.isReturnSolution)
        // putString accepts null, so train_id is always present, holding null when no train id was
        // given.
        result.putString("train_id", this.trainId)
        return result
      }
  }
}
