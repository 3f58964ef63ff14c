package it.dalrodor.app.ui.buy

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.view.MotionEvent
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.activity.ConfirmationActivity
import it.dalrodor.app.ui.activity.ErrorActivity
import it.dalrodor.app.ui.activity.StationSearchActivity
import it.dalrodor.app.ui.buy.BuyScreens.dismissDialog
import it.dalrodor.app.ui.buy.BuyScreens.hub
import it.dalrodor.app.ui.buy.BuyScreens.page
import it.dalrodor.app.ui.buy.BuyScreens.payWithSavedCard
import it.dalrodor.app.ui.buy.BuyScreens.pick
import it.dalrodor.app.ui.buy.BuyScreens.shown
import it.dalrodor.app.ui.buy.BuyScreens.tap
import it.dalrodor.app.ui.buy.BuyScreens.tapInDialog
import it.dalrodor.app.ui.buy.BuyScreens.tapText
import it.dalrodor.app.ui.buy.BuyScreens.texts
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayAuthActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import server.ReplacementServer

/** The purchases of the buy hub (bottom bar → "Acquista"), each from the start to its unpaid end. */
@RunWith(RobolectricTestRunner::class)
class HubPurchasesTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Carnet: route → ticket type "Carnet" → carnet detail → summary → a new card (the saved one removed), first with
     * the holder's name missing → the gateway's page leaves the order unpaid → payment-error page.
     */
    @Test
    fun carnetPaidByANewCardEndsUnpaid() {
        val home = HostStart.toHome()
        HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val hub = hub(home, 0).get()
        page(hub, 0).findViewById<View>(R.id.rl__starting_point_container).performClick()
        pick(hub, "Monza", R.string.SearchStationFrom)
        pick(hub, "Milano Centrale", R.string.SearchStationTo)
        tapText(hub, hub.getString(R.string.CategoryTypeCarnet))
        tap(hub, R.id.btn__confirm_product)
        HostStart.await("the route on the hub") { page(hub, 0).findViewById<TextView>(R.id.tv__destination_point).text.toString() == "Milano Centrale" }
        // back on the hub, its panel shows the form with the route down to the search button
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The route form must lie wholly inside the panel down to bSearch. A panel height that
        // clips the button fails here.
        assertTrue(inPanel(page(hub, 0), R.id.fl__from_to, R.id.bSearch))
        page(hub, 0).findViewById<View>(R.id.bSearch).performClick()
        // ten rides at 9 times the fare of 2.30
        HostStart.await("the carnet") { shown(hub, R.id.btn__confirm_product).any { (it as TextView).text.toString().contains("20.70") } }
        tap(hub, R.id.btn__confirm_product)
        // The payment methods screen is awaited as the activity that the confirm tap starts.
        val pay = HostStart.screen(SagaPaymentMethodsActivity::class.java) { tap(hub, R.id.btn__confirm) }

        HostStart.await("the payment methods") { texts(pay.get()).contains(pay.get().getString(R.string.PaymentsTitle)) }
        tap(pay.get(), R.id.cv__card)
        // The confirm button turns on only after a payment method is chosen.
        HostStart.await("a method chosen") { shown(pay.get(), R.id.tv__confirm_buy).first().isEnabled }
        val cardScreen = HostStart.screen(GestpayActivity::class.java) { tap(pay.get(), R.id.tv__confirm_buy) }
        val cards = cardScreen.get()
        // the saved card (GET /pay/token), removed (DELETE /pay/token): the new card form follows
        tapText(cards, "**** **** **** 1111")
        // left and come back to: the list is drawn anew, and its card can be chosen again
        HostStart.leaveAndComeBack(cards)
        tapText(cards, "**** **** **** 1111")
        tap(cards, R.id.tv__remove_card)
        // Both conditions are needed: the number field shown and the add button gone, so the old
        // list is no longer on screen.
        HostStart.await("the new card form") { shown(cards, R.id.et__card_number).isNotEmpty() && shown(cards, R.id.b__add_new).isEmpty() }
        // Number and expiry go in one character at a time, as a keyboard delivers them. The cvv is
        // set in one step.
        val number = shown(cards, R.id.et__card_number).first() as EditText
        "4111111111111111".forEach { number.append(it.toString()) }
        "1230".forEach { (shown(cards, R.id.et__card_expiration).first() as EditText).append(it.toString()) }
        (shown(cards, R.id.et__card_cvv).first() as EditText).setText("123")
        // the holder's name left empty: the form's message
        tap(cards, R.id.b__buy)
        // The dialog is matched by its exact Italian message, so any change to that wording breaks
        // this step.
        dismissDialog("I dati inseriti non sono corretti")
        (shown(cards, R.id.et__name).first() as EditText).setText("Ada")
        (shown(cards, R.id.et__surname).first() as EditText).setText("Rossi")
        // the card gateway tokenizes the card (POST /api/v1/shop/token)
        tap(cards, R.id.b__buy)
        // The card screen finishing is the sign that the gateway accepted the card.
        HostStart.await("the card accepted") { cards.isFinishing }

        // Going back from the card screen to the payment methods is what brings up the gateway's
        // auth screen.
        val auth = HostStart.screen(GestpayAuthActivity::class.java) { HostStart.back(cardScreen, pay) }
        HostStart.cardGatewayPage(auth.get())
        // Leaving the auth screen with the order unpaid ends on the payment-error page.
        val error = HostStart.screen(ErrorActivity::class.java) { HostStart.back(auth, pay) }
        assertTrue(error.get().findViewById<View>(R.id.tv__error_message).isShown)
    }

    /** IVOL: the tickets tab's IVOL panel (GET /catalogue/products/ivol) → the durations dialog: 3 days → summary with its row → saved card → unpaid. */
    @Test
    fun ivolTicketEndsUnpaid() {
        val home = HostStart.toHome()
        HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val hub = hub(home, 0).get()
        page(hub, 0).findViewById<View>(R.id.rl__ivol).performClick()
        // 17.50 is the price of the default IVOL duration. Choosing 3 days changes it to 35.50.
        HostStart.await("the IVOL price") { (page(hub, 0).findViewById<TextView>(R.id.btn__buy)).text.toString().contains("17.50") }
        tap(hub, R.id.cv__product_type)
        tapInDialog("IVOL 3 giorni")
        HostStart.await("the 3 days' price") { (page(hub, 0).findViewById<TextView>(R.id.btn__buy)).text.toString().contains("35.50") }
        HostStart.await("the IVOL panel open down to its buy button") { inPanel(page(hub, 0), R.id.fl__ivol, R.id.btn__buy) }
        page(hub, 0).findViewById<View>(R.id.btn__buy).performClick()
        // A row with a height above zero shows the summary list has really laid out its content,
        // not just attached it.
        HostStart.await("the summary's row") { shown(hub, R.id.rv__list).any { list -> HostStart.laidOutRows(list as RecyclerView).any { it.height > 0 } } }
        summaryEndsUnpaid(hub, R.id.btn__confirm, "35.50")
    }

    /**
     * STIBM: the tickets tab's zone map (GET /catalogue/products/stibm, the zones of GET /stibm_zones) → Mi1-Mi3
     * ticket, the slider's right thumb dragged to the last zone → Mi1-Mi4 ticket → summary → saved card → unpaid.
     */
    @Test
    fun stibmZoneTicketEndsUnpaid() {
        val home = HostStart.toHome()
        HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val hub = hub(home, 0).get()
        page(hub, 0).findViewById<View>(R.id.rl__stibm_zones).performClick()
        // The starting selection is Mi1 to Mi3 at 2.20. Dragging the right thumb to the end raises
        // it to Mi4 at 2.60.
        HostStart.await("the zones' price") { texts(hub).contains("Mi1 | Mi3 €2.20") }
        assertTrue(texts(hub).containsAll(listOf("Mi1", "Mi3", "Mi4")))
        val right = page(hub, 0).findViewById<SeekBar>(R.id.pb__dsb_max)
        val y = right.height / 2f
        // The thumb bounds are relative to the padded track, so paddingLeft is added to get the
        // touch x in the view's own coordinates.
        val thumb = right.thumb.bounds.exactCenterX() + right.paddingLeft
        // The drag ends at width - 1, the last pixel inside the view, so every event stays on the
        // seek bar yet reaches its far end.
        listOf(MotionEvent.ACTION_DOWN to thumb, MotionEvent.ACTION_MOVE to right.width - 1f, MotionEvent.ACTION_UP to right.width - 1f).forEach { (action, x) ->
            right.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        HostStart.await("the Mi1-Mi4 price") { texts(hub).contains("Mi1 | Mi4 €2.60") }
        page(hub, 0).findViewById<View>(R.id.btn__buy_stibm).performClick()
        summaryEndsUnpaid(hub, R.id.btn__confirm, "2.60")
    }

    /**
     * Pass renewal: the passes tab of a signed-in user lists the renewable passes of the wallet's cards → renew (off
     * until a pass is chosen) → activation station → GET /catalogue/products/pass-to-renew → renewal summary → saved
     * card → unpaid.
     */
    @Test
    fun passRenewalEndsUnpaid() {
        val home = HostStart.toHome()
        HostStart.postStart()
        HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val hub = hub(home, 1).get()
        HostStart.await("the renewable pass") { shown(hub, R.id.cv__pass_item).isNotEmpty() }
        // Renew stays off until a pass is tapped.
        assertFalse(shown(hub, R.id.btn__renew).first().isEnabled)
        tap(hub, R.id.cv__pass_item)
        val stations = HostStart.screen(StationSearchActivity::class.java) { tap(hub, R.id.btn__renew) }
        // Choosing the activation station opens the renewal summary directly.
        val summary = HostStart.screen(PassRenewalOrderSummaryActivity::class.java) { tapText(stations.get(), "Milano Centrale") }.get()
        // the monthly pass of the card's route, Como S. Giovanni - Milano Centrale: 20 times the fare of 4.80
        HostStart.await("the renewal's price") { (summary.findViewById<TextView>(R.id.btn__confirm_buy)).text.toString().contains("96.00") }
        // The start station appears in capitals on the summary.
        assertEquals("COMO S. GIOVANNI", summary.findViewById<TextView>(R.id.tv__start_station).text.toString())
        val error = payWithSavedCard { summary.findViewById<View>(R.id.btn__confirm_buy).performClick() }
        assertTrue(error.findViewById<View>(R.id.tv__error_message).isShown)
    }

    /**
     * The confirmation page: an IVOL ticket whose payment the test itself sets accepted at the card gateway's stand-in
     * (a purchase never ends paid otherwise) → the app's confirmation, whose button leads to the tickets.
     */
    @Test
    fun aPaymentThatTheTestAcceptsEndsOnTheConfirmation() {
        val home = HostStart.toHome()
        HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val hub = hub(home, 0).get()
        page(hub, 0).findViewById<View>(R.id.rl__ivol).performClick()
        HostStart.await("the IVOL price") { (page(hub, 0).findViewById<TextView>(R.id.btn__buy)).text.toString().contains("17.50") }
        page(hub, 0).findViewById<View>(R.id.btn__buy).performClick()
        // The true argument and ConfirmationActivity ask for the accepted ending, instead of the
        // error page the other purchases reach.
        val done = payWithSavedCard(ConfirmationActivity::class.java, true) { tap(hub, R.id.btn__confirm) }
        assertEquals(done.getString(R.string.ConfirmationDescription), done.findViewById<TextView>(R.id.tv__confirm_description).text.toString())
        // MyTripsActivity is awaited as the screen that the confirmation's button opens.
        HostStart.screen(MyTripsActivity::class.java) { done.findViewById<View>(R.id.tv__go_to_home).performClick() }
    }

    /**
     * Malpensa Express: the airport tab's search, off until a trip is chosen → a popular trip (Malpensa -
     * Milano Centrale) → the Malpensa Express trains of the timetable → detail → summary → saved card → unpaid.
     */
    @Test
    fun malpensaExpressPopularTripEndsUnpaid() {
        val home = HostStart.toHome()
        HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val hub = hub(home, 2).get()
        HostStart.await("the popular trips") { HostStart.views(page(hub, 2)).any { it.id == R.id.tv__popular_end_station && it.isShown } }
        // no trip chosen yet: the search is off
        assertFalse(page(hub, 2).findViewById<View>(R.id.b__search).hasOnClickListeners())
        tapText(page(hub, 2), "Milano Centrale")
        HostStart.await("the trip on the search") { page(hub, 2).findViewById<TextView>(R.id.tv__end_station).text.toString() == "Milano Centrale" }
        page(hub, 2).findViewById<View>(R.id.b__search).performClick()
        // the first Malpensa Express after now: P101, Malpensa +20', Milano Centrale +72'
        HostStart.await("the solutions") { shown(hub, R.id.tv__duration).isNotEmpty() }
        // 0h 52m is the gap between Malpensa at +20' and Milano Centrale at +72', so 72 − 20 = 52
        // minutes.
        assertEquals("0h 52m", (shown(hub, R.id.tv__duration).first() as TextView).text.toString())
        shown(hub, R.id.rl__solution_card).first().performClick()
        tap(hub, R.id.btn__buy)
        summaryEndsUnpaid(hub, R.id.btn__confirm, "13.00")
    }

    /**
     * Season pass: signed out, the passes tab's route → the pass list (GET /catalogue/products?category=pass) → the
     * pass types dialog: weekly → the weekly pass → the sign-in that the list asks for → detail, the user's card that is free for the pass's period
     * proposed (GET /cards with the products' compatibility) → summary → saved card → unpaid.
     */
    @Test
    fun seasonPassEndsUnpaid() {
        val home = HostStart.toHome()
        // The controller is kept because the sign-in screen opens over the hub, and going back
        // needs it.
        val controller = hub(home, 1)
        val hub = controller.get()
        page(hub, 1).findViewById<View>(R.id.rl__starting_point_container).performClick()
        pick(hub, "Como S. Giovanni", R.string.SearchStationFrom)
        pick(hub, "Milano Centrale", R.string.SearchStationTo)
        HostStart.await("the route on the passes tab") { page(hub, 1).findViewById<TextView>(R.id.tv__destination_point).text.toString() == "Milano Centrale" }
        page(hub, 1).findViewById<View>(R.id.bSearch).performClick()
        HostStart.await("the passes") { shown(hub, R.id.rb__item).isNotEmpty() }
        // the pass types dialog: weekly, 6 times the fare of 4.80
        tap(hub, R.id.btn__pass_validity_filter)
        tapInDialog(hub.getString(R.string.Weekly))
        HostStart.await("the weekly pass") { "€28.80" in texts(hub) }
        // nothing chosen yet: confirm is off
        assertFalse(shown(hub, R.id.btn__confirm_product).first().isEnabled)
        shown(hub, R.id.rb__item).first().performClick()
        // Signed out, confirming opens the login screen rather than the detail.
        val login = HostStart.open(controller) { tap(hub, R.id.btn__confirm_product) }
        HostStart.signInPage(login.get(), "ada.rossi@example.org", "Binario9!")
        HostStart.await("the login screen closed") { login.get().isFinishing }
        // Back from the finished login to the hub, which goes on to the detail with the user's
        // cards.
        HostStart.back(login, controller)
        // the card free for the pass's period is proposed (the other already holds a monthly pass)
        HostStart.await("the user's card") { "${hub.getString(R.string.CardTypePhysical)} - Ada Rossi" in texts(hub) }
        tap(hub, R.id.btn__confirm_product)
        // This summary's buy button is b__confirm_buy, not btn__confirm as in the other flows.
        summaryEndsUnpaid(hub, R.id.b__confirm_buy, "28.80")
    }

    /** Whether the view [id] lies wholly inside the page's accordion panel [panel] (its height set by the page), where a user sees it. */
    private fun inPanel(page: View, panel: Int, id: Int): Boolean {
        val frame = page.findViewById<ViewGroup>(panel)
        val view = frame.findViewById<View>(id)
        // The view's own rect is moved into the panel's coordinates so its bottom can be compared
        // with the panel's height. A zero height means a collapsed view and counts as not shown.
        val bounds = Rect(0, 0, view.width, view.height)
        frame.offsetDescendantRectToMyCoords(view, bounds)
        return view.height > 0 && bounds.bottom <= frame.height
    }

    /** The summary, its buy button [confirm] showing [price] → the saved card → the gateway leaves the order unpaid → payment-error page. */
    private fun summaryEndsUnpaid(hub: Activity, confirm: Int, price: String) {
        // The summary is recognised by its buy button carrying the price, so a wrong total stops
        // the test here.
        HostStart.await("the summary") { shown(hub, confirm).any { (it as TextView).text.toString().contains(price) } }
        val error = payWithSavedCard { tap(hub, confirm) }
        assertTrue(error.findViewById<View>(R.id.tv__error_message).isShown)
    }
}
