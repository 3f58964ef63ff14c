/*
 * Covers two screens that are launched directly, without the start-up flow. MapActivity takes a
 * station as a JSON extra and shows its upper-case name as "Monza" in the title with the address
 * as the toolbar subtitle. TNDisabledInfoActivity reads TNDisabledInfo rows through the ORMLite
 * DAO that TNApplication hands out; the test creates the table, stores an Italian and an English
 * row, and expects the WebView to hold only the English text because the device language is
 * English.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.table.TableUtils
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.TNDisabledInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The station map and the stored disabled-traveller page. */
@RunWith(RobolectricTestRunner::class)
class MapDiscoveryScreensTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the running test.
     */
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
    fun disabledInfoShowsTheStoredTextOfTheDeviceLanguage() {
        // The DAO comes from the application, so the rows land in the same database the activity
        // reads.
        val dao = TNApplication.getInstance().getDao<BaseDaoImpl<TNDisabledInfo, String>, TNDisabledInfo>(TNDisabledInfo::class.java)
        // Makes sure the table exists so the two inserts below have somewhere to go.
        TableUtils.createTableIfNotExists(dao.connectionSource, dao.tableConfig)
        // Each row's id matches its language code; only the "en" one should be shown.
        dao.create(Gson().fromJson("""{"id":"it","language":"it","text":"<p>Assistenza</p>"}""", TNDisabledInfo::class.java))
        dao.create(Gson().fromJson("""{"id":"en","language":"en","text":"<p>Assistance</p>"}""", TNDisabledInfo::class.java))
        val page = Robolectric.buildActivity(TNDisabledInfoActivity::class.java).setup().get()
        // The WebView shadow keeps the HTML last passed to loadDataWithBaseURL, which is how the
        // page's content is read without rendering it.
        val html = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("<p>Assistance</p>") && !html.contains("Assistenza"))
    }
}
