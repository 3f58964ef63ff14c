package it.dalrodor.app.ui.buy

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.activity.ErrorActivity
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayAuthActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import it.dalrodor.app.ui.buy.BuyScreens.dismissDialog
import it.dalrodor.app.ui.buy.BuyScreens.pick
import it.dalrodor.app.ui.buy.BuyScreens.shown
import it.dalrodor.app.ui.buy.BuyScreens.tap
import it.dalrodor.app.ui.buy.BuyScreens.tapText
import it.dalrodor.app.ui.buy.BuyScreens.texts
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
        dismissDialog(buy.getString(R.string.same_dep_dest))
        pick(buy, "Milano Centrale", R.string.SearchStationTo)
        // the ticket types that the catalogue sells between the two
        tapText(buy, buy.getString(R.string.CategoryTypeOrdinary))
        tap(buy, R.id.btn__confirm_product)
        HostStart.await("the route on the form") { shown(buy, R.id.tv__destination_point).any { (it as TextView).text.toString() == "Milano Centrale" } }
        // one search button under the form
        assertEquals(1, texts(buy).count { it == "Cerca" })
        tap(buy, R.id.bSearch)

        // the first direct train after now: 2554, Monza +38', Milano Centrale +50'
        HostStart.await("the solutions") { shown(buy, R.id.tv__duration).isNotEmpty() }
        assertEquals("0h 12m", (shown(buy, R.id.tv__duration).first() as TextView).text.toString())
        shown(buy, R.id.rl__solution_card).first().performClick()
        HostStart.await("the solution's tabs") { texts(buy).contains(buy.getString(R.string.TripTabStops)) }
        tap(buy, R.id.btn__buy)
        // the summary: the ticket's price on its buy button
        HostStart.await("the summary") { shown(buy, R.id.btn__confirm).any { (it as TextView).text.toString().contains("2.30") } }
        // its row: the ticket, the route and the train's departure
        val row = HostStart.laidOutRows(shown(buy, R.id.rv__list).first() as RecyclerView).single()
        assertTrue(row.height > 0)
        assertEquals("${buy.getString(R.string.CategoryTypeOrdinary)} Monza - Milano Centrale", row.findViewById<TextView>(R.id.tv__ticket_type).text.toString())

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
        // no message passed: the app's generic payment error
        assertEquals(error.get().getString(R.string.CreditCardGenericError), error.get().findViewById<TextView>(R.id.tv__error_message).text.toString())
    }

    @Test
    fun theDirectTrainsSwitchGoesIntoTheSearch() {
        val home = HostStart.toHome()
        val buy = HostStart.screen(BuyTicketActivity::class.java) { home.findViewById<View>(R.id.stl__buy_tabs).performClick() }.get()
        tap(buy, R.id.rl__starting_point_container)
        pick(buy, "Monza", R.string.SearchStationFrom)
        pick(buy, "Milano Centrale", R.string.SearchStationTo)
        tapText(buy, buy.getString(R.string.CategoryTypeOrdinary))
        tap(buy, R.id.btn__confirm_product)
        // "Solo treni diretti" on: the search asks for trains without changes
        tap(buy, R.id.sw__no_changes)
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val form = all((buy as AppCompatActivity).supportFragmentManager).filterIsInstance<BuyProductFromToFragment>().single()
        assertTrue(form.viewModel.tripData.value!!.data!!.searchData!!.includeSolutionsWithChanges)
    }
}
