package it.dalrodor.app.ui.qrCode

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import it.dalrodor.app.R
import it.dalrodor.app.constants.TNArgs
import it.lanrotor.repository.repositories.ticket.models.CrudLocalization
import it.lanrotor.repository.repositories.ticket.models.LocalizationDetails
import it.lanrotor.repository.repositories.ticket.repository.models.DetachTypeResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketSubtypeResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.Date

/** The QR code ticket screen, as the free-report and ticket screens open it. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTicketDetailsActivityTest {

    private val hour = 3_600_000L

    private fun ticket(
        start: Long = -hour, end: Long = hour, type: TicketTypeResponseBody = TicketTypeResponseBody.TUR
    ) = TicketResponseBody(
        orderID = "O1", tariffID = 1, productID = "P1", type = type,
        subtype = TicketSubtypeResponseBody.STANDARD, travelClass = TravelClassResponseBody.SECOND,
        status = null, pnr = "PNR9", price = BigDecimal("3.50"),
        startValidity = Date(System.currentTimeMillis() + start), endValidity = Date(System.currentTimeMillis() + end),
        localizedTicketDetails = LocalizationDetails(CrudLocalization("t", "Ordinario", "Ordinary"), null),
        changeDate = null, qrCode = "QR-PNR9", detachType = DetachTypeResponseBody.TICKET
    )

    private fun View.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsTicketAndMarksItsValidity() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val activity = Robolectric.buildActivity(
            QrCodeTicketDetailsActivity::class.java,
            Intent(app, QrCodeTicketDetailsActivity::class.java).putExtra(TNArgs.ARG_TICKET, ticket() as android.os.Parcelable)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.TapAndGoTicketDetailTitle), activity.findViewById<TextView>(R.id.tv__toolbar_title).text.toString())
        var page = activity.supportFragmentManager.findFragmentById(R.id.fl_container_fragment)!!.requireView()
        assertEquals("PNR9", page.findViewById<TextView>(R.id.tv__qr_code_pnr).text.toString())
        assertEquals(app.getString(R.string.TicketSecondClass), page.findViewById<TextView>(R.id.tv__qr_code_class).text.toString())
        assertEquals(listOf(true, true, false, true), listOf(
            page.visible(R.id.rl__qr_Code), page.visible(R.id.av__qr_code_success_view),
            page.visible(R.id.av__qr_code_error_view), page.visible(R.id.cl__qr_code_price)
        ))

        fun show(t: TicketResponseBody): View {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container_fragment, QrCodeTicketDetailsFragment.newInstance(t)).commitNow()
            return activity.supportFragmentManager.findFragmentById(R.id.fl_container_fragment)!!.requireView()
        }
        // expired: marked as not valid
        page = show(ticket(start = -2 * hour, end = -hour))
        assertEquals(listOf(false, true), listOf(page.visible(R.id.av__qr_code_success_view), page.visible(R.id.av__qr_code_error_view)))
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll__inactive_ivol_message).visibility)
        // an IVOL ticket whose validity has not begun is not active yet
        page = show(ticket(start = hour, end = 2 * hour, type = TicketTypeResponseBody.IVOL))
        assertEquals(listOf(true, true), listOf(page.visible(R.id.av__qr_code_error_view), page.visible(R.id.ll__inactive_ivol_message)))
    }
}
