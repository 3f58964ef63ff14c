package it.dalrodor.app.ui.passengersMonitoring

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputEditText
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.buy.BuyScreens.tapText
import it.dalrodor.app.ui.passengersMonitoring.freeReport.FreeReportActivity
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingMonitoringActivity
import it.dalrodor.app.ui.activity.TutorialActivity
import it.dalrodor.app.ui.home.NewHomeFragmentDirections
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingBottomSheetFragment
import it.dalrodor.app.ui.onboarding.OnBoardingActivity
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import server.Engagement
import server.ReplacementServer

/**
 * Crowding reports from the start: once the first start's onboarding is done, the home asks the server for the
 * next train at the device's station; the user tells how crowded it is and where, and the report reaches the server.
 * An employee (her code checked by the server from the profile's staff link) reports with the staff key and answers
 * the server's survey, and sends a free report on a topic from her home card.
 */
@RunWith(RobolectricTestRunner::class)
class CrowdingFromStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = ReplacementServer.stop()

    /** A new process of the app: Robolectric keeps the manager that remembers the last next-train check of an earlier test. */
    @Before
    fun newProcess() {
        PassengersMonitoringManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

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

    /** Profile → informative pages → "Work with us": the user taps the page's staff link, which opens the employee code. */
    private fun employeeCode(home: Activity): Activity {
        val profile = HostStart.profile(home)
        val info = HostStart.open(profile) { HostStart.tap(profile.get(), R.id.rl__info) }.get()
        tapText(info, "Work with us")
        val page = HostStart.await("the page") { HostStart.views(info.window.decorView).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadDataWithBaseURL != null } }
        val link = Regex("href=\"([^\"]+)\"").find(shadowOf(page).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        shadowOf(page).webViewClient.onPageStarted(page, link, null)
        return info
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

    /** The crowding question that a train card of the home opens is still asked when Android re-creates the home (a rotation). */
    @Test
    fun theHomesCrowdingQuestionStaysWhenTheHomeIsRecreated() {
        val home = HostStart.toHome() as FragmentActivity
        fun question(screen: Activity) = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<CrowdingBottomSheetFragment>().singleOrNull()
            ?.childFragmentManager?.findFragmentByTag("CROWDING-STATUS-OPINION")?.view
            ?.findViewById<TextView>(R.id.tv_how_crowded_train_question)?.text?.contains("R 2551")
        // what the crowding button of a train card does
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(NewHomeFragmentDirections.openQuickDetailNavigation(train = NextTrain("2551", "R 2551", "", null, "MILANO CADORNA", null)))
        HostStart.await("the crowding question") { question(home) }

        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(home)) as ActivityController<*>
        controller.recreate()
        HostStart.await("the crowding question again") { question(controller.get()) }
    }

    @Test
    fun anEmployeesCodeIsCheckedAndHerReportGoesWithTheStaffKeyAndHerSurveyAnswer() {
        val home = HostStart.toHome()
        val firstStartTutorial = shadowOf(app).nextStartedActivity
        val info = employeeCode(home)
        val code = HostStart.shown(info, R.id.it_employee_code) as TextInputEditText
        val confirm = HostStart.shown(info, R.id.btn_employee_confirm_code) as Button
        code.setText("DIP-0000-XX")
        confirm.performClick()
        HostStart.await("the refusal") { info.findViewById<View>(R.id.cv_confirmation_status_ko).isShown }
        code.setText("DIP-4512-MI")
        confirm.performClick()
        HostStart.await("the confirmation") { info.findViewById<View>(R.id.cv_confirmation_status_ok).isShown }
        tutorial(firstStartTutorial)

        HostStart.back(home)
        val sheet = HostStart.nextScreen(home, CrowdingMonitoringActivity::class.java)
        HostStart.await("the crowding question") { sheetPage(sheet, "CROWDING-STATUS-OPINION")?.view != null }
        sheetPage(sheet, "CROWDING-STATUS-OPINION")!!.requireView().findViewById<CardView>(R.id.cv_crowding_moderate).performClick()
        HostStart.await("the train position question") { sheetPage(sheet, "CROWDING-STATUS-TRAIN-POSITION")?.view != null }
        sheetPage(sheet, "CROWDING-STATUS-TRAIN-POSITION")!!.requireView().findViewById<CardView>(R.id.cv_train_tail).performClick()
        HostStart.await("the report on the server") { Engagement.crowdingReports().isNotEmpty() }
        assertEquals("staff", Engagement.crowdingReports().single().get("from").asString)

        // the survey of the server: its open question answered, the others skipped
        val open = HostStart.await("the open question") { sheetPage(sheet, "OPEN-QUESTION-FRAGMENT")?.view }
        open.findViewById<TextInputEditText>(R.id.itAnswer).setText("Treno puntuale")
        open.findViewById<Button>(R.id.btn__confirm).performClick()
        repeat(2) {
            HostStart.await("a multiple choice question") { sheetPage(sheet, "MULTIPLE-CHOICE-QUESTION-FRAGMENT")?.view?.takeIf { it.isShown } }
                .findViewById<Button>(R.id.btnMultipleChoiceQuestionSkip).performClick()
        }
        val answers = HostStart.await("the survey on the server") { Engagement.surveys().lastOrNull() }.getAsJsonArray("answers")
        assertEquals("q-note" to "Treno puntuale", answers.single().asJsonObject.let { it.get("question_id").asString to it.get("notes").asString })
    }

    @Test
    fun anEmployeesFreeReportFromTheHomeCardReachesTheServerWithItsTopic() {
        val info = employeeCode(HostStart.toHome())
        (HostStart.shown(info, R.id.it_employee_code) as TextInputEditText).setText("DIP-7788-CO")
        HostStart.shown(info, R.id.btn_employee_confirm_code).performClick()
        HostStart.await("the confirmation") { info.findViewById<View>(R.id.cv_confirmation_status_ok).isShown }

        // the next start: the home shows the employees' crowding card, no train chosen
        val home = HostStart.toHome()
        HostStart.tap(home, R.id.cl__send_free_report_no_train)
        val report = HostStart.nextScreen(home, FreeReportActivity::class.java)
        val sheet = HostStart.await("the topics") {
            report.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.singleOrNull()
                ?.view?.takeIf { it.findViewById<Spinner>(R.id.spinner__employee_topics).adapter != null }
        }
        val topics = sheet.findViewById<Spinner>(R.id.spinner__employee_topics)
        // she picks a topic (Android's own selection, which tells the app once the sheet is laid out on the screen)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            topics.setSelection((0 until topics.count).first { topics.getItemAtPosition(it) == "Sicurezza" })
            sheet.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2200) }
            ShadowLooper.idleMainLooper()
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        sheet.findViewById<TextInputEditText>(R.id.it_answer).setText("Porta della carrozza 3 bloccata")
        sheet.findViewById<Button>(R.id.btn__confirm).performClick()
        val sent = HostStart.await("the report on the server") { Engagement.freeReports().lastOrNull() }
        assertEquals("Sicurezza" to "Porta della carrozza 3 bloccata", sent.get("category").asString to sent.get("report").asString)
    }
}
