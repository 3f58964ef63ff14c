package it.dalrodor.app.ui.tickets

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import it.dalrodor.app.R
import it.dalrodor.app.ui.tickets.fragments.TravelTitleDetailsActivity
import it.lanrotor.awaitMain
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.p05Double
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.thank_you_page.ThankYouPageLocalState.MyTripsTab
import it.lanrotor.ticket_service_repository.services.ITicketService
import it.lanrotor.ticket_service_repository.services.models.DetachType
import it.lanrotor.ticket_service_repository.services.models.Ticket
import it.lanrotor.ticket_service_repository.services.models.TicketStatus
import it.lanrotor.ticket_service_repository.services.models.TicketSubtype
import it.lanrotor.ticket_service_repository.services.models.TicketType
import it.lanrotor.ticket_service_repository.services.models.TravelClass
import it.lanrotor.ticket_service_repository.services.results.TicketServiceResult
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The tickets wallet (MyTripsActivity and its pages) and the tap-and-go ticket detail, on the app's Hilt component. */
@RunWith(RobolectricTestRunner::class)
class MyTripsActivityTest {

    @Before
    fun deviceId() {
        ShadowLog.stream = System.out
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** Three pages (tickets, carnets, passes); the tab saved by the thank-you page opens its own page. */
    @Test
    fun walletShowsThreePagesAndOpensTheSavedTab() {
        val first = Robolectric.buildActivity(MyTripsActivity::class.java).setup().get()
        val pager = first.findViewById<ViewPager>(R.id.vp__ticket_detail)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(first.getString(R.string.TicketListTitle), pager.adapter!!.getPageTitle(0))
        assertEquals(first.getString(R.string.PassListTitle), pager.adapter!!.getPageTitle(2))

        for ((saved, page) in listOf(MyTripsTab.CARNET to 1, MyTripsTab.TICKET to 0)) {
            runBlocking { first.thankYouPageService.saveThankYouPageState(null, saved, null) }
            val activity = Robolectric.buildActivity(MyTripsActivity::class.java).setup().get()
            awaitMain { activity.findViewById<ViewPager>(R.id.vp__ticket_detail).currentItem == page }
        }
    }

    /**
     * The tickets page's list: tickets are asked only with a user token (an SSO token or a new
     * sign-in), a failed or unauthorised load gives an empty error list, a loaded list is reused
     * until a refresh is asked.
     */
    @Test
    fun ticketListNeedsATokenAndIsReusedUntilRefresh() {
        val ticket = Ticket("o1", 1, "p1", TicketType.TUR, TicketSubtype.STANDARD, TravelClass.SECOND, TicketStatus.READY, "PNR1",
            localizedTicketDetails = null, changeDate = null, detachType = DetachType.TICKET)
        val asked = mutableListOf<Boolean>()
        val tickets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITicketService::class.java)) { _, m, args ->
            if (m.name == "getTickets") { asked += args[0] as Boolean; TicketServiceResult.Success(listOf(ticket)) } else null
        } as ITicketService
        fun sso(token: Resource<String?>) = p05Double(ISSOService::class.java, mapOf("getUserToken" to token, "getNEW_LOGIN" to 7))
        val app = RuntimeEnvironment.getApplication()

        val guest = TicketsListViewModel(app, tickets, sso(Resource.error(401, null, null))).getAllTickets(false)
        awaitMain { guest.value!!.status == Status.ERROR }
        assertEquals(emptyList<Ticket>() to emptyList<Boolean>(), guest.value!!.data to asked)

        val viewModel = TicketsListViewModel(app, tickets, sso(Resource.error(7, null, null)))
        viewModel.getAllTickets(false)
        awaitMain { viewModel.tickets.value!!.status == Status.SUCCESS }
        assertEquals(listOf("PNR1"), viewModel.tickets.value!!.data!!.map { it.pnr })
        viewModel.getAllTickets(false)
        viewModel.getAllTickets(true)
        awaitMain { asked.size == 2 }
        assertEquals(listOf(false, true), asked)
    }

    /** An activated ticket shows its PNR, with the valid mark while in validity and the expired mark after. */
    @Test
    fun tapAndGoDetailMarksValidAndExpiredTickets() {
        val now = System.currentTimeMillis()
        for ((end, validShown) in listOf(now + 3_600_000 to View.VISIBLE, now - 60_000 to View.GONE)) {
            val ticket = Ticket(
                "o1", 1, "p1", TicketType.TUR, TicketSubtype.STANDARD, TravelClass.SECOND, TicketStatus.READY, "PNR1",
                startValidity = Date(now - 7_200_000), endValidity = Date(end), localizedTicketDetails = null,
                changeDate = null, detachType = DetachType.TICKET,
            )
            val intent = Intent(RuntimeEnvironment.getApplication(), TapAndGoTicketDetailsActivity::class.java)
                .putExtra("ARG_TAP_AND_GO_TICKET", ticket as android.os.Parcelable)
                .putExtra("ARG_QR_CODE", "QR-CONTENT")
                .putExtra("ARG_PNR_ATM", "ATM-42")
            val activity = Robolectric.buildActivity(TapAndGoTicketDetailsActivity::class.java, intent).setup().get()
            val view = activity.supportFragmentManager.findFragmentByTag("tap-details")!!.requireView()
            assertEquals("ATM-42", view.findViewById<TextView>(R.id.tv__pnr).text.toString())
            assertEquals(validShown, view.findViewById<View>(R.id.success_view).visibility)
            assertEquals(if (validShown == View.VISIBLE) View.GONE else View.VISIBLE, view.findViewById<View>(R.id.error_view).visibility)
        }
    }

    /** A pass opened from the wallet shows its own card, number and stations; with no token the QR lookup ends empty. */
    @Test
    fun travelTitleDetailShowsTheChosenPass() {
        val pass = PassCardState(
            "Ada", "Rossi", null, Date(0), Date(86_400_000), "COMO", "MILANO", "Monthly pass", false,
            BigDecimal("40.00"), "2", UserCardType.PHYSICAL, "CARD-77", onClickRenewButton = {}, isExpired = false,
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), TravelTitleDetailsActivity::class.java).putExtra("userPass", pass as java.io.Serializable)
        val activity = Robolectric.buildActivity(TravelTitleDetailsActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[TravelTitleDetailViewModel::class.java]
        awaitMain { !viewModel.travelTitleDetailState.isLoading }
        val state = viewModel.travelTitleDetailState
        assertEquals(listOf("CARD-77", "Monthly pass", "COMO", "MILANO"),
            listOf(state.passNumber, state.passType, state.originStation, state.destinationStation))
        assertEquals(UserCardType.PHYSICAL, state.cardType)
        assertEquals(null, state.qr)
    }
}
