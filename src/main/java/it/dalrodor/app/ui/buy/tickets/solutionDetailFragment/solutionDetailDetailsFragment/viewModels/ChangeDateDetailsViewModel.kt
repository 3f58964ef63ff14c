/*
 * Backs the detail screen for a change-date solution by reading what it shows from the current
 * trip solution held in tripData, and reports the confirmation result through one LiveData. Most
 * getters call tripData.getCurrentTripSolution() on each access, so they follow its present state.
 * Many of them use !! and throw if no current solution or HAFAS solution is set.
 * confirmSelectedSolution resets changeDateResponse to loading, then on an IO coroutine builds a
 * change-date request from the current solution, the way solution's selected product and its
 * journeys, and posts the outcome back on the main thread.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.viewModels

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.LocalizationId
import it.lanrotor.core.contentLocalization.service.LocalizedMessage
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.services.changeDate.models.ChangeDateTripData
import it.lanrotor.repository.services.changeDate.models.TrainIdentifiers
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.repository.services.orderManager.models.OrderSolutionData
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.train.models.TNTrainCompact

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction can throw NameNotFoundException because the versionName initializer queries the
 * package manager for this app's own package.
 */
class ChangeDateDetailsViewModel @Throws(PackageManager.NameNotFoundException::class) constructor(
    application: Application,
    authenticationService: IAuthenticationService,
    override var tripData: TripData,
    override var isReturnSolution: Boolean,
    val localizedMessages: List<LocalizedMessage>?,
    val pnr: String,
    val ssoService: ISSOService,
    val deviceToken: String
) : AndroidViewModel(application),
    ISolutionDetailDetailsViewModel, Serializable {

    /**
     * versionName may be null, so the service manager below falls back to an empty string.
     */
    private val versionName =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName

    /**
     * Built once per view model with the order manager and change-date services initialized;
     * confirmSelectedSolution depends on changeDateService being set up here.
     */
    val serviceManager = ServiceManager(application, authenticationService, versionName ?: "")
        .initOrderManagerService()
        .initChangeDateService()

    val changeDateResponse: MutableLiveData<Resource<TicketResponseBody?>?>

    /**
     * Starts in the loading state, and every call to confirmSelectedSolution returns this same
     * instance, so observers keep one subscription across retries.
     */
    init {
        changeDateResponse = MutableLiveData(Resource.loading())
    }

    /**
     * Builds the trip data sent with the change-date request from the current solution
     * and the first selected product of the way solution.
     */
    private fun getSolutionTripData(): ChangeDateTripData {
        // Only the first product returned for the way solution is used; when there is none,
        // distance becomes 0 and the origin, destination and via fields become empty strings.
        val product = tripData.getWaySolutionSelectedProducts(false)?.firstOrNull()
        // Both times use !!, so a missing departure or arrival throws here; when called from
        // confirmSelectedSolution, that exception is caught and turned into an error resource.
        val departureTime = TNUtils.formatDateForAPI(departureCalendar!!)
        val arrivalTime = TNUtils.formatDateForAPI(
            tripData.getCurrentTripSolution()?.solution?.getArrivalCalendar()?.time!!
        )
        val distanceKm = product?.catalogueProductResponseBody?.distanceKm ?: 0
        val startViaDescription =
            product?.catalogueProductResponseBody?.vias?.firstOrNull()?.toString() ?: ""
        val endViaDescription =
            product?.catalogueProductResponseBody?.vias?.lastOrNull()?.toString() ?: ""
        val destinationCode = product?.catalogueProductResponseBody?.destination?.mirCode ?: ""
        val originCode = product?.catalogueProductResponseBody?.origin?.mirCode ?: ""
        // Yields one identifier per journey, including legs without a train, which get empty
        // category and id, unlike the filtered train list built in confirmSelectedSolution.
        val trains =
            tripData.getCurrentTripSolution()!!.solution!!.journeyList.map {
                TrainIdentifiers(
                    it.train?.rawCategory ?: "",
                    it.train?.trainId ?: ""
                )
            }
        return ChangeDateTripData(
            originCode,
            destinationCode,
            departureTime,
            arrivalTime,
            trains,
            distanceKm,
            startViaDescription,
            endViaDescription
        )
    }

    /**
     * Picks the Italian text when appLanguageParam is "it" and the English text otherwise; a null
     * message list or an unknown id yields an empty string rather than null.
     */
    fun localize(id: LocalizationId): String =
        localizedMessages?.find { it.localizedId == id }
            ?.let { if (TNUtils.appLanguageParam == "it") it.it else it.en }
            .orEmpty()

    override val totalPrice: BigDecimal?
        get() = tripData.getTotalPrice(false)
    override val totalPriceByClass: List<Pair<CatalogueProductClassResponseBody, BigDecimal>>?
        get() = tripData.getCurrentSolutionTotalPriceByClass()
    override val selectedTariffs: List<SelectedTariff>
        get() = tripData.getCurrentTripSolution()!!.selectedTariffs
    override val selectedSolution: HafasSolution
        get() = tripData.getCurrentTripSolution()!!.solution!!
    override val departureStationName: String
        get() = tripData.getCurrentTripSolution()?.solution?.departureStation?.name ?: ""
    override val arrivalStationName: String
        get() = tripData.getCurrentTripSolution()?.solution?.arrivalStation?.name ?: ""
    override val departureCalendar: Date?
        get() = tripData.getCurrentTripSolution()?.solution?.getDepartureCalendar()?.time
    override val departureTime: Date?
        get() = tripData.getCurrentTripSolution()?.solution?.departureTime
    override val arrivalTime: Date?
        get() = tripData.getCurrentTripSolution()?.solution?.arrivalTime
    override val duration: Date?
        get() = tripData.getCurrentTripSolution()?.solution?.duration
    override val delay: Int?
        get() = tripData.getCurrentTripSolution()?.solution?.delay
    /**
     * Falls back to 1 when there is no current solution, so callers never see a count of 0 from
     * that case.
     */
    override val totalNumberOfSelectedTariffs: Int
        get() = tripData.getCurrentTripSolution()?.getTotalNumberOfSelectedTariffs() ?: 1

    override fun hasAWalkingTract(): Boolean = tripData.getCurrentTripSolution()!!.solution!!.walk
    override fun hasBicycleService(): Boolean = tripData.getCurrentTripSolution()!!.solution!!.bike
    override fun hasHandicapService(): Boolean = tripData.getCurrentTripSolution()!!.solution!!.handicap
    override val solutionTrains: List<TNTrainCompact>
        get() = tripData.getCurrentTripSolution()!!.solution!!.allTrains

    /**
     * The title and the third element are fixed strings; only the body comes from the localized
     * messages.
     */
    override val infoboxContent: Triple<String, String, String>?
        get() = Triple("Change date", localize(LocalizationId.EXPLANATION_SHORT), "Popup")
    override val infoboxPopupContent: Pair<String, String>
        get() = Pair("Cambio data", localize(LocalizationId.EXPLANATION_FULL))

    /**
     * Returns an empty string, not null, when a downgrade to second class is required, so a caller
     * that checks only for presence sees a message; otherwise it returns null.
     */
    override val tariffMessage: String?
        get() = if (tripData.getCurrentTripSolution()?.solution?.changeDate?.isDowngradeToSecondClassRequired == true) "" else null

    override val isFirstClass: Boolean
        get() = tripData.getCurrentTripSolution()?.selectedClass == CatalogueProductClassResponseBody.FIRST
    override val isSecondClass: Boolean
        get() = tripData.getCurrentTripSolution()?.selectedClass == CatalogueProductClassResponseBody.SECOND
    /**
     * Writes the class onto the shared current solution, so later reads of isFirstClass and
     * isSecondClass, here or elsewhere, see the change.
     */
    override fun selectFirstClass() {
        tripData.getCurrentTripSolution()!!.selectedClass = CatalogueProductClassResponseBody.FIRST
    }

    override fun selectSecondClass() {
        tripData.getCurrentTripSolution()!!.selectedClass = CatalogueProductClassResponseBody.SECOND
    }

    /**
     * The label is fixed and does not depend on context or on the app language.
     */
    override fun getNextStepButtonText(context: Context): String = "Conferma prenotazione"

    override fun confirmSelectedSolution(): LiveData<Resource<TicketResponseBody?>?> {
        // Set to loading before the coroutine starts so that a retry clears any earlier result or
        // error at once.
        changeDateResponse.value = Resource.loading()

        // Every exception in the request path, including NullPointerExceptions from !! and a
        // failed cast of the user token, is caught below and reported as a 500 error.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    serviceManager.changeDateService
                        .changeDate(
                            pnr = listOf(pnr),
                            userToken = ssoService.getUserToken() as Resource<String>,
                            deviceId = deviceToken,
                            calendar = departureCalendar!!,
                            changeDateTripData = getSolutionTripData(),
                            orderSolutionDataTrains =
                            tripData
                                .wayTripSolution
                                ?.solution
                                ?.journeyList
                                ?.filter { it.train != null && it.getType() != TNJourney.TNJourneyType.WALK }
                                ?.map {
                                    // Walking legs and legs without a train are filtered out
                                    // above; a remaining train with a null transportCode still
                                    // throws and ends in the error branch.
                                    OrderSolutionData.OrderSolutionDataTrain(
                                        transportCode = it.train!!.transportCode!!,
                                        passList =
                                        it
                                            .passList
                                            ?.map { it.toOrderSolutionDataPass() }
                                            .orEmpty()
                                    )
                                }.orEmpty()
                        )
                // The LiveData value is set on the main thread, as setValue requires.
                withContext(Dispatchers.Main) { changeDateResponse.value = response }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The status is fixed at 500 and no data or message is attached, so observers
                    // cannot tell one failure cause from another.
                    changeDateResponse.value = Resource.error(500, null, null)
                }
            }
        }
        // Returns right away; the result arrives later through this LiveData.
        return changeDateResponse
    }

    override val isTiloFerro: Boolean
        get() = tripData.getCurrentTripSolution()?.category == ProductCategoryResponseBody.TILO_FERRO
    /**
     * Always false, so the detail screen for a change-date solution is read-only.
     */
    override val isEditable: Boolean
        get() = false
    /**
     * These three getters throw if there is no current solution, unlike isTiloFerro, which only
     * compares and yields false.
     */
    override val isTiloSolution: Boolean get() = tripData.getCurrentTripSolution()!!.tariffManager is TiloTariffManager
    override val isStibmSolution: Boolean get() = tripData.getCurrentTripSolution()!!.tariffManager is StibmTariffManager
    override val isSolutionNotSellable: Boolean get() = tripData.getCurrentTripSolution()!!.isSolutionNotSellable
}
