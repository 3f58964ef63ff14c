package it.dalrodor.app.ui.passengersMonitoring

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import it.dalrodor.app.R
import it.dalrodor.app.ui.passengersMonitoring.freeReport.FreeReportActivity
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingMonitoringActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.lanrotor.awaitMain
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Crowding reports: the notification that opens the quick-detail sheet, the free report sheet (the sheet from the start: CrowdingFromStartTest). */
@RunWith(RobolectricTestRunner::class)
class CrowdingMonitoringTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun deviceId() {
        ShadowLog.stream = System.out
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** A feedback-request notification opening any screen starts the quick detail for its train; other payloads start nothing. */
    @Test
    fun feedbackNotificationOpensQuickDetail() {
        val payload = """{"type":"train_notification.feedback_request","transportCode":"T9","trainName":"R 10",
            "travelDate":"2024-05-02","crowdingLevel":"LOW","trainDestination":"BERGAMO","crowdingType":"NONE"}"""
        val other = payload.replace("feedback_request", "delay")
        val ignored = Robolectric.buildActivity(MyTripsActivity::class.java,
            Intent(app, MyTripsActivity::class.java).putExtra("payload", other)).setup().get()
        assertNull(shadowOf(ignored).nextStartedActivity)

        val intent = Intent(app, MyTripsActivity::class.java).putExtra("payload", payload)
            .putExtra("crowding_leave_feedback_disable_auto_close", true)
        val activity = Robolectric.buildActivity(MyTripsActivity::class.java, intent).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CrowdingMonitoringActivity::class.java.name, started.component!!.className)
        val train = started.getParcelableExtra<NextTrain>("train")!!
        assertEquals("R 10" to CrowdingLevel.LOW, train.trainName to train.crowdingLevel)
        assertTrue(started.getBooleanExtra("disableAutoClose", false))
        // the payload is taken off, so the next resume does not open the sheet again
        assertNull(activity.intent.getStringExtra("payload"))
    }

    /** The free report sheet names the train given by the caller. */
    @Test
    fun freeReportNamesTheTrain() {
        val intent = Intent(app, FreeReportActivity::class.java)
            .putExtra("trainName", "S 5").putExtra("trainDestination", "treviglio")
        val activity = Robolectric.buildActivity(FreeReportActivity::class.java, intent).setup().get()
        val sheet = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.singleOrNull() }
        awaitMain { sheet()?.view?.findViewById<TextView>(R.id.tv__train_name)?.text?.contains("S 5") == true }
        assertTrue(sheet()!!.requireView().findViewById<TextView>(R.id.tv__train_destination).text.contains("Treviglio"))
    }
}
