package it.dalrodor.app.ui.buy

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.activity.ErrorActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayAuthActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.Purchases

/** What a user does on the purchase screens, for the purchase tests from the start. */
object BuyScreens {

    /**
     * Builds a fresh list on every call, so a wait loop sees views added after the screen opened.
     */
    fun views(a: Activity) = HostStart.views(a.window.decorView)

    /**
     * Only views with this id that are on screen now; a view that is attached but hidden or inside
     * a hidden parent is left out.
     */
    fun shown(a: Activity, id: Int) = views(a).filter { it.id == id && it.isShown }

    fun texts(a: Activity) = HostStart.texts(a.window.decorView)

    /** Taps the shown view with [id] once it shows. */
    fun tap(a: Activity, id: Int) {
        // The entry name only labels the wait. The views are looked up again after the wait
        // because the list from inside the wait is not kept.
        HostStart.await("${a.resources.getResourceEntryName(id)} shown") { shown(a, id).isNotEmpty() }
        shown(a, id).first().performClick()
    }

    /** Taps the row that shows [text]: the first view that listens to taps in the nearest group around the text. */
    fun tapText(a: Activity, text: String) = tapText(a.window.decorView, text)

    /** [tapText] among the views of [root] (a page). */
    fun tapText(root: View, text: String) {
        // The text must match exactly and be on screen; a text that only contains it does not
        // count.
        HostStart.await("$text shown") { HostStart.views(root).any { it is TextView && it.isShown && it.text.toString() == text } }
        var group: View = HostStart.views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs one parent at a time until the subtree holds a view with a tap listener. If no
        // ancestor has one, the climb reaches the top, whose parent is not a View, and the cast
        // throws.
        while (HostStart.views(group).none { it.hasOnClickListeners() }) group = group.parent as View
        HostStart.views(group).first { it.hasOnClickListeners() }.performClick()
    }

    /** Types [station] in the station search that asks for [hint] (from, to) and taps its row. */
    fun pick(a: Activity, station: String, hint: Int) {
        // A lambda so that each call reads the views again. The from and to searches share one id
        // and differ only by their hint.
        val search = { shown(a, R.id.tv__search_station).firstOrNull { (it as EditText).hint == a.getString(hint) } as EditText? }
        HostStart.await("the station search") { search() != null }
        search()!!.setText(station)
        // The row matches only when its sibling name equals the station exactly, so typing a
        // prefix is not enough.
        val row = { shown(a, R.id.rl__station_item).firstOrNull { (it.parent as View).findViewById<TextView>(R.id.tv__station_name).text.toString() == station } }
        HostStart.await("$station listed") { row() != null }
        row()!!.performClick()
    }

    /** Home → the bottom bar's "Acquista": the buy hub on its tab [tab] (0 tickets, 1 passes, 2 airport). */
    fun hub(home: Activity, tab: Int = 0): ActivityController<Activity> {
        val hub = HostStart.screen(BuyActivity::class.java) {
            home.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_buy
        }
        // Waits for all three tabs, so tabs 0 to 2 exist. Any other index makes getTabAt return
        // null and the !! throws.
        HostStart.await("the hub's tabs") { views(hub.get()).any { it is TabLayout && it.tabCount == 3 } }
        views(hub.get()).filterIsInstance<TabLayout>().first().getTabAt(tab)!!.select()
        return hub
    }

    /** The page of the hub's tab [tab]. */
    fun page(hub: Activity, tab: Int): View {
        // Only a BuyFragment with a view counts; the page is the child fragment tagged "f"
        // followed by the tab index.
        val page = { (hub as BuyActivity).navHostFragment!!.childFragmentManager.fragments.filterIsInstance<BuyFragment>()
            .firstOrNull { it.view != null }?.childFragmentManager?.findFragmentByTag("f$tab")?.view }
        HostStart.await("tab $tab's page") { page() != null }
        return page()!!
    }

    /** The texts of the dialogs that show now. */
    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { HostStart.texts(it.window!!.decorView) }

    /** Waits for a dialog that shows [text] and closes it. */
    fun dismissDialog(text: String) {
        HostStart.await("the message \"$text\"") { dialogTexts().contains(text) }
        ShadowDialog.getShownDialogs().first { it.isShowing && HostStart.texts(it.window!!.decorView).contains(text) }.dismiss()
    }

    /** Taps the row that shows [text] in the choice dialog that shows it. */
    fun tapInDialog(text: String) {
        HostStart.await("the choice \"$text\"") { dialogTexts().contains(text) }
        tapText(ShadowDialog.getShownDialogs().first { it.isShowing && HostStart.texts(it.window!!.decorView).contains(text) }.window!!.decorView, text)
    }

    /**
     * The payment screen that [confirm] opens → the user's saved card → the card gateway's page, which leaves the
     * order unpaid → the payment-error page (returned).
     */
    fun payWithSavedCard(confirm: () -> Unit): Activity = payWithSavedCard(ErrorActivity::class.java, false, confirm)

    /**
     * The same payment, where the test itself sets the card gateway's stand-in to accept this order ([paid]): the
     * screen of [result] that the app opens then.
     */
    fun payWithSavedCard(result: Class<out Activity>, paid: Boolean, confirm: () -> Unit): Activity {
        // The payment screen must be open before the saved card row can be found on it.
        val pay = HostStart.screen(SagaPaymentMethodsActivity::class.java, confirm)
        tapText(pay.get(), "**** **** **** 1111")
        val auth = HostStart.screen(GestpayAuthActivity::class.java) { tap(pay.get(), R.id.tv__confirm_buy) }
        // The order id is known only once the payment screen exists. It is marked paid before the
        // gateway page runs, since that page's outcome decides which screen follows.
        if (paid) Purchases.setPaid((pay.get() as SagaPaymentMethodsActivity).orderId)
        HostStart.cardGatewayPage(auth.get())
        return HostStart.screen(result) { HostStart.back(auth, pay) }.get()
    }
}
