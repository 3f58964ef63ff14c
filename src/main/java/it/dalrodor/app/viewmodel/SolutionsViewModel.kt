/*
 * A view model that keeps one trip under search in the tripData LiveData, fetches travel solutions
 * and line news for it, and pages through solutions. Catalogue results become a TripData with a
 * tariff manager, and service solutions become SolutionPurchaseData. Background work runs on
 * Dispatchers.IO and publishes only on Dispatchers.Main. Getters and setters read or change the
 * search data in place. Paging moves the departure date and then fetches again. Calls that use !!
 * on tripData need a loaded trip first, from getCompatibleProductsCategories or one of the init
 * methods; otherwise they throw NullPointerException.
 */
package it.dalrodor.app.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.dalrodor.app.model.TNNews
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.hafas.IHafasService
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.tariff.TariffManagerFactory
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import it.lanrotor.utility.DateUtility

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import eu.zentetix.mkbaas.core.MKCollection
import eu.zentetix.mkbaas.core.MKQuery

/**
 * Holds trip search data, travel solutions and line news
 */
@Deprecated("use the new ViewModel")
class SolutionsViewModel(
    private val application: Application,
    private val sellableProductsCategories: List<CatalogueProductCategoryResponseBody>,
    authenticationService: IAuthenticationService
) : ViewModel(), Serializable {
    /**
     * Properties initialise in declaration order, so both init calls must run here before
     * hafasService and catalogueService read the manager. The app version name is passed on, and a
     * null one throws at construction.
     */
    private val serviceManager: ServiceManager =
        ServiceManager(
            application,
            authenticationService,
            application.packageManager.getPackageInfo(application.packageName, 0).versionName!!
        )
            .initHafasService()
            .initCatalogueService()
    private val hafasService: IHafasService = serviceManager.hafasService
    private val catalogueService: ICatalogueRepository = serviceManager.catalogueService
    /**
     * This is one LiveData for the view model's whole life; refreshes only change its value, so
     * observers stay attached.
     */
    private val hafasSolutions: MutableLiveData<Resource<List<SolutionPurchaseData>>> =
        MutableLiveData(Resource.loading(null))
    /**
     * Each update replaces this object, so callers must observe the LiveData returned by each
     * call; the old one gets no more values.
     */
    private var hafasSolutionNews: MutableLiveData<Resource<List<TNNews>>> =
        MutableLiveData(Resource.loading(null))
    /**
     * initLegacyFlowTripData and resetTripData replace this object, so anything still observing
     * the old instance stops getting updates.
     */
    var tripData: MutableLiveData<Resource<TripData>> = MutableLiveData(Resource.loading())

    /**
     * Gives the typical gap between departures in milliseconds, with one hour for zero or one
     * solution. Example with departures 10:00, 10:30, 11:00 and 14:00: the gaps are 30, 30 and 180
     * minutes, the median is 30 and the MAD is 0. The two 30s give 0/0 = NaN and are kept; 180
     * gives Infinity and becomes 0. The sum is 60 minutes over 3 entries, so the result is 20
     * minutes.
     */
    private fun getAverageDeltaTimeBetweenDepartureTimes(solutions: List<SolutionPurchaseData>): Long {
        if (solutions.size <= 1) return 60 * 60 * 1000L
        // A solution without a departure calendar counts as the value one hour in milliseconds,
        // not as a real time.
        var lastSolutionTime = solutions[0].solution!!.getDepartureCalendar()?.timeInMillis ?: (60 * 60 * 1000L)
        val deltaTimeList: MutableList<Long> = mutableListOf()

        // Compute delta list between solutions
        solutions.forEach {
            val deltaTime = it.solution!!.getDepartureCalendar()?.timeInMillis ?: (60 * 60 * 1000L)
            // The first item is compared with itself, so the first gap is always 0. That is why it
            // is removed before the statistics.
            val timeSlice = deltaTime - lastSolutionTime
            deltaTimeList.add(timeSlice)
            lastSolutionTime = deltaTime
        }

        // Drop first value, because it's useless
        deltaTimeList.removeAt(0)

        // Get median and median absolute deviation (MAD) of the delta list
        val median = median(deltaTimeList)
        // This is the median of absolute deviations from the median. The list is never empty here,
        // because at least two solutions give at least one gap.
        val mad = median(deltaTimeList.map { abs(it - median) })

        // Filter array for outliers, as per MAD
        val cleanDeltaTimeList = deltaTimeList.map {
            // Dividing by a zero MAD gives NaN when the gap equals the median and Infinity
            // otherwise. Only the NaN case is kept by the next line.
            val tempVal = abs(0.6745 * (it - median) / mad)
            // Outliers are replaced by 0 instead of being removed, so they still count in the list
            // size used below.
            if (tempVal <= 4.5 || tempVal.isNaN()) it else 0L
        }

        // Compute average
        val sum = cleanDeltaTimeList.reduce { acc, i -> acc + i }
        // The sum is divided by the full list size, which still includes the zeroed outliers. A
        // zero sum falls back to one hour.
        return if (sum == 0L || cleanDeltaTimeList.isEmpty()) 60 * 60 * 1000L else sum / deltaTimeList.size
    }

    /**
     * Returns the departure date plus one hour. It needs loaded search data, or a !! throws.
     */
    private fun getNewReturnDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = tripData.value!!.data!!.searchData!!.departureDate

        calendar.add(Calendar.HOUR_OF_DAY, 1)

        return calendar.time
    }

    private fun getPreviousTravelSolutionsDate(
        startingDate: Calendar,
        avgDelta: Long
    ): Date {
        // This steps back 3.5 average gaps. Example: a first departure at 10:00 with a 20-minute
        // average becomes 08:50.
        val previousSolutionMillis = startingDate.timeInMillis - avgDelta * 1.75 * 2

        val previousSolutionDate = Calendar.getInstance()
        // The Double millisecond value is truncated to Long.
        previousSolutionDate.timeInMillis = previousSolutionMillis.toLong()

        // Round to last multiple of 30
        previousSolutionDate.set(
            Calendar.MINUTE,
            previousSolutionDate[Calendar.MINUTE] - previousSolutionDate[Calendar.MINUTE] % 30
        )

        return previousSolutionDate.time
    }

    /**
     * Gets the travel solutions of the trip from the HAFAS service
     */
    private suspend fun getSolutions(tripData: TripData): Resource<out List<HafasSolution>?> {
        // Missing search data returns an error with code 500 and no network call.
        val searchData = tripData.searchData ?: return Resource.error(500, null, "Invalid input")

        // The date and the time sent below both come from this one rounded date.
        val departureDate = tripData.getRoundedTripSolutionDate()

        // A null station name throws NullPointerException here, inside the caller's coroutine. The
        // value before the language parameter is 1 when includeSolutionsWithChanges is true, else
        // 0.
        return hafasService.getSolutions(
            tripData.getCurrentTripSolutionDepartureStation()?.name!!,
            tripData.getCurrentTripSolutionDestinationStation()?.name!!,
            DateUtility.convertDateInHafasFormat(departureDate),
            DateUtility.convertHoursInHafasFormat(departureDate),
            0,
            true,
            true,
            if (tripData.searchData!!.includeSolutionsWithChanges) 1 else 0,
            1,
            TNUtils.appLanguageParam,
            "all"
        )
    }

    /**
     * The input must not be empty, or indexing throws. An even size uses the integer mean of the
     * two middle values, for example [10, 20, 30, 40] gives (20 + 30) / 2 = 25.
     */
    private fun median(data: List<Long>): Long {
        val sortedData = data.sorted()

        val middle = sortedData.size / 2
        val median: Long = if (sortedData.size % 2 == 0) {
            (sortedData[middle] + sortedData[middle - 1]) / 2
        } else {
            sortedData[(sortedData.size - 1) / 2]
        }

        return median
    }

    /**
     * Does nothing without search data. A null argument stores the departure plus one hour.
     */
    fun setNewReturnDate(returnDate: Date? = null) {
        if (tripData.value?.data?.searchData != null) tripData.value!!.data!!.searchData!!.returnDate =
            returnDate ?: getNewReturnDate()
    }

    /**
     * Get all compatible products FROM CATALOGUE API
     */
    fun getCompatibleProductsCategories(
        update: Boolean,
        departureStation: StationResponseBody,
        arrivalStation: StationResponseBody
    ): LiveData<Resource<TripData>> {
        // A loaded trip is returned as it is unless update asks for a new catalogue search.
        if (!update && tripData.value?.status == Status.SUCCESS) {
            return tripData
        }
        // The value is set to loading on the calling thread before the coroutine starts, so
        // observers see loading first.
        tripData.value = Resource.loading(null)

        // Launch a coroutine in background thread
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null mirCode throws here; the catch below turns it into an error value.
                val searchCompatibleProductsResponse =
                    catalogueService.searchProducts(
                        departureStation.mirCode!!,
                        arrivalStation.mirCode!!,
                        "it"
                    )

                // Update liveData in main thread from background thread
                withContext(Dispatchers.Main) {
                    // On success the new search starts now, with no return date and both flags
                    // false. Its purchase data has no solution yet, and its tariff manager is
                    // built from the catalogue response.
                    if (searchCompatibleProductsResponse.status == Status.SUCCESS) {
                        tripData.value =
                            Resource.success(
                                searchCompatibleProductsResponse.code,
                                TripData(
                                    TripSearchData(
                                        departureStation,
                                        arrivalStation,
                                        Date(),
                                        null,
                                        false,
                                        false
                                    ),
                                    CatalogueProductCategoryResponseBody.TICKET,
                                    SolutionPurchaseData(
                                        null,
                                        TariffManagerFactory.createSolutionTariffManager(
                                            searchCompatibleProductsResponse.data!!
                                        ),
                                        ArrayList(),
                                        category = ProductCategoryResponseBody.TILO
                                    ),
                                    _sellableProductsCategories = sellableProductsCategories
                                )
                            )
                    } else {
                        // A failed response clears any earlier trip and gives an error with no
                        // code or message.
                        tripData.value = Resource.error(null, null, null)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    tripData.value = Resource.error(null, null, null)
                }
            }
        }
        return tripData
    }

    /**
     * Falls back to the current time only when the search data is null; missing trip data still
     * throws.
     */
    fun getDepartureDate(): Date {
        return tripData.value!!.data!!.searchData?.departureDate ?: Date()
    }

    fun getFromStation(): StationResponseBody? {
        return tripData.value?.data?.searchData?.fromStation
    }

    /**
     * Without update it returns the last created LiveData and starts no query.
     */
    fun getHafasSolutionNews(update: Boolean, solution: HafasSolution?): LiveData<Resource<List<TNNews>>> {
        if (update) {
            hafasSolutionNews = MutableLiveData(Resource.loading(null))
            // Collects the train lines of every journey and drops journeys whose train or line is
            // null. A null journey list gives no lines.
            val lines = solution?.journeyList?.let {
                it.map { journey ->
                    journey.train?.line
                }.filterNotNull()
            } ?: emptyList()
            // Launch a coroutine in background thread
            viewModelScope.launch(Dispatchers.IO) {
                // Calls the suspend overload below with the new LiveData, so the result goes to
                // the object this call returns.
                getHafasSolutionNews(lines, hafasSolutionNews)
            }
        }
        return hafasSolutionNews
    }

    /**
     * Load the next chunk of solutions
     */
    fun getNextSolutions(oldSolutions: List<SolutionPurchaseData>) {
        // The last old solution is the anchor; an empty list throws.
        var targetStartingDate = oldSolutions[oldSolutions.size - 1]

        val newDepartureTime = Calendar.getInstance()
        targetStartingDate.solution!!.departureTime?.let { newDepartureTime.time = it }
        // Adding one minute starts the next search after the anchor's departure.
        newDepartureTime.add(Calendar.MINUTE, 1)

        // Takes the anchor's calendar date and copies only the hour and minute from the adjusted
        // departure time.
        val newDepartureDate = Calendar.getInstance()
        targetStartingDate.solution!!.date?.let { newDepartureDate.time = it }
        newDepartureDate.set(Calendar.HOUR_OF_DAY, newDepartureTime[Calendar.HOUR_OF_DAY])
        newDepartureDate.set(Calendar.MINUTE, newDepartureTime[Calendar.MINUTE])

        // Moves the trip's departure, then refetches, which publishes to the shared hafasSolutions
        // LiveData.
        tripData.value!!.data!!.newDepartureDate(newDepartureDate.time)
        getSolutionPurchaseData(update = true)
    }

    /**
     * Load the previous chunk of solutions
     */
    fun getPrevSolutions(oldSolutions: List<SolutionPurchaseData>) {
        // The average gap decides how far back the new search starts; see the worked example
        // above.
        val deltaMillis = getAverageDeltaTimeBetweenDepartureTimes(oldSolutions)

        // Without a departure calendar on the first solution, the step back is counted from now.
        val firstSolution = oldSolutions.first().solution!!.getDepartureCalendar() ?: Calendar.getInstance()

        val previousTravelSolutionsDate = getPreviousTravelSolutionsDate(firstSolution, deltaMillis)

        tripData.value!!.data!!.newDepartureDate(previousTravelSolutionsDate)
        getSolutionPurchaseData(update = true)
    }

    /**
     * Needs loaded search data. A missing return date is derived, not stored.
     */
    fun getReturnDate(): Date {
        return tripData.value!!.data!!.searchData!!.returnDate ?: getNewReturnDate()
    }

    fun getRoundTrip(): Boolean {
        return tripData.value?.data?.searchData?.roundTrip == true
    }

    /**
     * Get selected product category
     */
    fun getSelectedProductCategory(): CatalogueProductCategoryResponseBody {
        // Delegates to the loaded TripData and throws if none is loaded.
        return tripData.value!!.data!!.getSelectedProductCategory()
    }

    /**
     * Get all solutions for the trip's departure date, each one with the TUR ticket category
     */
    fun getSolutionPurchaseData(update: Boolean): LiveData<Resource<List<SolutionPurchaseData>>> {
        // Without update it returns the current value and starts no fetch.
        if (update) {
            hafasSolutions.value = (
                Resource.loading(
                    null
                )
                )
            // Launch a coroutine in background thread
            viewModelScope.launch(Dispatchers.IO) {
                // The trip data is read when the coroutine runs, on the IO thread, so a later date
                // change made before that point is used.
                val solutionsResponse = getSolutions(
                    tripData.value!!.data!!
                )
                // Every solution gets its own tariff manager, built from its products and
                // cross-selling products, and the TUR_TICKET category.
                val solutionsPurchaseDataList = if (solutionsResponse.status == Status.SUCCESS) {
                    Resource.success(
                        data = solutionsResponse.data?.map {
                            SolutionPurchaseData(
                                it,
                                TariffManagerFactory.createSolutionTariffManager(it.products, it.crossSellingProducts),
                                ArrayList(),
                                category = ProductCategoryResponseBody.TUR_TICKET
                            ).also { data ->
                                // For a return solution, copy the data of the chosen way solution
                                if (isReturnSolution())
                                    // Only for a return search, it copies the chosen outbound
                                    // purchase data into each new item. wayTripSolution must then
                                    // be set, or it throws.
                                    data.fromOldSolutionPurchaseData(tripData.value!!.data!!.wayTripSolution!!)
                            }
                        },
                        code = solutionsResponse.code
                    )
                } else {
                    // The error keeps the service's code and message.
                    Resource.error<List<SolutionPurchaseData>>(solutionsResponse.code, null, solutionsResponse.message)
                }
                // Update liveData in main thread from background thread
                withContext(Dispatchers.Main) {
                    hafasSolutions.value = solutionsPurchaseDataList
                }
            }
        }
        return hafasSolutions
    }

    fun getToStation(): StationResponseBody? {
        return tripData.value?.data?.searchData?.toStation
    }

    /**
     * Load the legacy flow trip data
     */
    fun initLegacyFlowTripData(legacyFlowTripData: TripData) {
        // Replaces the LiveData object, not its value; see the note on tripData.
        tripData = MutableLiveData(Resource.success(200, legacyFlowTripData))
    }

    /**
     * Load the light flow trip data (only ticket, no stations)
     */
    fun initOnlyTicketTripData() {
        // Sets a trip with no stations, a departure of now, no purchase data, and TICKET as the
        // only sellable category.
        tripData.value = Resource.success(
            200,
            TripData(
                TripSearchData(
                    null,
                    null,
                    Date(),
                    null,
                    false,
                    false
                ),
                CatalogueProductCategoryResponseBody.TICKET,
                null,
                _sellableProductsCategories = listOf(CatalogueProductCategoryResponseBody.TICKET)
            )
        )
    }

    /**
     * Load the pass flow trip data
     */
    fun initPassTripData(
        departureStation: StationResponseBody,
        arrivalStation: StationResponseBody?
    ) {
        // Replaces the whole trip, so earlier dates, solutions and categories are lost. The
        // arrival station may be null.
        tripData.value = Resource.success(
            200,
            TripData(
                TripSearchData(
                    fromStation = departureStation,
                    toStation = arrivalStation,
                    roundTrip = false,
                    includeSolutionsWithChanges = false
                ),
                CatalogueProductCategoryResponseBody.PASS
            )
        )
    }

    /**
     * Load the trip data chosen in the product type dialog. Data of a category this view model
     * does not sell is ignored.
     */
    fun initProtabuyTripData(newTripData: TripData) {
        if (sellableProductsCategories.contains(newTripData.getSelectedProductCategory())) {
            // The existing status code is kept, and it may be null when nothing was loaded before.
            tripData.value = Resource.success(tripData.value?.code, newTripData)
        }
    }

    /**
     * Gives false when no trip is loaded.
     */
    fun isReturnSolution(): Boolean {
        return tripData.value?.data?.isReturnSolution() ?: false
    }

    /**
     * Replaces the LiveData with a fresh loading one and does not update the old instance.
     */
    fun resetTripData() {
        tripData = MutableLiveData(Resource.loading())
    }

    /**
     * This setter and the others below change the search data in place and do not notify
     * observers. Nothing happens when no trip is loaded.
     */
    fun setFromStation(newStation: StationResponseBody) {
        tripData.value?.data?.searchData?.fromStation = newStation
    }

    fun setNewDepartureDate(departureDate: Date) {
        if (tripData.value?.data?.searchData != null) tripData.value!!.data!!.searchData!!.departureDate =
            departureDate
    }

    fun setReturnSolution(value: Boolean) {
        tripData.value?.data?.setReturnSolution(value)
    }

    fun setRoundTrip(status: Boolean) {
        tripData.value?.data?.searchData?.roundTrip = status
    }

    /** The "Solo treni diretti" switch: the search sends this flag as its no_changes parameter. */
    fun setNoChanges(status: Boolean) {
        tripData.value?.data?.searchData?.includeSolutionsWithChanges = status
    }

    fun setToStation(newStation: StationResponseBody) {
        tripData.value?.data?.searchData?.toStation = newStation
    }

    /**
     * Apply the stations chosen in the station list, which it leaves as a Pair of departure and
     * destination under "selected_stations" in the current back stack entry. Carnet searches
     * ignore them; pass searches start new pass trip data; other searches update loaded trip data,
     * keeping the destination when none was chosen. The asking form's categories decide (the
     * view model is shared by the forms of the buy tabs and keeps the first one's).
     */
    fun updateSearchData(navController: NavController, sellableProductsCategories: List<CatalogueProductCategoryResponseBody> = this.sellableProductsCategories) {
        // A missing entry, or one that is not a Pair, ends the call without any change.
        val stations = navController.currentBackStackEntry?.savedStateHandle
            ?.get<Any>("selected_stations") as? Pair<*, *> ?: return
        val departure = stations.first as? StationResponseBody ?: return
        val destination = stations.second as? StationResponseBody
        // CARNET is checked before PASS, so a list with both changes nothing.
        if (sellableProductsCategories.contains(CatalogueProductCategoryResponseBody.CARNET)) return
        if (sellableProductsCategories.contains(CatalogueProductCategoryResponseBody.PASS)) {
            // Pass searches rebuild the trip even when none is loaded, and they accept a null
            // destination.
            initPassTripData(departure, destination)
        } else if (tripData.value?.status == Status.SUCCESS) {
            setFromStation(departure)
            destination?.let { setToStation(it) }
            // Setting the same object again makes LiveData send the in-place changes to its
            // observers.
            tripData.value = tripData.value
        }
    }

    /**
     * Looks up records whose "nome" is one of the given lines. Each record's "news" array becomes
     * TNNews items tagged with that line. doSynchronously blocks, so this must run off the main
     * thread, as the caller does with Dispatchers.IO.
     */
    suspend fun getHafasSolutionNews(lines: List<String>, newsLiveData: MutableLiveData<Resource<List<TNNews>>>) {
        try {
            val hafasSolutionNewsNetwork = mutableListOf<TNNews>()
            val query = MKQuery("direttrici")
            query.whereKeyContainedIn("nome", *lines.toTypedArray())
            val solutionNewsNetwork = query.findAll().doSynchronously()
            withContext(Dispatchers.Main) {
                (solutionNewsNetwork as java.util.ArrayList<MKCollection>).forEach {
                    // A TypeToken keeps the generic list type so Gson can build TNNews items.
                    val newsType: Type = object : TypeToken<java.util.ArrayList<TNNews>?>() {}.type
                    (Gson().fromJson(it.getAsJsonArray("news"), newsType) as java.util.ArrayList<TNNews>)
                        .forEach { newsObject ->
                            newsObject.line = it.getAsString("nome")
                            hafasSolutionNewsNetwork.add(newsObject)
                        }
                }
                // Success carries no status code. An empty line list or no matches gives an empty
                // list.
                newsLiveData.value = Resource.success(null, hafasSolutionNewsNetwork)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Any exception becomes an error carrying only its localized message.
                newsLiveData.value = Resource.error(null, null, e.localizedMessage)
            }
        }
    }
}
