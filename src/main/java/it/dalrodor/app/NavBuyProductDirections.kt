/*
 * Builds navigation actions for the buy-product flow. Each nested data class pairs a navigation
 * action id with a Bundle of arguments, and callers create them through the companion factories.
 * Arguments are stored under fixed keys, which the receiving destinations must read with the same
 * names. Each object argument is stored as Parcelable or Serializable, chosen by checking its
 * class at runtime.
 */
package it.dalrodor.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * The class cannot be instantiated; only the nested classes and the companion factories are used.
 */
class NavBuyProductDirections private constructor() {
  data class ShowPassDetail(
    val searchedPass: PassCompact
  ) : NavDirections {
    override val actionId: Int get() = R.id.show_pass_detail

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried first, so a type that implements both interfaces is stored as
      // Parcelable. A type that implements neither makes reading arguments throw.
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

  data class ShowOrderSummary(
    val tripData: TripData,
    val redTheme: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.show_order_summary

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
        result.putParcelable("trip_data", this.tripData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
        result.putSerializable("trip_data", this.tripData as Serializable)
      } else {
        throw UnsupportedOperationException(TripData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // red_theme is always written and is false unless the caller sets it.
      result.putBoolean("red_theme", this.redTheme)
      return result
    }
  }

  data class SelectPassDuration(
    val isStibm: Boolean = false,
    val selectedPeriod: CatalogueProductDurationResponseBody? = null,
    val dialogType: DialogType = DialogType.PASS_DURATION
  ) : NavDirections {
    override val actionId: Int get() = R.id.select_pass_duration

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("is_stibm", this.isStibm)
      // Unlike the required arguments, this branch throws nothing when neither interface applies,
      // and the key is then left out. A null selectedPeriod is stored as a null value under the
      // key.
      if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
        result.putParcelable("selected_period", this.selectedPeriod as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
        result.putSerializable("selected_period", this.selectedPeriod as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
        result.putParcelable("dialog_type", this.dialogType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
        result.putSerializable("dialog_type", this.dialogType as Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * Each factory returns the NavDirections interface, so the result can go straight to
     * navigation.
     */
    fun showPassDetail(searchedPass: PassCompact): NavDirections = ShowPassDetail(searchedPass)

    fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
        ShowOrderSummary(tripData, redTheme)

    /**
     * The defaults match the data class: isStibm false, selectedPeriod null and dialogType
     * PASS_DURATION, so a call with no arguments is still valid.
     */
    fun selectPassDuration(
      isStibm: Boolean = false,
      selectedPeriod: CatalogueProductDurationResponseBody? = null,
      dialogType: DialogType = DialogType.PASS_DURATION
    ): NavDirections = SelectPassDuration(isStibm, selectedPeriod, dialogType)
  }
}
