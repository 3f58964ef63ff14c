package it.dalrodor.app.ui.buy

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.activity.ErrorActivity
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayAuthActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.lanrotor.utility.DateUtility
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer

/**
 * A ticket from the start: the home's search → stations → ticket type (catalogue) → the direct trains of the
 * timetable → a solution's detail → summary → the user's saved card → the card gateway leaves the order unpaid →
 * the payment-error page.
 */
@RunWith(RobolectricTestRunner::class)
class TicketPurchaseTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun ticketFromTheHomeSearchEndsUnpaidOnThePaymentErrorPage() {
        val home = HostStart.toHome()
        HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val buy = HostStart.screen(BuyTicketActivity::class.java) { home.findViewById<View>(R.id.stl__buy_tabs).performClick() }.get()
        tap(buy, R.id.rl__starting_point_container)
        pick(buy, "Monza", R.string.SearchStationFrom)
        // the same station as destination: the app's message
        pick(buy, "Monza", R.string.SearchStationTo)
        HostStart.await("the message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val same = ShadowDialog.getLatestDialog()
        assertEquals(buy.getString(R.string.same_dep_dest), same.findViewById<TextView>(android.R.id.message).text.toString())
        same.dismiss()
        pick(buy, "Milano Centrale", R.string.SearchStationTo)
        // the ticket types that the catalogue sells between the two
        tapText(buy, buy.getString(R.string.CategoryTypeOrdinary))
        tap(buy, R.id.btn__confirm_product)
        tap(buy, R.id.bSearch)

        // the direct trains after now: 2554 (Monza +38', Milano Centrale +50') and 10815 (+51', +62')
        HostStart.await("the solutions") { shown(buy, R.id.tv__duration).size == 2 }
        assertEquals(listOf(12, 11).map { DateUtility.formatDuration(Date(it * 60_000L)) },
            shown(buy, R.id.tv__duration).map { (it as TextView).text.toString() })
        shown(buy, R.id.rl__solution_card).first().performClick()
        HostStart.await("the solution's tabs") { texts(buy).contains(buy.getString(R.string.TripTabStops)) }
        tap(buy, R.id.btn__buy)
        // the summary: the ticket's price on its buy button
        HostStart.await("the summary") { shown(buy, R.id.btn__confirm).any { (it as TextView).text.toString().contains("2.30") } }

        val pay = HostStart.screen(SagaPaymentMethodsActivity::class.java) { tap(buy, R.id.btn__confirm) }
        // the user's saved card (GET /pay/token)
        HostStart.await("the saved card") { texts(pay.get()).contains("**** **** **** 1111") }
        tapText(pay.get(), "**** **** **** 1111")
        val auth = HostStart.screen(GestpayAuthActivity::class.java) { tap(pay.get(), R.id.tv__confirm_buy) }
        // the order is stored (POST /order/v2/create); the gateway's stand-in leaves it unpaid
        HostStart.cardGatewayPage(auth.get())
        assertTrue(auth.get().isFinishing)
        val error = HostStart.screen(ErrorActivity::class.java) { HostStart.back(auth, pay) }
        assertTrue(error.get().findViewById<View>(R.id.tv__error_message).isShown)
    }

    private fun views(a: Activity) = HostStart.views(a.window.decorView)

    private fun shown(a: Activity, id: Int) = views(a).filter { it.id == id && it.isShown }

    private fun texts(a: Activity) = HostStart.texts(a.window.decorView)

    private fun tap(a: Activity, id: Int) {
        HostStart.await("${a.resources.getResourceEntryName(id)} shown") { shown(a, id).isNotEmpty() }
        shown(a, id).first().performClick()
    }

    /** Taps the row that shows [text]: the first view that listens to taps in the nearest group around the text. */
    private fun tapText(a: Activity, text: String) {
        HostStart.await("$text shown") { views(a).any { it is TextView && it.isShown && it.text.toString() == text } }
        var group: View = views(a).first { it is TextView && it.isShown && it.text.toString() == text }
        while (HostStart.views(group).none { it.hasOnClickListeners() }) group = group.parent as View
        HostStart.views(group).first { it.hasOnClickListeners() }.performClick()
    }

    /** Types [station] in the station search (the one that asks for [hint]) and taps its row. */
    private fun pick(a: Activity, station: String, hint: Int) {
        val search = { shown(a, R.id.tv__search_station).firstOrNull { (it as EditText).hint == a.getString(hint) } as EditText? }
        HostStart.await("the station search") { search() != null }
        search()!!.setText(station)
        HostStart.await("$station listed") { rowOf(a, station) != null }
        rowOf(a, station)!!.performClick()
    }

    private fun rowOf(a: Activity, station: String) = shown(a, R.id.rl__station_item)
        .firstOrNull { row -> (row.parent as View).findViewById<TextView>(R.id.tv__station_name).text.toString() == station }
}
