/*
 * Drives the digitalization screens in Robolectric against the replacement server. Each test signs
 * in, opens the wallet through the bottom navigation, waits for its tickets, then taps the add
 * button to open the form. The UI updates asynchronously, so every action is preceded by a
 * HostStart.await on text or semantics the next step needs. The station and pickNow helpers fill
 * the station fields and confirm the system pickers. One test redirects network calls to an
 * unreachable address to reach the error path.
 */
package it.lanrotor.travel_title_digitalization

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.dalrodor.app.R as AppR
import it.dalrodor.app.start.HostStart
import it.lanrotor.clickTag
import it.lanrotor.clickText
import it.lanrotor.composeNodes
import it.lanrotor.composeTexts
import it.lanrotor.core.network.ServerRedirectInterceptor
import it.lanrotor.trenordstrings.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer

/** Travel-title digitalization from the wallet: a smart card's contract between two stations becomes a digital title. */
@RunWith(RobolectricTestRunner::class)
class TravelTitleDigitalizationTest {

    /**
     * JUnit runs this after every test, including failed ones, so the replacement server never
     * outlives the test that started it.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Taps the field's label, waits for the station to appear in the list and taps it. It then
     * waits until the form title and the chosen name are both on screen, which shows the list has
     * closed and the form holds the choice.
     */
    private fun station(screen: Activity, field: String, name: String) {
        clickText(screen, field)
        HostStart.await("the station list") { name in composeTexts(screen) }
        clickText(screen, name)
        // The title is compared in upper case, so the check passes only while the form renders it
        // that way.
        val form = screen.getString(R.string.OriginDestinationStationsTitle).uppercase()
        HostStart.await("$name chosen") { form in composeTexts(screen) && name in composeTexts(screen) }
    }

    /** The system date and time pickers, each confirmed as shown. */
    private fun pickNow() {
        // The first pass handles the date picker and the second the time picker. The await yields
        // null until an AlertDialog is the latest dialog. After the first click, the dismissed
        // dialog reports isShowing as false, so the second pass waits for the next picker.
        repeat(2) {
            HostStart.await("a picker") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /** The digitalization form, opened from the wallet of a signed-in user. */
    private fun form(): ActivityController<Activity> {
        // Returns the controller rather than the activity, so callers call get() themselves.
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        val wallet = HostStart.open(null) {
            profile.findViewById<BottomNavigationView>(AppR.id.bnv__bottom_navigation_view).selectedItemId = AppR.id.nav_my_tickets
        }.get()
        // The wallet counts as loaded once this ticket code appears among its view texts.
        HostStart.await("the tickets") { "TK4C7Q" in HostStart.texts(wallet.window.decorView) }
        return HostStart.open(null) { HostStart.view(wallet, AppR.id.btn__add_cop).performClick() }
    }

    /** With no answer for the stations, the list says so and its OK leads back to the form. */
    @Test
    fun aStationListThatCannotLoadSaysSoAndLeadsBack() {
        // Uses the form helper; the other test repeats the same steps inline.
        val screen = form().get()
        HostStart.await("the form") { screen.getString(R.string.DepartureStation) in composeTexts(screen) }
        // the list shimmers while it loads: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        // the server can no longer be reached
        System.setProperty(ServerRedirectInterceptor.PROPERTY, "http://127.0.0.1:1")
        clickText(screen, screen.getString(R.string.DepartureStation))
        HostStart.await("the error") { screen.getString(R.string.GenericErrorMessage) in composeTexts(screen) }
        // The error's OK button carries the confirm_button tag.
        clickTag(screen, "confirm_button")
        HostStart.await("the form") { screen.getString(R.string.OriginDestinationStationsTitle).uppercase() in composeTexts(screen) }
    }

    @Test
    fun aContractOfTheSmartCardBetweenItsStationsIsDigitalized() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        val wallet = HostStart.open(null) {
            profile.findViewById<BottomNavigationView>(AppR.id.bnv__bottom_navigation_view).selectedItemId = AppR.id.nav_my_tickets
        }.get()
        HostStart.await("the tickets") { "TK4C7Q" in HostStart.texts(wallet.window.decorView) }
        val screen = HostStart.open(null) { HostStart.view(wallet, AppR.id.btn__add_cop).performClick() }.get()
        // The form is ready once a node exposes a SetText action, which means the serial number
        // field exists.
        HostStart.await("the form") { composeNodes(screen).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // Sets the field's whole text through its semantics action instead of typing key by key.
        fun serial(typed: String) = composeNodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
        // Looks the button up again on each call, so the Disabled checks read the current
        // semantics.
        fun next() = composeNodes(screen).first { it.config.getOrNull(SemanticsProperties.TestTag) == "action_button" }
        station(screen, screen.getString(R.string.DepartureStation), "Como S. Giovanni")
        station(screen, screen.getString(R.string.ArrivalStation), "Milano Centrale")

        // a serial number cut short: the form does not go on
        serial("30004-1257700")
        // This value has 13 characters. The later one has 15 and enables the button, so the form
        // wants the two extra digits.
        HostStart.await("the form") { SemanticsProperties.Disabled in next().config }

        serial("30004-125770011")
        HostStart.await("the form filled") { SemanticsProperties.Disabled !in next().config }
        clickTag(screen, "action_button")
        // The contract is labelled with the two chosen stations, upper-cased and joined by a
        // hyphen.
        HostStart.await("the contracts") { "COMO S. GIOVANNI-MILANO CENTRALE" in composeTexts(screen) }
        clickText(screen, "COMO S. GIOVANNI-MILANO CENTRALE")
        clickTag(screen, "action_button")
        // Confirms the start date and time just as the pickers offer them.
        pickNow()
        // The summary repeats the serial number entered above.
        HostStart.await("the summary") { "30004-125770011" in composeTexts(screen) }
        clickTag(screen, "action_button")
        HostStart.await("the digital title") { screen.getString(R.string.DigitizationSuccessTitle) in composeTexts(screen) }
    }
}
