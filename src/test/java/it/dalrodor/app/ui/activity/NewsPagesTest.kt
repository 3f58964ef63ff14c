package it.dalrodor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.SubstitutiveBus
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsActivity
import it.dalrodor.app.utils.TNUtils
import com.google.gson.Gson
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.table.TableUtils
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.TNReadNews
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

/** Job 29/33: the info, news, alert, offer and message screens, most of them filling the news-detail.html template. */
@RunWith(RobolectricTestRunner::class)
class NewsPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun <T : Activity> launch(c: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(c, Intent(app, c).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    private fun page(a: Activity, id: Int = R.id.webView): String =
        shadowOf(a.findViewById<WebView>(id)).lastLoadDataWithBaseURL.data

    @Test
    fun dynamicMenuPageAndGlobalNewsFillEveryPlaceholderOfTheTemplate() {
        val menu = launch(TNDynamicMenuPageActivity::class.java, "EXTRA_DYNAMIC_PAGE" to
                """{"titleEn":"Lost property","titleIt":"Oggetti smarriti","htmlEn":"<p>Ask at the desk</p>","htmlIt":"<p>Chiedi</p>"}""")
        val html = page(menu)
        // the device language is not "it": the English texts
        assertTrue(html, html.contains("Lost property") && html.contains("<p>Ask at the desk</p>"))
        assertFalse(html, Regex("%[A-Z]+%").containsMatchIn(html))

        val news = launch(TNGlobalNewsActivity::class.java, "ARG_GENERAL_NEWS" to
                """{"title":"Nuovo orario","description":"<b>Dal 10 dicembre</b>","date":1700000000000,"images":["https://img.example/a.png"]}""")
        val newsHtml = page(news)
        assertTrue(newsHtml, newsHtml.contains("<img src=\"https://img.example/a.png\""))
        assertTrue(newsHtml, newsHtml.contains("Nuovo orario") && newsHtml.contains("<b>Dal 10 dicembre</b>"))
        assertFalse(newsHtml, Regex("%[A-Z]+%").containsMatchIn(newsHtml))
    }

    @Test
    fun openedBreakingNewsIsShownAndCountsAsRead() {
        // the read-news table, as the start-up sync creates it
        val dao = TNApplication.getInstance().getDao<BaseDaoImpl<TNReadNews, String>, TNReadNews>(TNReadNews::class.java)
        TableUtils.createTableIfNotExists(dao.connectionSource, dao.tableConfig)
        val alert = launch(TNBreakingNewsDetailActivity::class.java, "ARG_ALERT" to
                """{"id_news":4711,"titolo_16":"Sciopero","testo_breve_110":"Sciopero venerdi","testo":"Treni garantiti 6-9","data_ora_inizio_validita":1700000000000}""")
        val html = page(alert, R.id.wv__alert)
        assertTrue(html, html.contains("Sciopero venerdi") && html.contains("Treni garantiti 6-9"))
        assertEquals("Sciopero", alert.findViewById<TextView>(R.id.tv__toolbar_title).text.toString())
        assertEquals(View.GONE, alert.findViewById<LinearLayout>(R.id.ll__push_message).visibility)
        assertEquals(0, TNUtils.getUnreadCount(listOf("4711"), "breaking_news"))
        assertEquals(1, TNUtils.getUnreadCount(listOf("4711", "4712"), "breaking_news"))
    }

    @Test
    fun alertDetailShowsTheAlertText() {
        val alert = launch(TNAlertDetailActivity::class.java, "ARG_ALERT" to
                """{"shortTitle":"Guasto","message":"<p>Ritardi sulla linea</p>"}""")
        assertEquals("Guasto", alert.supportActionBar!!.title)
        assertEquals("<p>Ritardi sulla linea</p>", shadowOf(alert.findViewById<WebView>(R.id.wv__alert)).lastLoadData.data)
    }

    @Test
    fun offerShowsTheBuyButtonOnlyWhenSealable() {
        fun offerPage(sealable: Boolean): String {
            val offer = Gson().fromJson("""{"title":"Gita al lago","description":"Sconto 20%","sealable":$sealable,"createdAt":1700000000000}""", TNOfferNews::class.java)
            val c = TNOffersActivity::class.java
            val a = Robolectric.buildActivity(c, Intent(app, c).putExtra("ARG_GENERAL_NEWS", offer)).setup().get()
            assertEquals("Gita al lago", a.title)
            return page(a)
        }
        val sealable = offerPage(true)
        assertTrue(sealable, sealable.contains("Acquista") && sealable.contains("Gita al lago") && sealable.contains("Sconto 20%"))
        assertFalse(offerPage(false).contains("Acquista"))
    }

    @Test
    fun substituteBusListsTheBusesOfTheStationByLine() {
        fun bus(mir: String, line: String, dest: String) = SubstitutiveBus().apply { mirCode = mir; lineName = line; destination = dest; address = "Piazzale $dest" }
        TNDataManager.getInstance().clearAndAddSubstitutiveBusses(listOf(bus("S01066", "R1", "Como"), bus("S01066", "R1", "Lecco"), bus("S09999", "R7", "Pavia")))
        val a = launch(SubstituteBusActivity::class.java, "ARG_STATION_NAME" to "Cadorna", "ARG_DEPARTURE_MIR" to "S01066")
        val lines = a.findViewById<LinearLayout>(R.id.ll__bus_list)
        assertEquals(1, lines.childCount)
        val directions = lines.getChildAt(0).findViewById<LinearLayout>(R.id.ll__direction_list)
        assertEquals(2, directions.childCount)
        assertEquals("Piazzale Lecco", directions.getChildAt(1).findViewById<TextView>(R.id.tv__address).text.toString())
    }

    @Test
    fun myMessagesShowsTheNoticeOnceAndOpensTheNotificationSettings() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val first = launch(TNMyMessageActivity::class.java)
        assertFalse(prefs.getBoolean("my_message_first_start", true))
        assertTrue(first.supportFragmentManager.fragments.any { it is TNMyMessageActivity.NotificatioDialogFragment })
        val again = launch(TNMyMessageActivity::class.java)
        assertTrue(again.supportFragmentManager.fragments.none { it is TNMyMessageActivity.NotificatioDialogFragment })
        again.findViewById<View>(R.id.rl__notification_settings).performClick()
        assertEquals(NotificationsSettingsActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
