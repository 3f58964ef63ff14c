package it.dalrodor.app.ui.profile

import android.app.Activity
import android.widget.CompoundButton
import android.widget.TextView
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.buy.BuyScreens.dismissDialog
import it.dalrodor.app.ui.buy.BuyScreens.pick
import it.dalrodor.app.ui.buy.BuyScreens.shown
import it.dalrodor.app.ui.buy.BuyScreens.tap
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsActivity
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.core.network.ServerRedirectInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * Train alert subscriptions from the start: profile → notification settings → a solution searched in the timetable is
 * subscribed (POST subscriptions), listed from the server (GET) and switched off (PATCH subscriptions/solution).
 */
@RunWith(RobolectricTestRunner::class)
class TrainAlertSubscriptionsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = ReplacementServer.stop()

    /** Home → profile → notification settings → the solution search. */
    private fun solutionSearch(): Activity {
        val home = HostStart.toHome()
        val profile = HostStart.profile(home)
        val settings = HostStart.screen(NotificationsSettingsActivity::class.java) { HostStart.tap(profile.get(), R.id.rl__notifications) }.get()
        tap(settings, R.id.b__search)
        tap(settings, R.id.rl__starting_point_container)
        pick(settings, "Monza", R.string.SearchStationFrom)
        return settings
    }

    /** What the server answers the device's next GET subscriptions. */
    private fun serverSubscriptions() =
        URL(ServerRedirectInterceptor.redirect("https://cloud.mp.example/subscriptions?deviceToken=${TNUtils.getDeviceToken(app)}")).readText()

    /** The solution search → Monza to Milano Centrale → the first solution subscribed in the question that follows. */
    private fun subscribeToTheFirstSolution(): Activity {
        val settings = solutionSearch()
        HostStart.await("the destination") { shown(settings, R.id.rl__destination_point_container).isNotEmpty() || shown(settings, R.id.tv__search_station).isNotEmpty() }
        if (shown(settings, R.id.tv__search_station).isEmpty()) tap(settings, R.id.rl__destination_point_container)
        pick(settings, "Milano Centrale", R.string.SearchStationTo)
        tap(settings, R.id.b__search)
        // the first direct train of the timetable from Monza to Milano Centrale: subscribe to its alerts
        HostStart.await("the solutions") { shown(settings, R.id.rl__solution_card).isNotEmpty() }
        shown(settings, R.id.rl__solution_card).first().performClick()
        val subscribe = app.getString(R.string.SubscribeToNotifications)
        val dialog = HostStart.await("the subscription question") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } }
        HostStart.views(dialog.window!!.decorView).first { it is TextView && it.text.toString() == subscribe }.performClick()
        return settings
    }

    @Test
    fun aSubscribedSolutionIsListedFromTheServerAndSwitchedOff() {
        val settings = subscribeToTheFirstSolution()
        // the server's subscription is listed with its switch on; a tap (the switch pressed while clicked) turns it off
        val switch = HostStart.shown(settings, R.id.sw__activation) as CompoundButton
        assertTrue(serverSubscriptions(), switch.isChecked && serverSubscriptions().contains("\"origin\":\"MONZA\""))
        switch.run { isPressed = true; performClick(); isPressed = false }
        HostStart.await("the subscription switched off") { serverSubscriptions().contains("\"state\":\"INACTIVE\"") }
    }

    @Test
    fun aSolutionIsSubscribedOnceThoughTheUserLeavesAndComesBack() {
        val settings = subscribeToTheFirstSolution()
        HostStart.shown(settings, R.id.sw__activation)
        HostStart.leaveAndComeBack(settings)
        // a trip handed over again would reach the server within moments
        val solutions = { Regex("\"solution_id\":\"([^\"]+)\"").findAll(serverSubscriptions()).map { it.groupValues[1] }.toSet() }
        runCatching { HostStart.await("a second subscription", 3_000) { solutions().size > 1 } }
        assertEquals(serverSubscriptions(), 1, solutions().size)
    }

    @Test
    fun theSameStationAsDestinationIsRefusedWithTheAppsMessage() {
        val settings = solutionSearch()
        HostStart.await("the destination") { shown(settings, R.id.rl__destination_point_container).isNotEmpty() || shown(settings, R.id.tv__search_station).isNotEmpty() }
        if (shown(settings, R.id.tv__search_station).isEmpty()) tap(settings, R.id.rl__destination_point_container)
        pick(settings, "Monza", R.string.SearchStationTo)
        dismissDialog(settings.getString(R.string.same_dep_dest))
        assertTrue(serverSubscriptions(), serverSubscriptions() == "[]")
    }

    /** The user goes back out of the settings while the solution's subscription is still on its way: the app carries on. */
    @Test
    fun theUserLeavesTheSettingsWhileTheSubscriptionIsOnItsWayAndTheAppCarriesOn() {
        val crashes = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // a server that answers (204, as the subscription service does) only once the user has left
        val sent = CountDownLatch(1)
        val answer = CountDownLatch(1)
        val slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { if (it.requestMethod == "POST") sent.countDown(); answer.await(); it.sendResponseHeaders(204, -1); it.close() }
            executor = Executors.newCachedThreadPool()
            start()
        }
        try {
            val settings = subscribeToTheFirstSolution()
            System.setProperty(ServerRedirectInterceptor.PROPERTY, "http://127.0.0.1:${slow.address.port}")
            HostStart.await("the subscription sent") { sent.count == 0L }
            // the user goes back, out of the settings
            (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
                .get(shadowOf(settings)) as ActivityController<*>).pause().stop().destroy()
            answer.countDown()
            runCatching { HostStart.await("a crash", 3_000) { crashes.isNotEmpty() } }
            assertEquals(emptyList<Throwable>(), crashes.toList())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            answer.countDown()
            slow.stop(0)
        }
    }
}
