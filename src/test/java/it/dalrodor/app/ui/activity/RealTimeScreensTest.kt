/*
 * Drives the real-time screens through Robolectric as a user would. Each test starts at the home
 * through HostStart.toHome, opens screens by clicking views, and checks texts read from the rows
 * against data served by ReplacementServer, which an @After stops. Waiting goes through
 * HostStart.await with lambdas that return null until the wanted view or data is there and then
 * return it, so later steps use that result directly. Private helpers at the end replay common
 * steps: opening the station search, RE 10812's detail, and a station with an empty board. They
 * also read ListView boards as one list of texts per row. One test redirects network calls through
 * a system property and restores it in a finally block.
 */
package it.dalrodor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity
import it.dalrodor.app.ui.fragment.TNStationDetailNewsFragment
import it.dalrodor.app.ui.fragment.TNStationDetailTimeTableFragment
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.dalrodor.app.ui.stationDetail.services.ResellerActivity
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.core.network.ServerRedirectInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer
import java.util.concurrent.atomic.AtomicBoolean

/** The real-time screens from the start: stations and their departures, trains, lines and traffic (the server's timetable and collections). */
@RunWith(RobolectricTestRunner::class)
class RealTimeScreensTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun stationSearchOpensTheStationWithItsDepartureBoard() {
        val home = HostStart.toHome()
        val search = openStationSearch(home)
        // the station's zone, as cloud.mp.example's /stibm_zones knows it
        val list = search.findViewById<RecyclerView>(R.id.rv__search_station_results)
        // Each call reads the rows laid out at that moment and matches a whole text, ignoring
        // case. It gives null while the station's row is not shown.
        val row = { name: String -> HostStart.laidOutRows(list).firstOrNull { row -> texts(row).any { it.equals(name, true) } } }
        val monza = HostStart.await("Monza in the list") { row("MONZA") }
        // The zone can arrive after the row, so the same row's texts are read again until one of
        // them is exactly Mi4.
        HostStart.await("Monza's zone") { texts(monza).takeIf { "Mi4" in it } }
        // the stars of four other stations: the server's limit (appconfiguration max_station_bookmark)
        listOf("MILANO CENTRALE", "SEREGNO", "COMO S. GIOVANNI", "LECCO").forEach { row(it)!!.findViewById<View>(R.id.rl__bookmark).performClick() }
        // The four starred stations are stored, and Monza is not among them yet.
        assertEquals(4, TNBookmarkManager.getInstance().getFavouriteStationsIds(search).size)
        row("MONZA")!!.performClick()
        val station = HostStart.nextScreen(search, TNStationDetailActivity::class.java)
        // The detail screen's title uses the station's mixed-case name, not the upper-case name of
        // the search row.
        assertEquals("Monza", station.title)

        // departures from now on: 2551 to Como (5' late, platform 3), 10812 to Lecco, ...; not 2549, gone 17 minutes ago
        val board = HostStart.await("the departures") { timetable(station, 1)?.takeIf { it.size > 1 } }
        // A row matches only if one of its texts equals the train label exactly.
        val first = board.first { "REG 2551" in it }
        // containsAll compares whole texts, so the platform must be a text of exactly 3.
        assertTrue(first.toString(), first.containsAll(listOf("Como S. Giovanni", "+5'", "3")))
        // The check for 2549 is looser: it looks for the number inside any text of any row.
        assertTrue(board.toString(), board.any { "RE 10812" in it && "Lecco" in it } && board.none { row -> row.any { "2549" in it } })

        // a fifth star: the app's message, and Monza is not added
        shadowOf(station).clickMenuItem(R.id.menu_item__favourite)
        // The dialog is found as the latest one shown, and its texts must include the limit
        // message.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(station.getString(R.string.BookmarkMaxStationsMessage)))
        // S01322 is the code under which the other tests look up Monza's services and sellers.
        assertFalse(TNBookmarkManager.getInstance().getFavouriteStationsIds(station).contains("S01322"))
    }

    @Test
    fun stationInfoTabShowsItsOfficesSellersBusesAndNews() {
        val home = HostStart.toHome()
        // The POST_START sync is started before waiting on the data manager that it fills.
        HostStart.postStart()
        // Waits until both the services and a non-empty seller list are stored for the station.
        HostStart.await("the station services and sellers of the POST_START sync") {
            TNDataManager.getInstance().getStationServices("S01322")?.takeIf { TNDataManager.getInstance().getResellerFromMIRCode("S01322").isNotEmpty() }
        }
        val search = openStationSearch(home)
        HostStart.await("Monza") { HostStart.laidOutRows(search.findViewById(R.id.rv__search_station_results)).firstOrNull { row -> texts(row).any { it.equals("MONZA", true) } } }.performClick()
        val station = HostStart.nextScreen(search, TNStationDetailActivity::class.java)
        // Index 2 is the station's third tab.
        station.findViewById<ViewPager>(R.id.pager).currentItem = 2
        // GET /v2/ticket-offices/?mir_code=S01322: Monza's ticket office (type TN) with its notice
        val offices = HostStart.await("the ticket office") { station.findViewById<RecyclerView>(R.id.rv__offices)?.let { HostStart.laidOutRows(it) }?.takeIf { it.isNotEmpty() } }
        val office = texts(offices[0])
        // The office row must hold the title text exactly and some text that contains the notice.
        assertTrue(office.toString(), station.getString(R.string.StationDetailsTnTitle) in office && office.any { "Biglietteria chiusa la domenica." in it })
        // the BaaS substitute buses of Monza, by line
        station.findViewById<View>(R.id.ll__bus).performClick()
        val buses = HostStart.nextScreen(station, SubstituteBusActivity::class.java)
        assertTrue(texts(buses.window.decorView).toString(), texts(buses.window.decorView).containsAll(listOf("Piazza Castello, fermata autobus", "Via Arosio, fermata autobus")))
        // its sellers: GET /v2/ticket-sellers/?mir_code=S01322
        station.findViewById<View>(R.id.b__resellers).performClick()
        val sellers = HostStart.nextScreen(station, ResellerActivity::class.java)
        // All seller rows' texts are joined into one list before the check.
        val seller = HostStart.await("the sellers") { sellers.findViewById<RecyclerView>(R.id.rv__ticket_sellers).let { HostStart.laidOutRows(it) }.flatMap { texts(it) }.takeIf { it.isNotEmpty() } }
        assertTrue(seller.toString(), seller.containsAll(listOf("Edicola della stazione", "Piazza Castello 2")))
        // each opening day at the row's start, apart from its hours
        val day = HostStart.laidOutRows(sellers.findViewById(R.id.rv__ticket_sellers)).flatMap { HostStart.views(it) }.first { it.id == R.id.tv__day }
        // The day view's left edge equals its parent's left padding, so it sits at the very start
        // of the row.
        assertEquals((day.parent as View).paddingLeft, day.left)

        // Index 3 is the news tab.
        station.findViewById<ViewPager>(R.id.pager).currentItem = 3
        val news = HostStart.await("the news of Monza's lines") {
            station.supportFragmentManager.fragments.filterIsInstance<TNStationDetailNewsFragment>().firstOrNull()?.view
                ?.findViewById<ListView>(R.id.lv__timetable)?.let { listRows(it) }?.flatten()?.takeIf { it.isNotEmpty() }
        }
        assertTrue(news.toString(), "Guasto alla linea tra Monza e Seregno: ritardi fino a 20 minuti." in news)
        // the first news row at the list's width shows its date beside the status, its text below
        val newsList = HostStart.await("the news list laid out") {
            // Waits for a non-zero width, because the row below is measured against it.
            station.supportFragmentManager.fragments.filterIsInstance<TNStationDetailNewsFragment>().first().view!!.findViewById<ListView>(R.id.lv__timetable).takeIf { it.width > 0 }
        }
        // Header rows take the first adapter positions, so position headerViewsCount is the first
        // news row. For example, with one header the first news row is at position 1.
        val first = newsList.adapter.getView(newsList.headerViewsCount, null, newsList)
        // A view fresh from getView has no size, so it is measured here at the list's exact width
        // with an unbounded height.
        first.measure(View.MeasureSpec.makeMeasureSpec(newsList.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        first.layout(0, 0, newsList.width, first.measuredHeight)
        // After layout, the date must have text and a real width beside the status.
        assertTrue(first.findViewById<TextView>(R.id.tv__date).run { text.isNotEmpty() && width > 0 })
    }

    @Test
    fun aDepartureOpensItsTrainAndAFavouriteTrainIsSearchedByNumber() {
        val home = HostStart.toHome()
        // GET /train/10812: from Milano Centrale to Lecco in 45'
        val train = openTrain10812(home)
        // On this screen the departure station's name is shown in tv__depsrture_train_number.
        HostStart.await("the train") { train.findViewById<TextView>(R.id.tv__depsrture_train_number)?.text?.takeIf { it.isNotEmpty() } }
        assertEquals("Milano Centrale", train.findViewById<TextView>(R.id.tv__depsrture_train_number).text.toString())
        assertEquals("Lecco", train.findViewById<TextView>(R.id.tv__arrival_train_number).text.toString())
        // Stars the train, which the home card checks below.
        shadowOf(train).clickMenuItem(R.id.menu_item__favourite)
        // its stops tab: the train's stops with their times and platforms, in the list that the screen lays out
        train.findViewById<ViewPager>(R.id.vp__content).currentItem = 1
        // Looks through the whole window for the first rv__passes that is shown and has a height,
        // then reads the texts of its laid-out children.
        HostStart.await("the first stop, its time and platform") {
            (HostStart.views(train.window.decorView).firstOrNull { it.id == R.id.rv__passes && it.isShown && it.height > 0 } as RecyclerView?)
                ?.let { stops -> (0 until stops.childCount).flatMap { texts(stops.getChildAt(it)) } }?.takeIf { it.containsAll(listOf("Milano Centrale", "8")) }
        }

        // back on the home, the favourite trains card searches trains by number
        HostStart.back(home)
        // The trains card is the home row that holds the trains string as one of its texts.
        val trains = HostStart.await("the trains card") { HostStart.laidOutRows(home.findViewById(R.id.rv__list)).firstOrNull { home.getString(R.string.trains) in texts(it) } }
        // the starred train by its category and number
        assertTrue(texts(trains).toString(), "RE 10812" in texts(trains))
        trains.findViewById<View>(R.id.iv__info).performClick()
        val trainSearch = HostStart.nextScreen(home, TNTrainSearchActivity::class.java)
        // the search icon of the toolbar opens the number field
        val icon = HostStart.await("the search icon") { find(trainSearch.window.decorView, Toolbar::class.java)?.menu?.findItem(R.id.menu_search) }
        icon.expandActionView()
        // The expanded action view is the SearchView that takes the train number.
        val query = icon.actionView as SearchView

        // a number that no train has: the app's no-result message
        query.setQuery("9999", true)
        // Submitting the query fills the nocontent view, which is awaited until it is visible.
        val nothing = HostStart.await("no result") { trainSearch.findViewById<View>(R.id.nocontent).takeIf { it.visibility == View.VISIBLE } }
        // The no-result view must show exactly one text.
        assertEquals(listOf(trainSearch.getString(R.string.no_result)), texts(nothing))

        query.setQuery("2554", true)
        val found = HostStart.nextScreen(trainSearch, TNTrainDetailActivity::class.java)
        HostStart.await("train 2554") { found.findViewById<TextView>(R.id.tv__depsrture_train_number)?.text?.takeIf { it.isNotEmpty() } }
        // Train 2554 runs the other way, from Como to Milano Centrale.
        assertEquals("Como S. Giovanni", found.findViewById<TextView>(R.id.tv__depsrture_train_number).text.toString())
        assertEquals("Milano Centrale", found.findViewById<TextView>(R.id.tv__arrival_train_number).text.toString())
    }

    /** A rotation while a train shows its news tab: the screen is rebuilt and shows the train again. */
    @Test
    fun aTrainOnItsNewsTabIsShownAgainAfterARotation() {
        val train = openTrain10812(HostStart.toHome())
        // Index 3 is the train's news tab.
        HostStart.await("the train") { train.findViewById<ViewPager>(R.id.vp__content) }.currentItem = 3
        // Runs the pending main-thread work so the tab switch has settled before the screen is
        // recreated.
        ShadowLooper.idleMainLooper()

        // ShadowActivity's controller field is made accessible and read by reflection to get the
        // ActivityController that can recreate the activity.
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(train)) as ActivityController<*>
        // recreate builds a new activity instance, and the checks below read that new one.
        val again = controller.recreate().get() as Activity
        HostStart.await("the train again") { again.findViewById<TextView>(R.id.tv__depsrture_train_number)?.text?.takeIf { it.isNotEmpty() } }
        assertEquals("Milano Centrale", again.findViewById<TextView>(R.id.tv__depsrture_train_number).text.toString())
        assertEquals("Lecco", again.findViewById<TextView>(R.id.tv__arrival_train_number).text.toString())
    }

    @Test
    fun aTrainsNextSolutionsButtonSearchesItsRouteFromItsDeparture() {
        val home = HostStart.toHome()
        val train = openTrain10812(home)

        // "Soluzioni successive": the solutions from Milano Centrale to Lecco, this train's 45' first
        HostStart.shown(train, R.id.btn__next_action).performClick()
        // The next-solutions button opens the purchase screen.
        val buy = HostStart.nextScreen(train, BuyTicketActivity::class.java)
        val durations = HostStart.await("the solutions") { HostStart.views(buy.window.decorView).filter { it.id == R.id.tv__duration && it.isShown }.takeIf { it.isNotEmpty() } }
        // The first shown duration is this train's trip of 45 minutes.
        assertEquals("0h 45m", (durations.first() as TextView).text.toString())
    }

    @Test
    fun aFavouriteLineShowsItsNewsAndTheTrafficItsLines() {
        // a returning user who starred line L01 in an earlier session
        val l01 = Gson().fromJson("""{"name":"L01","description":"milano-monza-como"}""", TNLine::class.java)
        // The line is starred before the home starts, so the home finds it already saved.
        TNBookmarkManager.getInstance().addToBookmarks(l01, RuntimeEnvironment.getApplication(), true)
        val home = HostStart.toHome()
        HostStart.postStart()
        // Waits until the sync has stored the news under the key L01.
        HostStart.await("the lines' news of the POST_START sync") { TNDataManager.getInstance().lineNewsHashMap["L01"] }
        val lines = HostStart.await("the lines card") { HostStart.laidOutRows(home.findViewById(R.id.rv__list)).firstOrNull { "Milano Monza Como" in texts(it) } }
        // The line is clicked in the card's own inner list.
        HostStart.laidOutRows(lines.findViewById(R.id.rv__list)).first { "Milano Monza Como" in texts(it) }.performClick()

        // the line's news in the BaaS collection direttrici, newest first
        val detail = HostStart.nextScreen(home, TNLineDetailActivity::class.java)
        // Waits for more than two texts, so that both news items can be compared.
        val news = HostStart.await("the line's news") { detail.findViewById<RecyclerView>(R.id.rv__passes)?.let { HostStart.laidOutRows(it) }?.flatMap { texts(it) }?.takeIf { it.size > 2 } }
        // The first news item's index must be at least 0 and below the second's. If the first is
        // missing its index is -1 and fails. If the second is missing, the range 0 until -1 is
        // empty and fails.
        assertTrue(news.toString(), news.indexOf("Guasto alla linea tra Monza e Seregno: ritardi fino a 20 minuti.") in 0 until news.indexOf("Lavori notturni tra Seregno e Como."))

        // The card's add button opens the traffic screen.
        lines.findViewById<View>(R.id.iv__add).performClick()
        val traffic = HostStart.nextScreen(home, TNTrafficActivity::class.java)
        // the rows that the screen itself lays out
        val all = HostStart.await("the lines") {
            // Only children the list has laid out are read, once the list has a height.
            traffic.findViewById<RecyclerView>(R.id.rv__list)?.takeIf { it.height > 0 }?.let { list -> (0 until list.childCount).flatMap { texts(list.getChildAt(it)) } }?.takeIf { it.size > 1 }
        }
        assertTrue(all.toString(), all.containsAll(listOf("Milano Monza Como", "Milano Monza Lecco")))
    }

    /** A station that no train calls at: back on its departures tab from another tab, the board (from the tab's cache) lists no train. */
    @Test
    fun aStationWithoutTrainsListsNoTrainAfterAnotherTab() {
        val station = openStationWithoutTrains(HostStart.toHome())
        HostStart.await("the empty board") { timetableNoContent(station) }
        // The page switches without animation, so the change happens at once.
        station.findViewById<ViewPager>(R.id.pager).setCurrentItem(2, false)
        // Waits until the departures fragment's view is destroyed, so returning to the tab builds
        // it again.
        HostStart.await("the departures tab let go") { timetableFragment(station, 1)?.view == null }
        station.findViewById<ViewPager>(R.id.pager).setCurrentItem(0, false)
        val board = HostStart.await("the board again") { timetableFragment(station, 1)?.view?.findViewById<ListView>(R.id.lv__timetable)?.takeIf { it.adapter != null } }
        ShadowLooper.idleMainLooper()
        // A count equal to the header count means no train rows. For example, one header and a
        // count of 1.
        assertEquals(board.headerViewsCount, board.adapter.count)
    }

    /** The tab holder's scroll to the top reaches a departures tab that shows no list. */
    @Test
    fun aStationWithoutTrainsTakesTheScrollToTheTop() {
        val station = openStationWithoutTrains(HostStart.toHome())
        HostStart.await("the empty board") { timetableNoContent(station) }
        // Calls the scroll-to-top hook directly on the departures fragment that shows no list.
        timetableFragment(station, 1)!!.adjustScroll(0)
        assertTrue(timetableNoContent(station)!!.isShown)
    }

    @Test
    fun aLinesNewsThatCannotBeLoadedAreNotShownAsAnEmptyList() {
        HostStart.toHome()
        // Saves the current redirect so the finally block can restore it.
        val server = System.getProperty(ServerRedirectInterceptor.PROPERTY)
        // no connection: the news query fails
        System.setProperty(ServerRedirectInterceptor.PROPERTY, "http://127.0.0.1:1")
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), TNLineDetailActivity::class.java)
                .putExtra("ARG_LINE", """{"name":"L01","description":"milano-monza-como"}""")
            // setup takes the activity through its start states, which starts the screen's query.
            val detail = Robolectric.buildActivity(TNLineDetailActivity::class.java, intent).setup().get()
            // the screen's query runs on the serial executor: this runs once it has ended
            val ended = AtomicBoolean()
            // The serial executor runs tasks one at a time in order, so this flag is set only
            // after the earlier queued query has finished.
            AsyncTask.SERIAL_EXECUTOR.execute { ended.set(true) }
            HostStart.await("the query's end") { ended.get() }
            // Runs the main-thread work that the finished query posted, before the check.
            ShadowLooper.idleMainLooper()
            // Asserts that the screen holds no rv__passes view at all after the failed query.
            assertNull(detail.findViewById<RecyclerView>(R.id.rv__passes))
        } finally {
            // Restores the saved redirect for the tests that follow.
            System.setProperty(ServerRedirectInterceptor.PROPERTY, server)
        }
    }

    // --- the user's steps

    /** Milano Centrale's departures from the station search → RE 10812's detail. */
    private fun openTrain10812(home: Activity): Activity {
        val search = openStationSearch(home)
        HostStart.await("Milano Centrale") { HostStart.laidOutRows(search.findViewById(R.id.rv__search_station_results)).firstOrNull { row -> texts(row).any { it.equals("MILANO CENTRALE", true) } } }.performClick()
        val station = HostStart.nextScreen(search, TNStationDetailActivity::class.java)
        // Waits until some row of the departures board holds RE 10812 as a whole text.
        val list = HostStart.await("the departures") { timetableList(station, 1)?.takeIf { listRows(it).any { row -> "RE 10812" in row } } }
        // Positions count the header rows, the same way performItemClick receives them.
        val position = listRows(list).indexOfFirst { "RE 10812" in it }
        // The clicked view is a fresh one built for that position. The position also serves as the
        // item id.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        return HostStart.nextScreen(station, TNTrainDetailActivity::class.java)
    }

    /** The detail of a station that no train calls at (GET /m53: an empty board). */
    private fun openStationWithoutTrains(home: Activity): Activity {
        // The station is built locally and passed as JSON in the intent's extra.
        val station = TNStation().apply { mirCode = "S01999"; name = "Varenna-Esino" }
        val intent = Intent(home, TNStationDetailActivity::class.java).putExtra("ARG_STATION", Gson().toJson(station))
        return Robolectric.buildActivity(TNStationDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Picks the board fragment by its ARG_FRAGMENT_TYPE. It gives null while no such fragment is
     * attached.
     */
    private fun timetableFragment(station: Activity, type: Int): TNStationDetailTimeTableFragment? =
        (station as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<TNStationDetailTimeTableFragment>()
            .firstOrNull { it.arguments?.getInt("ARG_FRAGMENT_TYPE") == type }

    /** The departures tab's no-content view, while it shows. */
    private fun timetableNoContent(station: Activity): View? =
        timetableFragment(station, 1)?.view?.findViewById<View>(R.id.view__nocontent_placeholder)?.takeIf { it.visibility == View.VISIBLE }

    private fun openStationSearch(home: Activity): Activity {
        HostStart.laidOutRows(home.findViewById(R.id.rv__list))
        home.findViewById<View>(R.id.ib__search_button).performClick()
        return HostStart.nextScreen(home, SearchActivity::class.java)
    }

    /** The rows of the departures (1) or arrivals (2) board of a station, each as its texts. */
    private fun timetable(station: Activity, type: Int): List<List<String>>? = timetableList(station, type)?.let { listRows(it) }

    /**
     * Gives null until the adapter has more rows than headers, so the awaits that use it wait for
     * real data.
     */
    private fun timetableList(station: Activity, type: Int): ListView? =
        (station as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<TNStationDetailTimeTableFragment>()
            .firstOrNull { it.arguments?.getInt("ARG_FRAGMENT_TYPE") == type }?.view?.findViewById<ListView>(R.id.lv__timetable)
            ?.takeIf { it.adapter != null && it.adapter.count > it.headerViewsCount }

    /**
     * Builds a view for every adapter position, headers included, and keeps its texts.
     */
    private fun listRows(list: ListView): List<List<String>> =
        (0 until list.adapter.count).map { texts(list.adapter.getView(it, null, list)) }

    private fun texts(view: View): List<String> = HostStart.texts(view)

    /**
     * Searches depth first and returns the view itself or the first match in child order.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }
}
