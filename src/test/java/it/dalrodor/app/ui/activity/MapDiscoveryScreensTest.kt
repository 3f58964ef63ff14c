package it.dalrodor.app.ui.activity

import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.table.TableUtils
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNDisabledInfo
import it.dalrodor.app.model.TNFreeTimeNews
import it.dalrodor.app.model.TNReadNews
import it.dalrodor.app.ui.fragment.TNFreeTimeDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Jobs 29, 32, 33: the station map, the Discovery list with its free-time detail, and the stored disabled-traveller page. */
@RunWith(RobolectricTestRunner::class)
class MapDiscoveryScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun mapIsTitledWithTheStationAndItsAddress() {
        val c = MapActivity::class.java
        val map = Robolectric.buildActivity(c, Intent(app, c).putExtra("ARG_STATION", """{"name":"MONZA","address":"Via Arosio 1"}""")).setup().get()
        assertEquals("Monza", map.title)
        assertEquals("Via Arosio 1", map.findViewById<Toolbar>(R.id.toolbar).subtitle)
    }

    @Test
    fun discoveryListsTheValidFreeTimeNewsAndOpensTheTappedOne() {
        val dao = TNApplication.getInstance().getDao<BaseDaoImpl<TNReadNews, String>, TNReadNews>(TNReadNews::class.java)
        TableUtils.createTableIfNotExists(dao.connectionSource, dao.tableConfig)
        fun news(id: String, title: String, end: Long) = Gson().fromJson(
            """{"id":"$id","title":"$title","description":"<p>Sconto</p>","language":"en","sealable":true,"endDate":$end,"createdAt":1700000000000}""",
            TNFreeTimeNews::class.java)
        val now = System.currentTimeMillis()
        TNDataManager.getInstance().clearAndAddFreeTime(listOf(news("a", "Gita al lago", now + 86_400_000), news("b", "Finita", now - 1000)))
        val discovery = Robolectric.buildActivity(DiscoveryActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = discovery.findViewById<RecyclerView>(R.id.rv__list)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val detail = discovery.supportFragmentManager.findFragmentById(R.id.fragment_container) as TNFreeTimeDetailFragment
        val html = shadowOf(detail.requireView().findViewById<WebView>(R.id.binding_view)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Gita al lago") && html.contains("<p>Sconto</p>") && html.contains("Acquista"))
        assertFalse(html, Regex("%[A-Z]+%").containsMatchIn(html))
    }

    @Test
    fun disabledInfoShowsTheStoredTextOfTheDeviceLanguage() {
        val dao = TNApplication.getInstance().getDao<BaseDaoImpl<TNDisabledInfo, String>, TNDisabledInfo>(TNDisabledInfo::class.java)
        TableUtils.createTableIfNotExists(dao.connectionSource, dao.tableConfig)
        dao.create(Gson().fromJson("""{"id":"it","language":"it","text":"<p>Assistenza</p>"}""", TNDisabledInfo::class.java))
        dao.create(Gson().fromJson("""{"id":"en","language":"en","text":"<p>Assistance</p>"}""", TNDisabledInfo::class.java))
        val page = Robolectric.buildActivity(TNDisabledInfoActivity::class.java).setup().get()
        val html = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("<p>Assistance</p>") && !html.contains("Assistenza"))
    }
}
