/*
 * Walks through the tickets wallet from the home screen's bottom bar: first as a guest, then
 * signed in, opening a ticket's QR details, a tap-and-go activation with its validity window, and
 * a carnet ride. A second test shows an expanded ticket built from a JSON PNR. The row helper
 * scrolls the visible RecyclerView one position at a time, so off-screen rows are bound before
 * they are searched. Each screen opened through HostStart is paused, stopped and destroyed before
 * the next one, so its leftover views do not answer later waits. Native graphics mode lets the
 * carnet button be drawn for real into a bitmap.
 */
package it.dalrodor.app.ui.tickets

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.model.TNTicket
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.activity.TicketExpandedActivity
import it.dalrodor.app.ui.tickets.fragments.PassesFragment
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsActivity
import it.lanrotor.composeTexts
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/**
 * The tickets wallet from the start: bottom bar "Biglietti", the user's tickets and carnets from the server (its passes
 * tab: PhonePassWithPassesTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyTripsActivityTest {

    /**
     * Stops the replacement server after each test.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    /** The row of the shown list that [has] picks, scrolled into view. */
    private fun row(screen: Activity, has: (View) -> Boolean): View {
        // Takes the first RecyclerView that is shown and has a visible rectangle on screen, so
        // lists on hidden pager pages are skipped.
        val list = HostStart.views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown && it.getGlobalVisibleRect(Rect()) }
        for (i in 0 until list.adapter!!.itemCount) {
            // Only bound rows have view holders. Scrolling to each position and idling the main
            // looper lets the list lay that row out before findViewHolderForAdapterPosition is
            // called.
            list.scrollToPosition(i)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf(has)?.let { return it }
        }
        // When no row matches, the failure lists the texts the list did show.
        error("no such row in ${HostStart.texts(list)}")
    }

    /**
     * Selecting the tickets item of the bottom navigation opens the wallet; HostStart.open returns
     * the controller of the screen that this selection starts.
     */
    private fun wallet(from: Activity) = HostStart.open(null) {
        from.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_my_tickets
    }

    @Test
    fun ticketsAndCarnetsOfTheSignedInUser() {
        val home = HostStart.toHome()
        // not signed in yet: the wallet asks to sign in
        val guest = wallet(home)
        // As a guest, the wallet shows the sign-in button together with the placeholder title.
        HostStart.await("the sign-in prompt") {
            guest.get().findViewById<View>(R.id.btn__ticket_signin).isShown &&
                home.getString(R.string.TicketPlaceholderTitle) in HostStart.texts(guest.get().window.decorView)
        }
        // the passes tab: a guest's cards do not load, and no error pops up over the wallet
        guest.get().findViewById<ViewPager>(R.id.vp__ticket_detail).setCurrentItem(2, false)
        // Page 2 of the pager is the passes tab. Its fragment is looked up repeatedly until it
        // exists and is then returned.
        val passes = HostStart.await("the passes tab") { (guest.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PassesFragment>().firstOrNull() }
        // The ViewModel comes from the fragment's own store, so it is the same instance the tab
        // uses.
        val cards = ViewModelProvider(passes)[CardsWithPassesViewModel::class.java]
        HostStart.await("the guest's cards not loaded") { cards.userPassCards.value?.status == Status.ERROR }
        ShadowLooper.idleMainLooper()
        // Once the failed card load has settled, the generic error text must not appear among the
        // Compose texts.
        assertTrue(guest.get().getString(R.string.GenericErrorMessage) !in composeTexts(guest.get()))
        // The guest wallet is torn down before signing in, so its views cannot answer the waits
        // that follow.
        guest.pause().stop().destroy()

        // Signs in starting from home; the screen returned is the one from which the wallet is
        // opened again.
        val profile = HostStart.signIn(home, "ada.rossi@example.org", "Binario9!")
        val screen = wallet(profile).get() as FragmentActivity
        // Waits until the signed-in wallet shows the ticket code TK4C7Q.
        HostStart.await("the tickets") { "TK4C7Q" in HostStart.texts(screen.window.decorView) }

        // a ticket's detail and QR code
        val qr = HostStart.open(null) { row(screen) { "TK4C7Q" in HostStart.texts(it) }.findViewById<View>(R.id.btn__show_ticket_details).performClick() }
        // The details button opens the QR details screen, which must show the ticket code, its
        // price and a visible QR area.
        assertTrue(qr.get() is QrCodeTicketDetailsActivity)
        assertTrue(HostStart.texts(qr.get().window.decorView).containsAll(listOf("TK4C7Q", "€5.10")))
        assertEquals(View.VISIBLE, qr.get().findViewById<View>(R.id.rl__qr_Code).visibility)
        qr.pause().stop().destroy()

        // tap and go: the STIBM ticket is activated now, for its 90 minutes
        row(screen) { it.findViewById<View>(R.id.b__stibm_tap_and_go).isShown }.findViewById<View>(R.id.b__stibm_tap_and_go).performClick()
        // Tap and go first asks for confirmation in a MaterialDialog; the positive button starts
        // the screen of the activated ticket.
        HostStart.await("the activation dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val activated = HostStart.open(null) { (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick() }
        val details = activated.get().window.decorView
        // The activated screen receives its QR code as an intent extra, which must start with this
        // prefix.
        assertTrue(activated.get().intent.getStringExtra("ARG_QR_CODE")!!.startsWith("TN1;ST9M2X;"))
        val hours = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The activation time is read from the shown text and 90 minutes are added to it: 10:45
        // gives 12:15. Because HH:mm keeps only the time of day, 23:50 gives 01:20.
        val start = HostStart.texts(details).firstNotNullOf { Regex("Attivato il (\\d\\d:\\d\\d)").find(it)?.groupValues?.get(1) }
        val end = hours.format(Date(hours.parse(start)!!.time + 90 * 60_000))
        // The failure message lists every shown text.
        assertTrue(HostStart.texts(details).toString(), HostStart.texts(details).any { it.startsWith("Valido fino al $end") })
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.success_view).visibility)
        activated.pause().stop().destroy()

        // carnets: one ride detached, one fewer left
        screen.findViewById<ViewPager>(R.id.vp__ticket_detail).setCurrentItem(1, false)
        // Page 1 of the pager holds the carnets.
        HostStart.await("the carnets") { "CN5R8T" in HostStart.texts(screen.window.decorView) }
        row(screen) { "CN5R8T" in HostStart.texts(it) }.findViewById<View>(R.id.b__tap_and_go).performClick()
        HostStart.await("the ride dialog") { screen.supportFragmentManager.findFragmentByTag("tapandgo_dialog") != null }
        ((screen.supportFragmentManager.findFragmentByTag("tapandgo_dialog") as DialogFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Detaching a ride moves the pager back to page 0, which is why the test selects the
        // carnets page again afterwards.
        HostStart.await("the ride detached") { screen.findViewById<ViewPager>(R.id.vp__ticket_detail).currentItem == 0 }
        screen.findViewById<ViewPager>(R.id.vp__ticket_detail).setCurrentItem(1, false)
        HostStart.await("the carnet in use") { screen.getString(R.string.CarnetInUse) in HostStart.texts(screen.window.decorView) }
        val carnet = row(screen) { "CN5R8T" in HostStart.texts(it) }
        // After one ride is detached, the carnet shows 2 rides left.
        assertEquals("2", carnet.findViewById<TextView>(R.id.tv__carnet_tickets).text.toString())
        val inUse = carnet.findViewById<TextView>(R.id.b__tap_and_go)
        assertEquals(screen.getString(R.string.CarnetInUse), inUse.text.toString())
        // its words can be read: the button's face is not drawn in the colour of its text
        val face = Bitmap.createBitmap(inUse.width, inUse.height, Bitmap.Config.ARGB_8888).also { inUse.draw(Canvas(it)) }
        // A pixel near the top-left corner of the button must differ from the text colour; if the
        // two were equal, the label could not be read.
        assertNotEquals(inUse.currentTextColor, face.getPixel(2, 2))
    }

    @Test
    fun theExpandedTicketShowsItsActionBar() {
        // Gson builds the PNR from JSON using the model's field names, and the result is passed to
        // the screen as the pnr extra.
        val pnr = Gson().fromJson("""{"PNR":"AB12CD","Classe":2,"Prezzo":4.6,"InizioValidita":"2026-12-15T08:00:00","FineValidita":"2026-12-15T12:00:00"}""", TNTicket.PNR::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), TicketExpandedActivity::class.java).putExtra("pnr", pnr)
        val screen = Robolectric.buildActivity(TicketExpandedActivity::class.java, intent).setup().get()
        // The screen must show its support action bar and the PNR's code.
        assertTrue(screen.supportActionBar?.isShowing == true)
        assertEquals("AB12CD", screen.findViewById<TextView>(R.id.tv__pnr).text.toString())
    }
}
