/*
 * Runs the geofence features end to end under Robolectric, using HostStart's helpers for the first
 * start, permission answers, jobs, locations and pushes. One helper takes the first start through
 * the tutorial and onboarding pages; another puts the device at a position and has the app hear of
 * it. Tests must follow the order a device would: toHome starts the replacement server,
 * permissions are answered before jobs run, and the push token is handed over before a location
 * can lead to a push. The server is stopped after every test.
 */
package it.dalrodor.app.service

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import it.dalrodor.app.R
import it.dalrodor.app.receiver.NotificationReceiver
import it.dalrodor.app.start.HostLocationServices
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.activity.GeofenceInfoPageActivity
import it.dalrodor.app.ui.onboarding.OnBoardingActivity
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
import org.robolectric.shadows.ShadowLooper
import server.Engagement
import server.ReplacementServer

/**
 * Geofence offers from the start: the first start's tutorial and permission pages switch the geofences on; the
 * device's location then brings the geofences around it from the server, entering a station's geofence notifies
 * its offer, and checking in at another brings the server's message as a push whose detail the app opens.
 */
@RunWith(RobolectricTestRunner::class)
class GeofenceServiceTest {

    /**
     * A getter, so each use reads the application of the test now running rather than one captured
     * earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = ReplacementServer.stop()

    /** The first start's tutorial, then the permission pages, up to the background location page's confirm. */
    private fun toLocationPermission(): Activity {
        HostStart.toHome()
        // toHome has already taken the screen it opened, so the next started activity is the
        // tutorial; its class is read from the intent.
        val tutorial = Robolectric.buildActivity(Class.forName(shadowOf(app).nextStartedActivity.component!!.className) as Class<Activity>).setup().get()
        // Five next taps walk through the tutorial; after them the onboarding screen is the next
        // started activity.
        repeat(5) { tutorial.findViewById<TextView>(R.id.tv__next).performClick(); ShadowLooper.idleMainLooper() }
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        repeat(3) {
            // Looked up each round: every confirm navigates, and the primary navigation fragment
            // is the page now shown.
            val host = onBoarding.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<Button>(R.id.btn__confirm).performClick()
            // Lets the navigation commit before the next round looks for the new page.
            ShadowLooper.idleMainLooper()
        }
        // Returned so answerPermissions can read this activity's last permission request.
        return onBoarding
    }

    /** The device is at the position (Robolectric's location) and its location services tell the app. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Sets the last known GPS location that deliverLocation reads; without it deliverLocation
        // fails with "the device has no location".
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
        HostStart.deliverLocation()
    }

    @Test
    fun aStationsOfferIsNotifiedAndACheckInBringsTheServersMessage() {
        val onBoarding = toLocationPermission()
        // Each call answers the activity's last request at that moment, granting all it asks.
        HostStart.answerPermissions(onBoarding)
        HostStart.answerPermissions(onBoarding)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IsOnboardingComplete", false))
        // Runs the enqueued JobIntentService work other than the start-up job, which toHome
        // already ran.
        HostStart.runJobs()
        // openPush looks up pushes by this same token, so the two strings must match.
        HostStart.handPushToken("fcm-token-geo")

        // This position must fall inside a geofence that the server returns, or no offer
        // notification is shown.
        deviceAt(45.4862, 9.2044)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val offer = notifications.getNotification(NotificationReceiver.GEOFENCE_NOTIFICATION_ID)
        assertEquals("You are at Milano Centrale: buy the Mi1-Mi3 ticket in the app.", shadowOf(offer).contentText)

        deviceAt(45.5782, 9.2727)
        val message = HostStart.openPush("fcm-token-geo")
        val title = message.findViewById<TextView>(R.id.tv__title)
        val end = System.currentTimeMillis() + 5_000
        // The title fills in later, from background work; the main looper is idled for up to five
        // seconds.
        while (title.text.isEmpty() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("Monza: binari cambiati", title.text.toString())
        // await idles the main looper until the server has recorded this message as read.
        HostStart.await("the message read on the server") { Engagement.messagesRead().any { it.get("message_id").asString == "msg-monza-binari" } }
    }

    /** Switching the geofences off on the profile's geofence page keeps them off: the page reopens unchecked. */
    @Test
    fun theGeofencePageSwitchesTheGeofencesOffForGood() {
        // Preset so the page opens with the switch on, which the next line checks.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ARG_GEOFENCE_PERMISSION", "enabled").commit()
        val page = Robolectric.buildActivity(GeofenceInfoPageActivity::class.java).setup().get()
        assertTrue(page.findViewById<SwitchCompat>(R.id.sw__geofence).isChecked)
        page.findViewById<SwitchCompat>(R.id.sw__geofence).performClick()
        // Lets the switch's change take effect before a new instance of the page reads it.
        ShadowLooper.idleMainLooper()
        val again = Robolectric.buildActivity(GeofenceInfoPageActivity::class.java).setup().get()
        assertFalse(again.findViewById<SwitchCompat>(R.id.sw__geofence).isChecked)
    }

    @Test
    fun refusingTheLocationLeavesTheGeofencesOff() {
        val onBoarding = toLocationPermission()
        // Only one request is answered, and it is denied.
        HostStart.answerPermissions(onBoarding, granted = false)
        HostStart.runJobs()

        deviceAt(45.4862, 9.2044)
        // A denied location must leave no geofence added and no notification shown.
        assertTrue(HostLocationServices.added().isEmpty())
        assertNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.firstOrNull())
    }
}
