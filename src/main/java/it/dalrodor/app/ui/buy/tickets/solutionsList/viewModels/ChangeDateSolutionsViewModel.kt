package it.dalrodor.app.ui.buy.tickets.solutionsList.viewModels

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.tariffmanager.tariff.TariffManagerFactory
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class for use dates of choosed solution and extend the solutions list using a date/time range.
 * @param application the android application.
 * @param authenticationService the authentication service for use autenticated service.
 * @param pnr the PNR of the ticket
 * @param ssoService the service that gives the user token.
 * @param departureDateTime the departure Date/time of choosed solution.
 * @param selectedClass the selected travel class.
 * @param selectedTariffs the tariffs list of choosed solution.
 *
 */
class ChangeDateSolutionsViewModel @Throws(PackageManager.NameNotFoundException::class) constructor(
    application: Application,
    private val authenticationService: IAuthenticationService,
    pnr: String,
    ssoService: ISSOService,
    departureDateTime: Date,
    selectedClass: CatalogueProductClassResponseBody,
    selectedTariffs: List<SelectedTariff>,
) : AndroidViewModel(application),
    ISolutionsListViewModel,
    Serializable {
    private val versionName = getApplication<Application>().packageManager.getPackageInfo(getApplication<Application>().packageName, 0).versionName
    private val serviceManager: ServiceManager = ServiceManager(getApplication(), authenticationService, versionName ?: "").initChangeDateService()
    private val changeDateService = serviceManager.changeDateService

    val pnr = pnr
    val ssoService = ssoService
    var departureDateTime = departureDateTime
    val selectedClass = selectedClass
    val selectedTariffs = selectedTariffs

    internal val hafasSolutions = MutableLiveData<Resource<List<SolutionPurchaseData>>>(Resource.loading(null))

    // To calculate the median of list.
    private fun median(values: List<Long>): Long {
        // Sorts a copy; an empty list throws on indexing. For an even size it returns the integer
        // mean of the two middle values, e.g. [10, 20, 40, 50] gives 30.
        val list = values.sorted()
        return if (list.size % 2 == 0) {
            (list[list.size / 2] + list[list.size / 2 - 1]) / 2
        } else {
            list[(list.size - 1) / 2]
        }
    }

    override fun getNextSolutions(oldSolutions: List<SolutionPurchaseData>) {
        val lastSolutionDeparture: Calendar = Calendar.getInstance().apply {
            // Starts one minute after the last listed departure so the next search does not return
            // that solution again. An empty list throws here.
            timeInMillis = oldSolutions.toTypedArray()[oldSolutions.size - 1].solution!!.departureTime?.time ?: timeInMillis
            add(Calendar.MINUTE, 1)
        }
        val calendarDeparture = Calendar.getInstance().apply {
            // Takes the calendar day from the solution's date and the hour and minute from the
            // shifted departure, so the new search keeps the solution's day.
            timeInMillis = oldSolutions.toTypedArray()[oldSolutions.size - 1].solution!!.date?.time ?: timeInMillis
            set(Calendar.HOUR_OF_DAY, lastSolutionDeparture.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, lastSolutionDeparture.get(Calendar.MINUTE))
        }
        departureDateTime = calendarDeparture.time
        getSolutions()
    }

    // Uses the old solutions to estimate the interval between departures
    // and moves the search start back in time accordingly.
    override fun getPrevSolutions(oldSolutions: List<SolutionPurchaseData>) {

        // With fewer than two solutions there is no gap to measure, so one hour (3600000 ms) is
        // used.
        val diffMillis: Long = if (oldSolutions.size > 1) {
            var firstDateMillis = oldSolutions[0].solution!!.getDepartureCalendar()?.timeInMillis
                ?: 3600000L // the first solution date millis.
            val list = oldSolutions.map {
                // Get the departure times, and for each obtain the difference in millis from the previous.
                (it.solution!!.getDepartureCalendar()?.timeInMillis ?: 3600000L).run {
                    (this - firstDateMillis).also {
                        // Each element becomes the gap to the previous departure, e.g. 10:00,
                        // 10:30, 11:00 give 0, 30 min, 30 min.
                        firstDateMillis = this
                    }
                }
            }.toMutableList()
            list.removeAt(0) // The first difference is always zero
            // Leave out the outliers of the population (modified z-score).
            val median = median(list)
            // A gap is kept when 0.6745 * |gap - median| / MAD is at most 4.5, where MAD is the
            // median of absolute deviations from the median.
            val modifiedZScoreUnit = 0.6745
            val modifiedZScoreThreshold = 4.5
            val mScore = list.map {
                abs(1 * modifiedZScoreUnit * (it - median) / median(list.map { l ->
                    abs(l - median)
                }))
            }
            // When all gaps are equal the MAD is zero, the score is 0/0 = NaN, and the gap is kept
            // instead of discarded. Discarded gaps add 0 to the sum but still count in the
            // division below.
            val score =
                list.mapIndexed { i, l -> if (mScore[i] <= modifiedZScoreThreshold || mScore[i].isNaN()) l else 0L }
                    .reduce { acc, l -> acc + l }
            // A zero sum falls back to one hour rather than leaving the search start unchanged.
            if (score != 0L && list.isNotEmpty()) (score / list.size) else 3600000L
        } else {
            3600000L
        }

        // Moves back 3.5 average gaps, e.g. 30-minute gaps give 105 minutes, so 10:00 becomes
        // 08:15 and is then rounded down to 08:00.
        this.departureDateTime = Calendar.getInstance().apply {
            timeInMillis = (
                (
                    oldSolutions.first()
                        .solution!!.getDepartureCalendar() ?: Calendar.getInstance()
                    ).timeInMillis - diffMillis * 3.5
                ).toLong()
            // round the minutes down to a multiple of 30, i.e. 50 becomes 30.
            set(Calendar.MINUTE, get(Calendar.MINUTE) - get(Calendar.MINUTE) % 30)
        }.time
        getSolutions()
    }

    override fun getSolutions(): LiveData<Resource<List<SolutionPurchaseData>>> {
        // Set on the calling thread before the request starts, so observers see loading at once.
        hafasSolutions.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            val solutions = changeDateService.getSolutions(pnr, departureDateTime, ssoService.getUserToken() as Resource<String>)
            val response = when (solutions.status) {
                Status.SUCCESS -> {
                    Resource.success(
                        code = solutions.code,
                        data = solutions.data?.map {
                            SolutionPurchaseData(
                                solution = it,
                                tariffManager = TariffManagerFactory.createSolutionTariffManager(
                                    availableProduct = it.products,
                                    crossSellingProduct = it.crossSellingProducts
                                ),
                                selectedTariffs = selectedTariffs.toMutableList(),
                                category = ProductCategoryResponseBody.TUR_TICKET,
                                _selectedClass = selectedClass
                            )
                        }
                    )
                }
                else -> Resource.error(solutions.code, null, solutions.message)
            }
            // LiveData.value may only be set on the main thread, so the result is switched back
            // from IO.
            withContext(Dispatchers.Main) {
                hafasSolutions.value = response
            }
        }
        // The same LiveData is returned on every call; observers receive each new result through
        // it.
        return hafasSolutions
    }
}
