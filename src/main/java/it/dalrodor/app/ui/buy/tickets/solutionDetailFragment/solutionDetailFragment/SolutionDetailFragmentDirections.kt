/*
 * Builds the navigation actions that leave the solution detail screen. Each nested data class
 * pairs a fixed action ID with an arguments Bundle, and that Bundle is rebuilt from the properties
 * on every read. The companion functions are the entry points: each one passes its parameters
 * unchanged, in the same order, to the matching class and returns it typed as NavDirections. For
 * each class-typed argument, a check on the declared class decides whether it is stored as
 * Parcelable or Serializable. Required arguments throw UnsupportedOperationException when neither
 * applies, while optional ones leave the key out.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.ui.thankYouPage.viewModels.IThankYouPageViewModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * Navigation actions out of the solution detail screen. The keys are the argument names of the
 * destinations in navigation__buy_hafas_solutions and the graphs it includes.
 */
class SolutionDetailFragmentDirections private constructor() {

    /**
     * The catalogue categories are held in an array, so equality and hashing are written by hand
     * below. The ones a data class generates would compare the array by reference.
     */
    data class BuyStibmProduct(
        val catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>,
        val returnFragmentId: Int,
        val isFullScreen: Boolean,
        val tripData: TripData? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.buy_stibm_product

        /**
         * Silences the compiler's unchecked warning on the cast from the category array to
         * Array<Parcelable>.
         */
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray(
                    "catalogue_product_category",
                    this.catalogueProductCategory as Array<Parcelable>
                )
                // The test looks at the declared class, not the value, so a null tripData is still
                // written under "trip_data" as a null entry.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable?)
                }
                result.putInt("return_fragment_id", this.returnFragmentId)
                result.putBoolean("is_full_screen", this.isFullScreen)
                return result
            }

        /**
         * contentEquals compares the arrays element by element. Two directions built from distinct
         * arrays holding equal categories, with the same other fields, are therefore equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BuyStibmProduct) return false
            return catalogueProductCategory.contentEquals(other.catalogueProductCategory) &&
                returnFragmentId == other.returnFragmentId &&
                isFullScreen == other.isFullScreen &&
                tripData == other.tripData
        }

        /**
         * Mirrors equals so that equal directions hash alike. With content hash h,
         * returnFragmentId 5, isFullScreen true and tripData null, the result is
         * ((h*31+5)*31+1)*31+0.
         */
        override fun hashCode(): Int {
            var result = catalogueProductCategory.contentHashCode()
            result = 31 * result + returnFragmentId
            result = 31 * result + (if (isFullScreen) 1 else 0)
            result = 31 * result + (tripData?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Every parameter has a default, so callers pass only what differs. No property is an array,
     * so the generated equals and hashCode are enough here.
     */
    data class ShowReturnSolutionsList(
        val solutionType: Int = 0,
        val hidePrice: Boolean = false,
        val tripData: TripData? = null,
        val returnFragmentId: Int = 0,
        val redTheme: Boolean = false,
        val isReturnSolution: Boolean = false,
        val trainId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.show_return_solutions_list

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("solution_type", solutionType)
                putBoolean("hide_price", hidePrice)
                // If TripData matched neither interface, "trip_data" would be left out entirely.
                // The destination would then see it as absent rather than null.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    putParcelable("trip_data", tripData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    putSerializable("trip_data", tripData as Serializable?)
                }
                putInt("return_fragment_id", returnFragmentId)
                putBoolean("red_theme", redTheme)
                putBoolean("is_return_solution", isReturnSolution)
                // putString accepts null, so a missing trainId is stored as a null "train_id"
                // entry.
                putString("train_id", trainId)
            }
    }

    /**
     * Unlike the other actions carrying a trip, this one takes a non-null tripData, so the trip is
     * a required argument.
     */
    data class ShowOrderSummary(
        val tripData: TripData,
        val redTheme: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.show_order_summary

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    // A required argument that fits neither bundle type cannot be passed, so
                    // building the Bundle fails instead of dropping the key.
                    throw UnsupportedOperationException(TripData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("red_theme", this.redTheme)
                return result
            }
    }

    data class GetTiloTariffCategory(
        val tripData: TripData,
        val dialogType: DialogType = DialogType.TILO_TARIFF_CATEGORY
    ) : NavDirections {
        override val actionId: Int = R.id.get_tilo_tariff_category

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    putParcelable("trip_data", tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    putSerializable("trip_data", tripData as Serializable)
                } else {
                    throw UnsupportedOperationException("${TripData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // putSerializable below takes dialogType without a cast, which compiles only
                // because DialogType is Serializable. The Parcelable branch is checked first and
                // wins if DialogType also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    putParcelable("dialog_type", dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    putSerializable("dialog_type", dialogType)
                }
            }
    }

    /**
     * Carries the thank-you page's view model itself as the single argument. The checks below run
     * on the declared interface type, not on the runtime class of the value.
     */
    data class ShowThankYouPage(
        val iThankYouPageViewModel: IThankYouPageViewModel
    ) : NavDirections {
        override val actionId: Int = R.id.showThankYouPage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
                    result.putParcelable("i_thank_you_page_view_model",
                        this.iThankYouPageViewModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
                    result.putSerializable("i_thank_you_page_view_model",
                        this.iThankYouPageViewModel as Serializable)
                } else {
                    throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each factory exposes the same defaults as the class it builds, so omitted arguments behave
     * identically either way.
     */
    companion object {
        fun buyStibmProduct(
            catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>,
            returnFragmentId: Int,
            isFullScreen: Boolean,
            tripData: TripData? = null,
        ): NavDirections =
            BuyStibmProduct(catalogueProductCategory, returnFragmentId, isFullScreen, tripData)

        /**
         * The passenger data page reads the trip from the shared view model, so the action carries
         * no arguments.
         */
        fun showPassengersDataInputFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.show_passengers_data_input_fragment)

        fun showReturnSolutionsList(
            solutionType: Int = 0,
            hidePrice: Boolean = false,
            tripData: TripData? = null,
            returnFragmentId: Int = 0,
            redTheme: Boolean = false,
            isReturnSolution: Boolean = false,
            trainId: String? = null
        ): NavDirections = ShowReturnSolutionsList(
            solutionType,
            hidePrice,
            tripData,
            returnFragmentId,
            redTheme,
            isReturnSolution,
            trainId
        )

        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
            ShowOrderSummary(tripData, redTheme)

        fun getTiloTariffCategory(
            tripData: TripData,
            dialogType: DialogType = DialogType.TILO_TARIFF_CATEGORY
        ): NavDirections = GetTiloTariffCategory(tripData, dialogType)

        fun showThankYouPage(iThankYouPageViewModel: IThankYouPageViewModel): NavDirections =
            ShowThankYouPage(iThankYouPageViewModel)
    }
}
