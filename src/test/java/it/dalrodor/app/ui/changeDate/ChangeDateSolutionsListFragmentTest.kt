package it.dalrodor.app.ui.changeDate

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragmentArgs
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ChangeDateSolutionDetailViewModel
import it.dalrodor.app.ui.changeDate.models.ChangeDateArgs
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNStationCompact
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.tariffmanager.tariff.tariffManagers.TurTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/** Changing the date of a bought ticket: its solutions list, and only selectable solutions lead to the change-date detail. */
@RunWith(RobolectricTestRunner::class)
class ChangeDateSolutionsListFragmentTest {

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    private fun solution(selectable: Boolean) = SolutionPurchaseData(HafasSolution().also { s ->
        // the service fills these (Gson); the model has no public setters
        mapOf("departureStation" to TNStationCompact(name = "SARONNO", mirCode = "S01064"),
            "arrivalStation" to TNStationCompact(name = "MILANO CADORNA", mirCode = "S01066"),
            "date" to Date(), "departureTime" to Date(), "duration" to Date(30 * 60_000L),
            "changeDate" to HafasSolution.ChangeDate(selectable, false)).forEach { (name, value) ->
            HafasSolution::class.java.getDeclaredField(name).apply { isAccessible = true }.set(s, value)
        }
    }, TurTariffManager(emptyList(), emptyList()))

    @Test
    fun listShowsTheTicketTripAndOpensTheChangeDateDetailOfSelectableSolutions() {
        val departure = Calendar.getInstance().apply { set(2030, Calendar.MARCH, 4, 8, 15) }.time
        val args = ChangeDateArgs("Saronno", "Milano Cadorna", "PNR123", departure,
            listOf(SelectedTariff(CatalogueProductTariffTypeResponseBody.ADULT, 1)), CatalogueProductClassResponseBody.SECOND, null)
        val activity = Robolectric.buildActivity(BuyTicketActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity::class.java)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // the change-date list sits in the solutions graph, next to the quick details and the detail it opens
        host.navController.navigate(R.id.navigation__buy_hafas_solutions)
        host.navController.navigate(R.id.change_date_solutions_list_fragment, ChangeDateSolutionsListFragmentArgs(args).toBundle())
        ShadowLooper.idleMainLooper()

        val list = host.childFragmentManager.primaryNavigationFragment as ChangeDateSolutionsListFragment
        val view = list.requireView()
        assertEquals(listOf("Saronno", "Milano Cadorna", "04/03/30", "08:15"),
            listOf(R.id.tv__start_station, R.id.tv__end_station, R.id.tv__header_date, R.id.tv__header_time)
                .map { view.findViewById<TextView>(it).text.toString() })

        // a solution the ticket cannot move to is ignored
        list.onItemSelected(solution(selectable = false), 0)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.change_date_solutions_list_fragment, host.navController.currentDestination!!.id)

        list.onItemSelected(solution(selectable = true), 0)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.solution_detail_fragment, host.navController.currentDestination!!.id)
        val detailArgs = SolutionDetailFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!)
        val model = detailArgs.solutionDetailViewModel as ChangeDateSolutionDetailViewModel
        assertEquals("PNR123", model.pnr)
        assertEquals(true, model.isChangeDateFlow)
        host.childFragmentManager.primaryNavigationFragment as SolutionDetailFragment
    }
}
