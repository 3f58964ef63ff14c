package it.dalrodor.app.helper

import android.content.Context
import com.j256.ormlite.dao.Dao
import eu.zentetix.mkbaas.core.MKDatabaseExtension
import eu.zentetix.mkbaas.core.MKObject
import it.dalrodor.app.entity.Ticket
import it.dalrodor.app.model.TNBreakingNews
import it.dalrodor.app.model.TNDisabledInfo
import it.dalrodor.app.model.TNFreeTimeNews
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.model.TNPass
import it.dalrodor.app.model.TNReseller
import it.dalrodor.app.model.TNStation
import it.dalrodor.app.model.TNTicket
import it.dalrodor.app.utils.TNUtils
import java.util.Date

/**
 * Read access to the data the start-up sync stores: the legacy station list ("stazioni"), the
 * resellers, the support text for disabled travellers and the user's tickets and passes from the
 * local database; lines, news and offers from the TNDataManager cache.
 */
@Deprecated("")
class StationHelper private constructor() {

    /**
     * The instance is created on first access of Holder.
     */
    object Holder {
        @JvmStatic
        val instance = StationHelper()
    }

    // --------------------------------------------------
    // Stations
    // --------------------------------------------------

    /**
     * All stations; meta stations (groups of stations of one city) only when asked for.
     */
    fun getStations(includeMetaStations: Boolean): List<TNStation> =
        all(TNStation::class.java).filter { includeMetaStations || !it.isMetaStation }

    /**
     * A null code gives null. The match ignores case and never returns a meta station.
     */
    fun getStationByMirCode(mirCode: String?): TNStation? =
        mirCode?.let { code -> getStations(false).firstOrNull { it.mirCode.equals(code, ignoreCase = true) } }

    fun findStation(mirCode: String?): TNStation? = getStationByMirCode(mirCode)

    fun getStation(mirCode: String?): TNStation? = getStationByMirCode(mirCode)

    fun getByCode(code: String?): TNStation? = getStationByMirCode(code)

    /**
     * Matches meta stations only, ignoring case.
     */
    fun findMetaStation(mirCode: String): TNStation? =
        getStations(true).firstOrNull { it.isMetaStation && it.mirCode.equals(mirCode, ignoreCase = true) }

    fun containsStation(mirCode: String?): Boolean = getStationByMirCode(mirCode) != null

    /**
     * The station nearest to the user's last known position, or null without a position.
     */
    fun getNearest(context: Context): TNStation? {
        val userLocation = TNUtils.getBestLocation(context) ?: return null
        // Null also when no station is stored, because minByOrNull returns null on an empty list.
        return getStations(false).minByOrNull { userLocation.distanceTo(it.location) }
    }

    /**
     * The match is exact and case-sensitive, unlike the station lookups; a null code matches
     * resellers whose mirCode is null.
     */
    fun getResellers(mirCode: String?): ArrayList<TNReseller> =
        ArrayList(all(TNReseller::class.java).filter { it.mirCode == mirCode })

    /**
     * The support text in the device language, else the Italian one.
     */
    fun loadDisabledInfo(context: Context): TNDisabledInfo? {
        val infos = all(TNDisabledInfo::class.java)
        // Compared against the two-letter language code, for example "it" or "en".
        val language = context.resources.configuration.locale.language
        return infos.firstOrNull { it.language == language } ?: infos.firstOrNull { it.language == "it" }
    }

    // --------------------------------------------------
    // Lines and news
    // --------------------------------------------------

    fun getLines(): List<TNLine> = TNDataManager.getInstance().getLineArrayList()

    fun getOfferNews(language: String): ArrayList<TNOfferNews> =
        TNDataManager.getInstance().getSortedOfferArrayList(language)

    fun offers(language: String): ArrayList<TNOfferNews> = getOfferNews(language)

    fun getFreeTimeNews(language: String?): ArrayList<TNFreeTimeNews> =
        TNDataManager.getInstance().getSortedFreeTimeArrayList(language)

    fun getFreetimeNews(language: String?): ArrayList<TNFreeTimeNews> = getFreeTimeNews(language)

    fun freeTimeNews(language: String?): ArrayList<TNFreeTimeNews> = getFreeTimeNews(language)

    fun breakingNews(): TNBreakingNews? = TNDataManager.getInstance().getAlertNews()

    // --------------------------------------------------
    // Tickets
    // --------------------------------------------------

    /**
     * One card per PNR of the stored ticket orders, then one per stored pass.
     */
    fun getTickets(): ArrayList<Ticket> {
        val tickets = ArrayList<Ticket>()
        for (order in all(TNTicket::class.java)) {
            // An order whose PNR list is null adds no card.
            order.pnrArrayList?.forEach { tickets.add(Ticket(order, it)) }
        }
        all(TNPass::class.java).forEach { tickets.add(Ticket(it)) }
        return tickets
    }

    fun getAvailableTickets(): List<Ticket> {
        // One instant is used for every ticket, so all of them are judged against the same time.
        val now = Date()
        return getTickets().filter { it.isAvailable(now) }
    }

    /**
     * Any failure, such as a missing table, reads as no data rather than an error.
     */
    private fun <T : MKObject> all(clazz: Class<T>): List<T> = try {
        MKDatabaseExtension.getInstance().getDao<Dao<T, String>, T>(clazz).queryForAll()
    } catch (e: Exception) {
        emptyList()
    }

    companion object {
        @JvmStatic
        fun getInstance(): StationHelper = Holder.instance
    }
}
