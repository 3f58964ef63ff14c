/*
 * Confirms a change of date on the order summary and checks the failure path without a server. A
 * ChangeDateSummaryViewModel is built by hand with a 401 resource and a fake authentication
 * service. The nav__order_summary graph is hosted in a bare AppCompatActivity, and @Config swaps
 * the application for plain Application. After confirm, the test polls until navigation reaches
 * the thank-you destination, checks its error texts, then checks that the thank-you button starts
 * MyTripsActivity.
 */
package it.dalrodor.app.ui.orderSummary

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.ui.orderSummary.viewModels.ChangeDateSummaryViewModel
import it.dalrodor.app.ui.thankYouPage.ThankYouPageFragment
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.fake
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
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The change-date order summary (nav__order_summary) confirms through the change-date service and
 * opens the thank-you page, whose button leads back to the tickets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSummaryFragmentTest {

    /**
     * A minimal second-class standard ticket with a null status and no change-date data, which is
     * enough to build the summary's ticket row.
     */
    private fun ticket() = TicketResponseBody(
        orderID = "O1", tariffID = 1, productID = "P1", type = TicketTypeResponseBody.TUR,
        subtype = TicketSubtypeResponseBody.STANDARD, travelClass = TravelClassResponseBody.SECOND,
        status = null, pnr = "PNR123",
        localizedTicketDetails = LocalizationDetails(CrudLocalization("t", "Biglietto", "Ticket"), null),
        changeDate = null, detachType = DetachTypeResponseBody.TICKET
    )

    @Test
    fun failedChangeDateOpensErrorThankYouPageThenTickets() {
        val app = RuntimeEnvironment.getApplication()
        // A bare activity hosts the graph, so no screen of the app is involved.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No user token and no authorization token: the service refuses without calling a server.
        val viewModel = ChangeDateSummaryViewModel(
            app, fake<IAuthenticationService>(), ticket(), Date(),
            Resource.error(401, null, null), "device"
        )
        // The view model reaches the summary fragment as its navigation argument, inside the
        // bundle that OrderSummaryFragmentArgs builds.
        val host = NavHostFragment.create(R.navigation.nav__order_summary, OrderSummaryFragmentArgs(viewModel).toBundle())
        // The host is made the primary navigation fragment, so its child manager's primary
        // fragment is the current destination. commitNow and idle put the summary on screen before
        // it is read.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val summary = host.childFragmentManager.primaryNavigationFragment as OrderSummaryFragment
        val confirm = summary.requireView().findViewById<TextView>(R.id.btn__confirm)
        assertEquals(app.getString(R.string.Confirm), confirm.text.toString())
        // the ticket row and the info box
        assertEquals(2, summary.requireView().findViewById<RecyclerView>(R.id.rv__list).adapter!!.itemCount)

        confirm.performClick()
        // Navigation after confirm happens later on the main looper, so this polls for up to 10 s
        // while idling it.
        val deadline = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id != R.id.thank_you_page_fragment &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(R.id.thank_you_page_fragment, host.navController.currentDestination?.id)
        // This idle lets the thank-you page build its view before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        val thankYou = host.childFragmentManager.primaryNavigationFragment as ThankYouPageFragment
        val page = thankYou.requireView()
        assertEquals(app.getString(R.string.ChangeDateErrorTitle), page.findViewById<TextView>(R.id.tv__title).text.toString())
        assertEquals(app.getString(R.string.ChangeDateErrorGenericMessage), page.findViewById<TextView>(R.id.tv__description).text.toString())

        page.findViewById<TextView>(R.id.btn__confirm).performClick()
        // The shadow records the started intent, and its component must name MyTripsActivity.
        assertEquals(MyTripsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
