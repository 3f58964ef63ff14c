package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.viewModels

import android.content.Context

import androidx.lifecycle.LiveData

import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.train.models.TNTrainCompact

import java.math.BigDecimal
import java.util.Date

/**
 * Read-only contract for the solution detail screen. Every member reads from or writes to the
 * current trip solution held in tripData.
 */
interface ISolutionDetailDetailsViewModel {

    /**
     * Replaceable, so a new trip can be swapped in without building a new view model.
     */
    var tripData: TripData
    var isReturnSolution: Boolean
    val isEditable: Boolean
    val solutionTrains: List<TNTrainCompact>
    val isTiloFerro: Boolean
    val selectedTariffs: List<SelectedTariff>
    val tariffMessage: String?
    val infoboxPopupContent: Pair<String, String>
    /**
     * Null means no infobox is shown.
     */
    val infoboxContent: Triple<String, String, String>?
    val departureStationName: String
    val arrivalStationName: String
    val departureTime: Date?
    val departureCalendar: Date?
    val arrivalTime: Date?
    val delay: Int?
    val duration: Date?
    val totalNumberOfSelectedTariffs: Int

    /** Returns the total price of the ticket according to the ticket built. */
    val totalPrice: BigDecimal?

    /** Returns a [Pair] list with every different ticket class price. */
    val totalPriceByClass: List<Pair<CatalogueProductClassResponseBody, BigDecimal?>>?

    /** Checks if the selected solution has a walking tract. */
    fun hasAWalkingTract(): Boolean

    /** Checks if the selected solution has the bicycle service */
    fun hasBicycleService(): Boolean

    /** Checks if the selected solution has the disability service */
    fun hasHandicapService(): Boolean

    /**
     * Checks if the selected solution is handled by the STIBM tariff manager.
     *
     * @return true if the solution uses the STIBM tariff otherwise false
     */
    val isStibmSolution: Boolean

    /**
     * Builds the label of the next-step button from the price, or from a fallback text when there
     * is no price.
     */
    fun getNextStepButtonText(context: Context): String

    val isTiloSolution: Boolean
    val isSolutionNotSellable: Boolean
    val isFirstClass: Boolean
    val isSecondClass: Boolean
    /**
     * Writes the chosen class into the current trip solution, so isFirstClass and isSecondClass
     * change with it.
     */
    fun selectFirstClass()
    fun selectSecondClass()

    /** Confirms the selected solution. */
    @Suppress("MemberVisibilityCanBePrivate")
    fun confirmSelectedSolution(): LiveData<Resource<TicketResponseBody?>?>

    /** @return [HafasSolution] of the selected solution */
    @Deprecated(message = "Must not be used")
    val selectedSolution: HafasSolution
}
