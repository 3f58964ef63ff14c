package it.lanrotor.addPassCard

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import it.dalrodor.app.R as AppR
import it.dalrodor.app.start.HostStart
import it.lanrotor.clickText
import it.lanrotor.composeNodes
import it.lanrotor.composeTexts
import it.lanrotor.nodeTexts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer

/** Adding a pass card from the start: profile → pass cards → add card; the server checks the number and stores the card. */
@RunWith(RobolectricTestRunner::class)
class AddPassCardTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aNumberTheIssuerNeverMadeIsRefusedAndAnIssuedCardIsAdded() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        val list = HostStart.open(null) { HostStart.view(profile, AppR.id.rl__pass_cards).performClick() }.get()
        HostStart.await("the user's cards") { "20417-330021877" in composeTexts(list) }
        val add = HostStart.open(null) { clickText(list, list.getString(it.lanrotor.trenordstrings.R.string.UserCardListAddPhysicalButton)) }.get()
        val number = add.findViewById<EditText>(R.id.tv__card_number)
        fun send(typed: String, clientCode: String) {
            // Cleared first, so the second attempt does not add to the first number.
            number.setText("")
            // The first five digits, then the rest in a second edit, so text watchers see the edit
            // after the fifth digit.
            number.setText(typed.take(5))
            number.append(typed.drop(5))
            add.findViewById<EditText>(R.id.tv__client_code).setText(clientCode)
            add.findViewById<View>(R.id.btn__add_card).performClick()
        }

        // a mistyped number (one digit off): the server knows no such card, the form says so and stays
        send("20417330029905", "GV12")
        val message = add.getString(it.lanrotor.trenordstrings.R.string.UserCardGenericMessage)
        HostStart.await("the card error") { ShadowDialog.getLatestDialog()?.let { it.isShowing && message in HostStart.texts(it.window!!.decorView) } == true }
        // Dismissed, so the later wait cannot match this dialog again.
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(!add.isFinishing)

        // the card number and client code of an issued card: added, and the list shows it after a refresh
        send("20417330029904", "GV12")
        // A stored card closes the add screen.
        HostStart.await("the card added") { add.isFinishing }
        // The last clickable node with no text or description is tapped to refresh the list.
        composeNodes(list).last { it.config.getOrNull(SemanticsActions.OnClick) != null && nodeTexts(it).isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // the cards' pager turned page by page, as a user swipes, until the new card shows
        var page = 0
        HostStart.await("the new card") {
            composeTexts(list).containsAll(listOf("20417-330029904", "Giulia", "Verdi")).also { shown ->
                if (!shown) runCatching {
                    // page++ % 4 cycles through pages 0 to 3; runCatching means a missing pager or
                    // an index out of range just waits for the next poll.
                    composeNodes(list).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                        .config[SemanticsActions.ScrollToIndex].action!!.invoke(page++ % 4)
                }
            }
        }
    }
}
