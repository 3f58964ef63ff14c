package it.dalrodor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse
import it.dalrodor.app.model.network.bookmarks.Train
import it.dalrodor.app.ui.fragments.search.SearchLineFragment
import it.dalrodor.app.ui.fragments.search.SearchTrainFragment
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.lanrotor.repository.repositories.station.TNStation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/** Job 31: the real-time screens (stations, trains, lines, traffic, favourite trains) as the home cards open them. */
@RunWith(RobolectricTestRunner::class)
class RealTimeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    private fun <T : Activity> launch(c: Class<T>, intent: Intent = Intent(app, c)): T =
        Robolectric.buildActivity(c, intent).setup().get()

    private fun station(mir: String, name: String) = TNStation().apply { mirCode = mir; this.name = name }

    @Test
    fun stationSearchListsTheCachedStationsAndOpensTheTappedOne() {
        TNDataManager.getInstance().clearAndAddStations(listOf(station("S01700", "MILANO CENTRALE"), station("S01322", "MONZA")))
        val search = launch(SearchActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.rv__search_station_results)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv__name)?.text?.contains("MONZA", true) == true }
        row.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(TNStationDetailActivity::class.java.name, next.component!!.className)
        assertEquals("S01322", Gson().fromJson(next.getStringExtra("ARG_STATION"), TNStation::class.java).mirCode)
    }

    @Test
    fun trafficShowsTheLinesPageAndTrainSearchItsSearch() {
        val traffic = launch(TNTrafficActivity::class.java)
        assertEquals(1, traffic.pager.adapter!!.count)
        assertEquals(traffic.getString(R.string.tab__traffic_lines), traffic.pager.adapter!!.getPageTitle(0))
        assertTrue(traffic.supportFragmentManager.fragments.any { it is SearchLineFragment })

        val trains = launch(TNTrainSearchActivity::class.java)
        assertTrue(trains.supportFragmentManager.fragments.any { it is SearchTrainFragment })
    }

    @Test
    fun lineDetailLoadsTheLineFromTheServerAndShowsItsName() {
        ReplacementServer.start()
        val line = Gson().fromJson("""{"name":"L01","description":"milano-monza-como"}""", TNLine::class.java)
        val c = TNLineDetailActivity::class.java
        val detail = launch(c, Intent(app, c).putExtra("ARG_LINE", Gson().toJson(line)))
        val end = System.currentTimeMillis() + 20_000
        while (detail.findViewById<RecyclerView>(R.id.rv__passes) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
        }
        assertEquals("Milano Monza Como", detail.findViewById<TextView>(R.id.tv__toolbar_title).text.toString())
        assertTrue(TNDataManager.getInstance().lineNewsHashMap.containsKey("L01"))
    }

    @Test
    fun favouriteTrainsAreListedForEditing() {
        val train = Gson().fromJson("""{"id":"7","code":"2615","label":"R 2615","push":true,"dep_time":"08:15:00","arr_time":"09:02:00","arr_station":{"name":"Como"}}""", Train::class.java)
        TNBookmarkManager.getInstance().saveLocalBookmarks(BookmarkResponse(arrayListOf(), arrayListOf(train), arrayListOf()), app)
        val manager = launch(TNTrainBookmarkManagerActivity::class.java)
        val list = manager.findViewById<RecyclerView>(R.id.rv__bookmarks)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("08:15", list.getChildAt(0).findViewById<TextView>(R.id.tv__train_time).text.toString())
    }
}
