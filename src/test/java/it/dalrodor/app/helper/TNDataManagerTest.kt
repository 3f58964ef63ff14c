/*
 * Checks the lookups made on TNDataManager's synced data. The manager is a single shared instance
 * whose data lives for the whole process. Each test therefore replaces the relevant lists with
 * clearAndAdd* before querying, so data from other tests does not leak in.
 */
package it.dalrodor.app.helper

import android.app.Application
import com.google.gson.Gson
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.model.TicketOffice
import it.lanrotor.repository.repositories.station.TNStation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The lookups the screens make in the data of the start-up sync: stations by code, the stations
 * where a pass can be activated, the offers of the user's language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TNDataManagerTest {

    private val manager = TNDataManager.getInstance()

    /**
     * The name is set to the code, so results can be identified by either.
     */
    private fun station(mirCode: String, locId: Int, meta: Boolean = false) =
        TNStation().apply { this.mirCode = mirCode; locIdSbme = locId; metaStation = meta; name = mirCode }

    @Test
    fun passesAreActivatedOnlyAtRealStationsWhoseOfficeDoesIt() {
        manager.clearAndAddStations(listOf(station("S1", 11), station("S2", 12), station("S3", 0), station("M1", 19, meta = true)))
        manager.clearAndAddTicketOffices(listOf("S1" to true, "S2" to false, "S3" to true, "M1" to true)
            .map { TicketOffice(mirCode = it.first, passActivationOnline = it.second) })

        val app = RuntimeEnvironment.getApplication()
        // Only S1 qualifies: S2's office has online activation off, S3 has locId 0, and M1 is a
        // meta station.
        assertEquals(listOf("S1"), manager.getStationEnabledForPassActivation(app).map { it.mirCode })
        // meta stations are found by their sale code only
        assertEquals(null, manager.getStationFromMIRCode("M1"))
        // The lookup takes the code as a string, "19", and matches it against locIdSbme 19.
        assertEquals("M1", manager.getStationFromLocIdCode("19")!!.mirCode)
    }

    @Test
    fun offersInTheUserLanguageElseItalianLatestEndFirstAndExpiredLeftOut() {
        val now = System.currentTimeMillis()
        fun offer(title: String, language: String, endsIn: Long) =
            Gson().fromJson("""{"title":"$title","language":"$language","endDate":${now + endsIn}}""", TNOfferNews::class.java)
        // End offsets in ms: a +1,000,000, b +9,000,000, c -1000 (already ended), d +5,000,000 in
        // English.
        manager.clearAndAddOffers(listOf(offer("a", "it", 1000_000), offer("b", "it", 9000_000), offer("c", "it", -1000), offer("d", "en", 5000_000)))

        assertEquals(listOf("d"), manager.getSortedOfferArrayList("en").map { it.title })
        // There are no "de" offers, so Italian is used: b (later end) before a, and c left out.
        assertEquals(listOf("b", "a"), manager.getSortedOfferArrayList("de").map { it.title })
    }

    @Test
    fun aMalpensaTerminalMissingFromTheStationsIsLeftOut() {
        manager.clearAndAddStations(listOf(station("S01139", 1139)))
        val app = RuntimeEnvironment.getApplication()
        // Only S01139 is stored, so the result holds that station alone.
        assertEquals(listOf("S01139"), manager.getT1T2StationArrayList(app).map { it.mirCode })
    }
}
