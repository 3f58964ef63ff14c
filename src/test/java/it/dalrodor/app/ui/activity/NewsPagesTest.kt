/*
 * Checks the info, news, alert, offer and message screens in two ways. Some tests start from
 * HostStart.toHome(), which runs the start-up against ReplacementServer, then follow taps with
 * HostStart.nextScreen, await and tapNotification, reading views through HostStart.texts and
 * laidOutRows. Others build a single screen with launch() and JSON extras, then read the HTML it
 * loaded into its WebView through page(). The server is stopped after every test, and a fixed
 * device id is written to secure settings before each one.
 */
package it.dalrodor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsActivity
import it.dalrodor.app.utils.TNUtils
import org.junit.After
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
import server.ReplacementServer
import java.util.concurrent.TimeUnit

/** The info, news, alert, offer and message screens, most of them filling the news-detail.html template; alerts, messages and free time from the start. */
@RunWith(RobolectricTestRunner::class)
class NewsPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * Each pair becomes a string extra on the intent, and setup() leaves the screen resumed with
     * its views filled.
     */
    private fun <T : Activity> launch(c: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(c, Intent(app, c).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Returns the HTML last given to loadDataWithBaseURL on the WebView; R.id.webView is the
     * default, and alert screens pass R.id.wv__alert.
     */
    private fun page(a: Activity, id: Int = R.id.webView): String =
        shadowOf(a.findViewById<WebView>(id)).lastLoadDataWithBaseURL.data

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun homeShowsTheInformativeMessageAndItsBadgeTheAlertsInForce() {
        val home = HostStart.toHome() as AppCompatActivity
        // GET /v2/informative-message/: the message in force, in the device's language
        val popup = HostStart.await("the informative message") { (home.supportFragmentManager.findFragmentByTag("info_message") as DialogFragment?)?.dialog }
        // containsAll ignores order and allows other texts in the dialog, such as its buttons.
        assertTrue(HostStart.texts(popup.window!!.decorView).containsAll(listOf("Summer timetable", "Next month the train times change on lines L01 and L02.")))

        // the bell of the toolbar
        (home.findViewById<View>(R.id.notif_count).parent as View).performClick()
        // Waits for the screen the bell click asked for and returns it as a TNMyMessageActivity.
        val messages = HostStart.nextScreen(home, TNMyMessageActivity::class.java)
        // the first visit's notice: its words and its OK
        val notice = HostStart.await("the notice") { messages.supportFragmentManager.fragments.filterIsInstance<TNMyMessageActivity.NotificatioDialogFragment>().firstOrNull()?.dialog }
        // An exact list: the notice shows just these two strings, in this order.
        assertEquals(listOf(messages.getString(R.string.OnboardingNotificationDescription), messages.getString(R.string.ok)), HostStart.texts(notice.window!!.decorView))
        // GET /usernews: the alerts already in force, newest first; not tomorrow's
        val alerts = HostStart.await("the alerts") { messages.findViewById<RecyclerView>(R.id.rv__news).adapter?.let { HostStart.laidOutRows(messages.findViewById(R.id.rv__news)) } }
        // Two alerts are listed; the third one the server has, which starts tomorrow, is left out.
        assertEquals(2, alerts.size)
        // Opens the row whose texts contain "Ritardi L01", whatever its position in the list.
        alerts.first { "Ritardi L01" in HostStart.texts(it) }.performClick()
        val alert = HostStart.nextScreen(messages, TNBreakingNewsDetailActivity::class.java)
        assertTrue(page(alert, R.id.wv__alert).contains("Per un guasto alla linea tra Monza e Seregno"))
        // With both alert ids asked about under "breaking_news", opening one alert leaves a single
        // one counted as unread.
        assertEquals(1, TNUtils.getUnreadCount(listOf("1024", "1025"), "breaking_news"))
    }

    @Test
    fun discoveryListsTheFreeTimeOfThePostStartSync() {
        val home = HostStart.toHome()
        // The free-time news comes from the sync after start-up, so the test waits until the
        // English list is not empty before switching tabs; otherwise Discovery could show an empty
        // list.
        HostStart.postStart()
        HostStart.await("the free time news") { TNDataManager.getInstance().getSortedFreeTimeArrayList("en").takeIf { it.isNotEmpty() } }
        // Setting the selected item triggers the same navigation as a tap on the Discovery tab.
        home.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_discovery
        val discovery = HostStart.nextScreen(home, DiscoveryActivity::class.java)
        val list = HostStart.laidOutRows(discovery.findViewById(R.id.rv__list))
        // the English news still valid; the ended one is not listed
        assertEquals(1, list.size)
        // The row's texts become the failure message, so a mismatch shows what was actually
        // listed.
        assertTrue(HostStart.texts(list[0]).toString(), "Monza museums" in HostStart.texts(list[0]))
    }

    @Test
    fun aPushMessageShowsTheServersText() {
        HostStart.toHome()
        // Simulates tapping a push notification with this action; the payload names only the
        // message id, and the screen then fetches its title and text from the server.
        val message = HostStart.tapNotification("ON_GEOFENCE_MESSAGE_READ", mapOf("payload" to """{"geofence_message":{"message_id":"msg-monza-binari"}}"""))
        // The text arrives asynchronously, so the test waits until the title is no longer empty.
        HostStart.await("the message") { message.findViewById<TextView>(R.id.tv__title).text.takeIf { it.isNotEmpty() } }
        assertEquals("Monza: binari cambiati", message.findViewById<TextView>(R.id.tv__title).text.toString())
        assertTrue(message.findViewById<TextView>(R.id.tv__message).text.startsWith("Nel fine settimana i treni per Lecco partono dal binario 5."))
        // the title above its text, and once in the toolbar
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Checks the layout, not just the text: the title must end above the point where the
        // message begins.
        assertTrue(message.findViewById<TextView>(R.id.tv__title).bottom <= message.findViewById<TextView>(R.id.tv__message).top)
        // Exactly one toolbar TextView with the title must have nonzero width and text size, which
        // rules out both a duplicated title and a hidden one.
        assertEquals(1, HostStart.views(message.findViewById(R.id.toolbar)).count { it is TextView && it.text.toString() == "Monza: binari cambiati" && it.width > 0 && it.textSize > 0 })

        // a message that the server no longer has: the app's error dialog
        val gone = HostStart.tapNotification("ON_GEOFENCE_MESSAGE_READ", mapOf("payload" to """{"geofence_message":{"message_id":"msg-removed"}}""")) as AppCompatActivity
        // An id the server no longer has must end in the fragment tagged "message_error".
        HostStart.await("the error dialog") { gone.supportFragmentManager.findFragmentByTag("message_error") }
    }

    @Test
    fun dynamicMenuPageAndGlobalNewsFillEveryPlaceholderOfTheTemplate() {
        // Both languages are in the JSON; the screen picks the English fields because the device
        // language is not "it".
        val menu = launch(TNDynamicMenuPageActivity::class.java, "EXTRA_DYNAMIC_PAGE" to
                """{"titleEn":"Lost property","titleIt":"Oggetti smarriti","htmlEn":"<p>Ask at the desk</p>","htmlIt":"<p>Chiedi</p>"}""")
        val html = page(menu)
        // the device language is not "it": the English texts
        assertTrue(html, html.contains("Lost property") && html.contains("<p>Ask at the desk</p>"))
        // Any %NAME% marker left in the page would be a placeholder of the template that was never
        // filled in.
        assertFalse(html, Regex("%[A-Z]+%").containsMatchIn(html))

        val news = launch(TNGlobalNewsActivity::class.java, "ARG_GENERAL_NEWS" to
                """{"title":"Nuovo orario","description":"<b>Dal 10 dicembre</b>","date":1700000000000,"images":["https://img.example/a.png"]}""")
        val newsHtml = page(news)
        assertTrue(newsHtml, newsHtml.contains("<img src=\"https://img.example/a.png\""))
        assertTrue(newsHtml, newsHtml.contains("Nuovo orario") && newsHtml.contains("<b>Dal 10 dicembre</b>"))
        assertFalse(newsHtml, Regex("%[A-Z]+%").containsMatchIn(newsHtml))
    }

    @Test
    fun alertDetailShowsTheAlertText() {
        val alert = launch(TNAlertDetailActivity::class.java, "ARG_ALERT" to
                """{"shortTitle":"Guasto","message":"<p>Ritardi sulla linea</p>"}""")
        assertEquals("Guasto", alert.supportActionBar!!.title)
        // The alert's message is loaded exactly as given, with no template around it.
        assertEquals("<p>Ritardi sulla linea</p>", shadowOf(alert.findViewById<WebView>(R.id.wv__alert)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun offerShowsTheBuyButtonOnlyWhenSealable() {
        // The offer is built with Gson and passed as an object extra rather than a string, and
        // each call builds a new screen.
        fun offerPage(sealable: Boolean): String {
            val offer = Gson().fromJson("""{"title":"Gita al lago","description":"Sconto 20%","sealable":$sealable,"createdAt":1700000000000}""", TNOfferNews::class.java)
            val c = TNOffersActivity::class.java
            val a = Robolectric.buildActivity(c, Intent(app, c).putExtra("ARG_GENERAL_NEWS", offer)).setup().get()
            assertEquals("Gita al lago", a.title)
            return page(a)
        }
        val sealable = offerPage(true)
        // The "Acquista" label appears only when sealable is true; the description's percent sign
        // must also come through intact.
        assertTrue(sealable, sealable.contains("Acquista") && sealable.contains("Gita al lago") && sealable.contains("Sconto 20%"))
        assertFalse(offerPage(false).contains("Acquista"))
    }

    @Test
    fun myMessagesShowsTheNoticeOnceAndOpensTheNotificationSettings() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val first = launch(TNMyMessageActivity::class.java)
        // The flag defaults to true, so a missing key counts as the first visit, and the first
        // launch sets it to false.
        assertFalse(prefs.getBoolean("my_message_first_start", true))
        assertTrue(first.supportFragmentManager.fragments.any { it is TNMyMessageActivity.NotificatioDialogFragment })
        val again = launch(TNMyMessageActivity::class.java)
        // With the flag already false, the second launch shows no notice.
        assertTrue(again.supportFragmentManager.fragments.none { it is TNMyMessageActivity.NotificatioDialogFragment })
        again.findViewById<View>(R.id.rl__notification_settings).performClick()
        // The settings row asks for NotificationsSettingsActivity, which is read from the shadow's
        // recorded intent.
        assertEquals(NotificationsSettingsActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
