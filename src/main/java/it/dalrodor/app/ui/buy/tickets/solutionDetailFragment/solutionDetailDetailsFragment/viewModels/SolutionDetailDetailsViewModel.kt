/*
 * Exposes the solution that a TripData currently points at to a solution-detail screen. Every
 * member reads through tripData.getCurrentTripSolution() on each access, so nothing is cached and
 * values follow whatever solution TripData selects at that moment. The class selectors write into
 * that same shared solution object, and prices are read back from tripData, so a class change can
 * alter what totalPrice and the button text report next. Getters using ?. fall back to null, an
 * empty string or a default, while those using !! throw NullPointerException when there is no
 * current solution or no HAFAS solution inside it.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.viewModels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import it.dalrodor.app.R
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.train.models.TNTrainCompact

import java.io.Serializable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * Both constructor values are vars, so assigning a new tripData switches the source of every
 * getter at once.
 */
class SolutionDetailDetailsViewModel(
    override var tripData: TripData, override var isReturnSolution: Boolean
) : ViewModel(), ISolutionDetailDetailsViewModel, Serializable {
    override val isEditable: Boolean
        get() = true
    /**
     * Yields an empty string rather than null when the current solution, its HAFAS solution or the
     * station is missing.
     */
    override val departureStationName: String
        get() = tripData.getCurrentTripSolution()?.solution?.departureStation?.name ?: ""
    override val arrivalStationName: String
        get() = tripData.getCurrentTripSolution()?.solution?.arrivalStation?.name ?: ""
    override val departureTime: Date?
        get() = tripData.getCurrentTripSolution()?.solution?.departureTime
    override val departureCalendar: Date?
        get() = tripData.getCurrentTripSolution()?.solution?.getDepartureCalendar()?.time
    override val arrivalTime: Date?
        get() = tripData.getCurrentTripSolution()?.solution?.arrivalTime
    override val delay: Int?
        get() = tripData.getCurrentTripSolution()?.solution?.delay
    override val duration: Date?
        get() = tripData.getCurrentTripSolution()?.solution?.duration

    override val infoboxPopupContent: Pair<String, String>
        get() = throw Exception("Infobox unavailable for this flow")

    override val tariffMessage: String?
        get() = null

    override val totalPriceByClass: List<Pair<CatalogueProductClassResponseBody, BigDecimal?>>?
        get() = tripData.getCurrentSolutionTotalPriceByClass()

    override val infoboxContent: Triple<String, String, String>? get() = null

    /** @return [HafasSolution] of the selected solution */
    override val selectedSolution: HafasSolution
        @Suppress("DEPRECATION")
        get() = tripData.getCurrentTripSolution()!!.solution!!

    /**
     * Unlike the station and time getters, this throws when no current solution or HAFAS solution
     * is set.
     */
    override val solutionTrains: List<TNTrainCompact>
        get() = tripData.getCurrentTripSolution()!!.solution!!.allTrains
    /**
     * Gives false when there is no current solution, whereas isTiloSolution and isStibmSolution
     * below throw in that case.
     */
    override val isTiloFerro: Boolean
        get() = tripData.getCurrentTripSolution()?.category == ProductCategoryResponseBody.TILO_FERRO
    override val isTiloSolution: Boolean
        @Suppress("RedundantIf")
        get() = if (tripData.getCurrentTripSolution()!!.tariffManager is TiloTariffManager) true else false

    override val isStibmSolution: Boolean
        @Suppress("RedundantIf")
        get() = if (tripData.getCurrentTripSolution()!!.tariffManager is StibmTariffManager) true else false

    /**
     * The total price is formatted as Italian currency, with a comma as the decimal separator, and
     * then substituted into the string resource. STIBM solutions use the TrainSolutionFrom text
     * and all others use ContinueWithPrice. A null totalPrice skips both branches and returns
     * TripNotAvailable.
     */
    override fun getNextStepButtonText(context: Context): String = totalPrice?.let {
        if (isStibmSolution) {
            context.getString(R.string.TrainSolutionFrom).format(
                NumberFormat.getCurrencyInstance(
                    Locale.ITALY
                ).format(it)
            )
        } else {
            context.getString(R.string.ContinueWithPrice).format(
                NumberFormat.getCurrencyInstance(
                    Locale.ITALY
                ).format(it)
            )
        }
    } ?: context.getString(R.string.TripNotAvailable)

    override fun confirmSelectedSolution(): LiveData<Resource<TicketResponseBody?>?> {
        TODO("Not yet implemented")
    }

    /**
     * Both class flags are false when there is no current solution, and also when its selected
     * class is neither FIRST nor SECOND.
     */
    override val isSecondClass: Boolean
        get() = tripData.getCurrentTripSolution()?.selectedClass == CatalogueProductClassResponseBody.SECOND
    override val isFirstClass: Boolean
        get() = tripData.getCurrentTripSolution()?.selectedClass == CatalogueProductClassResponseBody.FIRST

    /**
     * Stores the choice on the shared current solution, which may change the prices that are read
     * afterwards. Throws if no solution is current.
     */
    override fun selectFirstClass() {
        tripData.getCurrentTripSolution()!!.selectedClass = CatalogueProductClassResponseBody.FIRST
    }

    override fun selectSecondClass() {
        tripData.getCurrentTripSolution()!!.selectedClass = CatalogueProductClassResponseBody.SECOND
    }

    override fun hasAWalkingTract(): Boolean = tripData.getCurrentTripSolution()!!.solution!!.walk

    override fun hasBicycleService(): Boolean = tripData.getCurrentTripSolution()!!.solution!!.bike

    override fun hasHandicapService(): Boolean = tripData.getCurrentTripSolution()!!.solution!!.handicap

    override val isSolutionNotSellable: Boolean
        get() = tripData.getCurrentTripSolution()!!.isSolutionNotSellable

    override val selectedTariffs: List<SelectedTariff>
        get() = tripData.getCurrentTripSolution()!!.selectedTariffs
    /**
     * Defaults to 1 when there is no current solution.
     */
    override val totalNumberOfSelectedTariffs: Int
        get() = tripData.getCurrentTripSolution()?.getTotalNumberOfSelectedTariffs() ?: 1
    /**
     * Read from tripData as a whole rather than from the current solution; a null result makes
     * getNextStepButtonText show TripNotAvailable.
     */
    override val totalPrice: BigDecimal?
        get() = tripData.getTotalPrice(false)
}
