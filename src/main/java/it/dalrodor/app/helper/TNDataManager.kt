/*
 * Holds the app's in-memory copies of stations, lines, news, offers, resellers, ticket offices and
 * other transit data behind one shared instance, and answers lookups over them. Callers fill each
 * cache through the clearAndAdd methods, most of which replace the whole list, and then read it
 * through getters that filter, group or sort it. Station lookups mostly go through
 * getStationArrayList, which starts a background reload from the station repository when the cache
 * is empty, so lookups made before that reload finishes find nothing. News getters keep only items
 * whose end date is still in the future and fall back to Italian content when the requested
 * language has none.
 */
package it.dalrodor.app.helper

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.comparator.TNStationDistanceComparator
import it.dalrodor.app.mappers.toTNStation
import it.dalrodor.app.model.CarnetList
import it.dalrodor.app.model.CustomerCare
import it.dalrodor.app.model.MpxStation
import it.dalrodor.app.model.Reseller
import it.dalrodor.app.model.StationService
import it.dalrodor.app.model.StibmZone
import it.dalrodor.app.model.SubstitutiveBus
import it.dalrodor.app.model.TNBreakingNews
import it.dalrodor.app.model.TNFreeTimeNews
import it.dalrodor.app.model.TNGeneralNews
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.TNLineNews
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.model.TNRule
import it.dalrodor.app.model.TicketOffice
import it.dalrodor.app.model.network.Station
import it.dalrodor.app.model.network.geofence.Geofence
import it.dalrodor.app.model.widget.homebanner.HomeBanner
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.core.models.Status
import it.lanrotor.repository.Manager
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.stations_service_repository.repositories.StationRepository
import it.lanrotor.stations_service_repository.repositories.StationRestInterface
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
@Deprecated("")
class TNDataManager private constructor() : Manager() {

    companion object {
        @Deprecated("")
        fun getInstance(): TNDataManager = InstanceHolder.instance
        const val NEWS_TYPE_DISCOVERY = "discovery"
        const val NEWS_TYPE_VANTAGGI = "vantaggi"
    }

    object InstanceHolder {
        @Volatile
        var instance = TNDataManager()
    }

    /**
     * Stays null until clearAndAddGeofencePoints is called; the map passed in is stored as given
     * rather than copied.
     */
    private var geofencePointsList: HashMap<String, Geofence>? = null
    /**
     * Declared var because the background reload in getStationArrayList assigns a new list instead
     * of filling the old one.
     */
    internal var stationArrayList = ArrayList<TNStation>()
    private val lineArrayList = ArrayList<TNLine>()
    private val resellerArrayList = ArrayList<Reseller>()
    private val generalNewsArrayList = ArrayList<TNGeneralNews>()
    private val offersArrayList = ArrayList<TNOfferNews>()
    private val freeTimeArrayList = ArrayList<TNFreeTimeNews>()
    private val mpxStations = ArrayList<MpxStation>()
    /**
     * Filled lazily by getMpxStationList from mpxStations; the list below holds the same stations
     * without the codes S01139 and S01146.
     */
    private val mpxStationList = ArrayList<TNStation>()
    private val mpxStationListExcludedT1T2 = ArrayList<TNStation>()
    private val breakingNews = ArrayList<TNBreakingNews>()

    private val stationClient =
        buildClient(
            miaClient,
            miaUrl,
            StationRestInterface::class
        ) as StationRestInterface
    private var stationRepository = StationRepository(stationClient)

    private val stationServicesArrayList = ArrayList<StationService>()
    private val ticketOfficesArrayList = ArrayList<TicketOffice>()
    private val customerCaresArrayList = ArrayList<CustomerCare>()
    private val substitutiveBusArrayList = ArrayList<SubstitutiveBus>()
    private var carnetList: CarnetList? = CarnetList()
    private var stibmZones = ArrayList<StibmZone>()
    var profileLevel = "1"
    val lineNewsHashMap = HashMap<String, TNLineNews?>()
    /**
     * Keyed by language code, as getRule looks up the device language and then "it".
     */
    val ruleHashMap = HashMap<String, TNRule>()
    val banners = HashMap<String, HomeBanner>()

    /**
     * Null or empty input leaves the current breaking news untouched, unlike most other
     * clearAndAdd methods, which clear first.
     */
    fun clearAndAddBreakingNews(news: List<TNBreakingNews>?) {
        news?.let {
            if (it.isNotEmpty()) {
                breakingNews.clear()
                breakingNews.addAll(it)
            }
        }
    }

    /**
     * Replaces the cached carnet list, null included; getCarnetList may overwrite it again from
     * the database.
     */
    fun clearAndAddCarnetList(carnetList: CarnetList?) {
        this.carnetList = carnetList
    }

    /**
     * A null list still clears the cache and leaves it empty; resellers and ticket offices behave
     * the same way.
     */
    fun clearAndAddCustomerCares(customerCares: List<CustomerCare>?) {
        customerCaresArrayList.clear()
        customerCares?.let {
            customerCaresArrayList.addAll(it)
        }
    }

    fun clearAndAddFreeTime(news: List<TNFreeTimeNews>) {
        freeTimeArrayList.clear()
        freeTimeArrayList.addAll(news)
    }

    fun clearAndAddGeneralNews(news: List<TNGeneralNews>) {
        generalNewsArrayList.clear()
        generalNewsArrayList.addAll(news)
    }

    fun clearAndAddGeofencePoints(
        newPoints: HashMap<String, Geofence>
    ) {
        geofencePointsList = newPoints
    }

    fun clearAndAddLines(lines: List<TNLine>) {
        lineArrayList.clear()
        lineArrayList.addAll(lines)
    }

    fun clearAndAddMxpStations(stations: List<MpxStation>) {
        mpxStations.clear()
        mpxStations.addAll(stations)
    }

    fun clearAndAddOffers(news: List<TNOfferNews>) {
        offersArrayList.clear()
        offersArrayList.addAll(news)
    }

    fun clearAndAddReseller(reseller: List<Reseller>?) {
        resellerArrayList.clear()
        reseller?.let {
            resellerArrayList.addAll(it)
        }
    }

    fun clearAndAddStationServices(stationServices: List<StationService>) {
        stationServicesArrayList.clear()
        stationServicesArrayList.addAll(stationServices)
    }

    fun clearAndAddStations(stations: List<TNStation>) {
        stationArrayList.clear()
        stationArrayList.addAll(stations)
    }

    fun clearAndAddStibmZones(stibmZones: List<StibmZone>) {
        this.stibmZones.clear()
        this.stibmZones.addAll(stibmZones)
    }

    fun clearAndAddSubstitutiveBusses(substitutiveBusses: List<SubstitutiveBus>) {
        substitutiveBusArrayList.clear()
        substitutiveBusArrayList.addAll(substitutiveBusses)
    }

    fun clearAndAddTicketOffices(ticketOffices: List<TicketOffice>?) {
        ticketOfficesArrayList.clear()
        ticketOffices?.let {
            ticketOfficesArrayList.addAll(it)
        }
    }

    fun hasAlreadyMi1Mi3TicketOrPass(): Boolean {
        return false
    }

    /**
     * Considers global items only and picks the one with the largest startTimestamp; null when
     * there are none.
     */
    fun getAlertNews(): TNBreakingNews? {
        return breakingNews.filter { it.isGlobal }.maxByOrNull { it.startTimestamp }
    }

    fun getBanner(page: String): HomeBanner? {
        return banners[page]
    }

    /**
     * With an application, reloads the table and caches its first row, or null when the table is
     * empty; the application must be a TNApplication or the cast throws. Without one, it returns
     * whatever is cached.
     */
    @Throws(Exception::class)
    fun getCarnetList(application: Application?): CarnetList? {
        application?.let {
            val list = (application as TNApplication).getDao(CarnetList::class.java).queryForAll()
            carnetList = if (list != null && list.size > 0) list[0] as CarnetList else null
        }
        return carnetList
    }

    /**
     * Maps each Station to the cached TNStation with the same mirCode and drops those with no
     * match, meta stations included, since that lookup leaves them out.
     */
    fun getCustomStationArrayList(customStationList: ArrayList<Station>): ArrayList<TNStation> {
        return ArrayList(customStationList.mapNotNull {
            getStationFromMIRCode(it.mirCode)
        })
    }

    fun getGeofencePointsById(id: String): Geofence? {
        // Returns null when the map was never set, is empty or lacks the id.
        return if (null != geofencePointsList && geofencePointsList?.isNotEmpty() == true
            && geofencePointsList?.keys?.contains(id) == true
        )
            geofencePointsList!![id]
        else null
    }

    fun getLineArrayList(): List<TNLine> {
        // Returns a copy, so callers cannot change the cache through it.
        return lineArrayList.map { it }
    }

    fun getLineFromCode(code: String): TNLine? {
        // Matches the code against the line name; the first match wins.
        return lineArrayList.map { it }.firstOrNull { it.name == code }
    }

    fun getLinesFromCodes(codes: ArrayList<String>): ArrayList<TNLine> {
        // The result follows the order of codes: unknown codes are dropped and a repeated code
        // yields the line twice.
        return ArrayList(codes.mapNotNull { code -> lineArrayList.find { line -> line.name == code } })
    }

    fun getMpxStationList(
        excludeT1T2: Boolean,
        application: Application
    ): ArrayList<TNStation> {
        // Built only while mpxStationList is empty, so later calls return the lists built first
        // even if clearAndAddMxpStations runs again; if the station cache is still empty, nothing
        // is added and the next call tries again.
        if (mpxStationList.size == 0) {
            mpxStationListExcludedT1T2.clear()
            mpxStations.forEach {
                val station: TNStation? = getStationFromMIRCode(it.mirCode)
                station?.let { tnStation: TNStation? ->
                    mpxStationList.add(tnStation!!)
                    // These two codes are left out of the excluded list only; they stay in
                    // mpxStationList.
                    if (it.mirCode != "S01139" && it.mirCode != "S01146") {
                        mpxStationListExcludedT1T2.add(tnStation)
                    }
                }
            }
        }
        // Returns the cached lists themselves, not copies.
        return if (excludeT1T2) mpxStationListExcludedT1T2 else mpxStationList
    }

    /**
     * Null without fine-location permission or when there are no non-meta stations.
     */
    fun getNearestStation(application: Application): TNStation? {
        if (ContextCompat.checkSelfPermission(
                application.applicationContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The TreeSet orders stations with the distance comparator, so its first element is a
            // closest one; stations the comparator rates equal collapse into one, which still
            // leaves a closest station first.
            val sortedStationTreeSet =
                TreeSet<TNStation>(TNStationDistanceComparator(application.applicationContext))
            sortedStationTreeSet.addAll(getStationArrayList(false))

            if (sortedStationTreeSet.size > 0) {
                return sortedStationTreeSet.toTypedArray()[0]
            }
        }
        return null
    }

    fun getResellerFromMIRCode(mirCode: String): ArrayList<Reseller> {
        // All resellers at the station in cache order, or an empty list when none.
        return ArrayList(resellerArrayList.filter { reseller -> reseller.mirCode == mirCode })
    }

    /**
     * Example: with device language "en" and only an "it" rule stored, the first lookup gives null
     * and the Italian rule is returned; the result is null only when neither exists.
     */
    fun getRule(context: Context): TNRule? {
        val lang = context.resources.configuration.locale.language
        val rule = try {
            ruleHashMap[lang]
        } catch (e: Exception) {
            null
        }
        // Fall back to the Italian rule when none exists for the device language
        return rule ?: try {
            ruleHashMap["it"]
        } catch (e: Exception) {
            null
        }
    }

    fun getSortedFreeTimeArrayList(language: String?): ArrayList<TNFreeTimeNews> {
        val now = System.currentTimeMillis()
        // Drops items whose endDate, taken as a Long, is not after now, then groups the rest by
        // language.
        val map = freeTimeArrayList.filter { it.endDate.toLong() > now }.groupBy { it.language }
        // Example: for "de" with only "it" and "en" items left, the Italian items are used; with
        // no "it" items either, the result is empty.
        val sortingData = map[language]
            ?: (map["it"] ?: emptyList())
        // Latest end date first.
        return ArrayList(sortingData.sortedByDescending { it.endDate.toLong() })
    }

    fun getSortedGeneralNewsArrayList(language: String?): ArrayList<TNGeneralNews> {
        // A null language is treated as Italian before the lookup.
        val lang = language ?: "it"
        val now = System.currentTimeMillis()
        val map = generalNewsArrayList.filter { it.endDate > now }.groupBy { it.language }
        val sortingData = map[lang] ?: (map["it"] ?: emptyList())
        // Unlike the other news getters, this one sorts by date, newest first, after filtering by
        // endDate.
        return ArrayList(sortingData.sortedByDescending { it.date })
    }

    fun getSortedOfferArrayList(language: String): ArrayList<TNOfferNews> {
        val now = System.currentTimeMillis()
        val map = offersArrayList.filter { it.endDate.toLong() > now }.groupBy { it.language }
        val sortingData = map[language]
            ?: (map["it"] ?: emptyList())
        return ArrayList(sortingData.sortedByDescending { it.endDate.toLong() })
    }

    fun getStationArrayList(includeMetaStations: Boolean): List<TNStation> {
        // When the cache is empty the reload runs on the IO dispatcher and this call returns at
        // once, so the caller gets an empty list; the new list is assigned on the main dispatcher.
        // A failed response leaves the cache empty, and each later call on an empty cache starts
        // another reload.
        if(stationArrayList.isEmpty()) {
            // No stations cached: reload them in the background and report the missing data
            CoroutineScope(Dispatchers.IO).launch {
                val response = stationRepository.getStations()
                if (response.status == Status.SUCCESS) {
                    val data = response.data?.map { it.toTNStation() }
                    withContext(Dispatchers.Main) {
                        stationArrayList = ArrayList<TNStation>()
                        data?.forEach { stationArrayList.add(it) }
                    }
                }
            }
            // Recorded every time the cache is found empty, whether or not the reload later
            // succeeds.
            FirebaseCrashlytics.getInstance().recordException(Throwable("MKTABLE Error -> Station"))
        }
        // Both branches return a new list, so a later reload does not change what the caller
        // holds.
        return if (includeMetaStations) stationArrayList.map { it } else {
            stationArrayList.filter {
                !it.metaStation
            }
        }
    }

    /**
     * Distance in meters from the best known user location to the nearest station; 10000 when
     * either location is unavailable.
     */
    fun getStationDistance(application: Application): Float {
        val userLocation = TNUtils.getBestLocation(application.applicationContext)
        val nearestStationLocation = getNearestStation(application)?.location?.getLocation()
        return if (userLocation != null && nearestStationLocation != null) {
            userLocation.distanceTo(nearestStationLocation)
        } else 10000f
    }

    /**
     * Keeps non-meta stations whose ticket office with the same mirCode allows online pass
     * activation and whose locIdSbme is above zero; a station with no ticket office is excluded.
     */
    fun getStationEnabledForPassActivation(application: Application): ArrayList<TNStation> {
        return ArrayList(getStationArrayList(false).filter {
            if (it.metaStation) {
                false
            } else {
                // Throws if a non-meta station has a null mirCode.
                val mirCode = it.mirCode!!
                val ticketOffice =
                    ticketOfficesArrayList.firstOrNull { ticketOffice -> ticketOffice.mirCode == mirCode }
                // The Elvis operator binds tighter than &&, so a missing office counts as false
                // before the locIdSbme check.
                ticketOffice?.passActivationOnline ?: false && it.locIdSbme > 0
            }
        })
    }

    fun getStationFromLocIdCode(locId: String?): TNStation? {
        // Compares locIdSbme as text, so "42" matches 42; reads the cache directly, meta stations
        // included, without starting a reload.
        return stationArrayList.map { it }.firstOrNull { it.locIdSbme.toString() == locId }
    }

    fun getStationFromMIRCode(mirCode: String?): TNStation? {
        // Goes through getStationArrayList(false), so meta stations never match and an empty cache
        // starts a reload; a null mirCode matches nothing.
        return getStationArrayList(false).firstOrNull { it.mirCode?.let { code -> code == mirCode } == true }
    }

    fun getStationFromName(name: String): TNStation? {
        // Case-insensitive name match over all cached stations, meta ones included.
        return stationArrayList.map { it }.firstOrNull { it.name.equals(name, true) }
    }

    fun getStationServices(mirCode: String): StationService? {
        return stationServicesArrayList.firstOrNull { it.mirCode == mirCode }
    }

    fun getStibmZones(): List<StibmZone>? {
        // Returns the cached list itself, not a copy.
        return stibmZones
    }

    fun getSubstitutiveBusList(mirCode: String): ArrayList<SubstitutiveBus> {
        return ArrayList(substitutiveBusArrayList.filter { it.mirCode == mirCode })
    }

    /**
     * Returns at most two stations, S01139 first and then S01146.
     */
    fun getT1T2StationArrayList(application: Application): ArrayList<TNStation> {
        val stationArrayList = ArrayList<TNStation>()
        // A station that is missing is left out, for example while the station cache is still
        // empty or loading.
        getStationFromMIRCode("S01139")?.let { stationArrayList.add(it) }
        getStationFromMIRCode("S01146")?.let { stationArrayList.add(it) }
        return stationArrayList
    }
}
