package it.dalrodor.app.ui.profile

import android.view.View
import android.webkit.WebView
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.buy.BuyScreens.tapText
import it.dalrodor.app.utils.TNUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/**
 * Employee mode from the start: profile → informative pages → "Work with us", whose staff link opens the employee
 * code; a code the server does not know is refused with the error card, a code of its data enables the mode.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeModeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aWrongCodeIsRefusedAndACodeOfTheServerEnablesTheEmployeeMode() {
        val profile = HostStart.profile(HostStart.toHome())
        val info = HostStart.open(profile) { HostStart.tap(profile.get(), R.id.rl__info) }.get()
        tapText(info, "Work with us")
        // the user taps the page's link: the browser starts loading it
        val page = HostStart.await("the page") { HostStart.views(info.window.decorView).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadDataWithBaseURL != null } }
        val link = Regex("href=\"([^\"]+)\"").find(shadowOf(page).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        shadowOf(page).webViewClient.onPageStarted(page, link, null)

        val code = HostStart.shown(info, R.id.it_employee_code) as TextInputEditText
        val confirm = HostStart.shown(info, R.id.btn_employee_confirm_code) as Button
        code.setText("DIP-0000-XX")
        confirm.performClick()
        HostStart.await("the refusal") { info.findViewById<View>(R.id.cv_confirmation_status_ko).isShown }
        assertFalse(TNUtils.isEmployeeApp(app))

        code.setText("DIP-4512-MI")
        confirm.performClick()
        HostStart.await("the confirmation") { info.findViewById<View>(R.id.cv_confirmation_status_ok).isShown }
        assertTrue(TNUtils.isEmployeeApp(app))
    }
}
