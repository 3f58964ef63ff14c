package it.dalrodor.app.ui.changeDate

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.buy.BuyScreens.shown
import it.dalrodor.app.ui.buy.BuyScreens.tap
import it.dalrodor.app.ui.buy.BuyScreens.texts
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.lanrotor.core.network.ServerRedirectInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import server.Wallet

/**
 * The change of date of a wallet ticket from the start: "Biglietti" → the ticket's detail → change date → the
 * timetable's trains of its route (GET /change-date-hafas) → a train's detail → confirm (POST /change-date/ticket)
 * → the app's success page; the stored ticket moved, with no change left.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeDateFromStartTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aChangeableTicketMovesToAnotherTrain() {
        val detail = ticketDetail()
        val before = stored().get("start_validity").asString
        val buy = HostStart.screen(BuyTicketActivity::class.java) { tap(detail, R.id.btn__change_date) }.get()

        // the trains of the ticket's route, Milano Centrale - Como S. Giovanni, from its departure on
        HostStart.await("the solutions") { shown(buy, R.id.rl__solution_card).isNotEmpty() }
        assertFalse(texts(buy).toString(), texts(buy).none { it.contains("Como") })
        shown(buy, R.id.rl__solution_card).first().performClick()
        tap(buy, R.id.btn__buy)
        HostStart.await("the success page") { texts(buy).contains(buy.getString(R.string.ChangeDateSuccessTitle)) }

        // the stored ticket moved to the chosen train, with no change left
        assertNotEquals(before, stored().get("start_validity").asString)
        assertEquals("NOT_CHANGEABLE", stored().getAsJsonObject("change_date").get("status").asString)
    }

    @Test
    fun theTrainsAndATrainsDetailOpenWithoutWaitingForTheNetwork() {
        val detail = ticketDetail()

        val buy = offline { HostStart.screen(BuyTicketActivity::class.java) { tap(detail, R.id.btn__change_date) }.get() }
        HostStart.await("the solutions", 60_000) { shown(buy, R.id.rl__solution_card).isNotEmpty() }
        offline {
            shown(buy, R.id.rl__solution_card).first().performClick()
            HostStart.await("the train's detail") { shown(buy, R.id.btn__buy).isNotEmpty() }
        }
        tap(buy, R.id.btn__buy)
        HostStart.await("the success page") { texts(buy).contains(buy.getString(R.string.ChangeDateSuccessTitle)) }
    }

    /** Signed in as Ada Rossi: "Biglietti" → the ticket's detail. */
    private fun ticketDetail(): Activity {
        val home = HostStart.toHome()
        val profile = HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val wallet = HostStart.screen(MyTripsActivity::class.java) {
            profile.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_my_tickets
        }.get()
        return HostStart.screen(QrCodeTicketDetailsActivity::class.java) { ticketRow(wallet).findViewById<View>(R.id.btn__show_ticket_details).performClick() }.get()
    }

    /** Runs [step] with the servers out of reach, as on a phone that lost its network, and checks that the screen came at once. */
    private fun <T> offline(step: () -> T): T {
        val server = System.getProperty(ServerRedirectInterceptor.PROPERTY)
        System.setProperty(ServerRedirectInterceptor.PROPERTY, "http://127.0.0.1:1")
        val started = System.currentTimeMillis()
        try {
            return step().also { assertTrue("the screen waited for the network", System.currentTimeMillis() - started < 15_000) }
        } finally {
            System.setProperty(ServerRedirectInterceptor.PROPERTY, server)
        }
    }

    /** The server's stored ticket TK4C7Q of the signed-in user (1001). */
    private fun stored() = Wallet.ticket(JsonObject().apply { addProperty("id", "1001") }, "TK4C7Q")!!

    /** The wallet's row of the ticket TK4C7Q, scrolled into view. */
    private fun ticketRow(wallet: android.app.Activity): View {
        HostStart.await("the tickets") { "TK4C7Q" in texts(wallet) }
        val list = HostStart.views(wallet.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }
        return HostStart.laidOutRows(list).first { "TK4C7Q" in HostStart.texts(it) }
    }
}
