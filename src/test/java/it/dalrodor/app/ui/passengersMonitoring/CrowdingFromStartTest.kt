package it.dalrodor.app.ui.passengersMonitoring

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingMonitoringActivity
import it.dalrodor.app.ui.activity.TutorialActivity
import it.dalrodor.app.ui.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Crowding reports from the start: once the first start's onboarding is done, the home asks the server for the
 * next train at the device's station; the user tells how crowded it is and where, and the report reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class CrowdingFromStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = ReplacementServer.stop()

    private fun sheetPage(activity: FragmentActivity, tag: String): Fragment? {
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.singleOrNull() ?: return null
        return sheet.childFragmentManager.findFragmentByTag(tag)
    }

    /** The first start's tutorial (opened by the home) and permission pages, where the user skips the location. */
    private fun tutorial(intent: Intent) {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
        repeat(5) { tutorial.findViewById<TextView>(R.id.tv__next).performClick(); ShadowLooper.idleMainLooper() }
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        listOf(R.id.btn__confirm, R.id.btn__cancel).forEach { button ->
            val host = onBoarding.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<Button>(button).performClick()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theNextTrainAtTheDevicesStationAsksForItsCrowdingAndTheReportReachesTheServer() {
        val home = HostStart.toHome()
        tutorial(shadowOf(app).nextStartedActivity)
        // back on the home: the next train at Monza, the device's usual station
        HostStart.back(home)
        val sheet = HostStart.nextScreen(home, CrowdingMonitoringActivity::class.java)
        HostStart.await("the crowding question") { sheetPage(sheet, "CROWDING-STATUS-OPINION")?.view != null }
        val question = sheetPage(sheet, "CROWDING-STATUS-OPINION")!!.requireView()
        assertTrue(question.findViewById<TextView>(R.id.tv_how_crowded_train_question).text.contains("R 2551"))

        question.findViewById<CardView>(R.id.cv_crowding_high).performClick()
        HostStart.await("the train position question") { sheetPage(sheet, "CROWDING-STATUS-TRAIN-POSITION")?.view != null }
        sheetPage(sheet, "CROWDING-STATUS-TRAIN-POSITION")!!.requireView().findViewById<CardView>(R.id.cv_train_center).performClick()
        HostStart.await("the report on the server") { Engagement.crowdingReports().isNotEmpty() }
        val report = Engagement.crowdingReports().single()
        assertEquals("2551", report.get("train_transport_code").asString)
        assertEquals("HIGH" to "CENTER", report.getAsJsonObject("feedback").let { it.get("label").asString to it.get("train_position").asString })
        assertEquals("passenger", report.get("from").asString)
    }
}
