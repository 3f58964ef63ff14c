/*
 * Drives BuyActivity under Robolectric and checks the buy hub's tabs and toolbar, the airport
 * tab's swap, the actions held by the buy graphs, the pass list, the passenger form and the
 * pass-choice layout. Each test gets its activity from buyActivity, then navigates or taps and
 * calls idle before it asserts, so that work posted to the main looper has run. Before each test
 * deviceId sets a fixed ANDROID_ID and starts ReplacementServer, and stopServer stops it after
 * each test. product and trip build catalogue data in memory, to be passed as navigation
 * arguments.
 */
package it.dalrodor.app.ui.buy

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.NavGraph
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.R
import it.dalrodor.app.databinding.FragmentChoosePassBinding
import it.dalrodor.app.ui.buy.carnet.BuyCarnetDetailFragmentDirections
import it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialogDirections
import it.dalrodor.app.ui.buy.ivol.fragment.PassengerInfoFragment
import it.dalrodor.app.ui.buy.pass.BuyPassDetailFragmentDirections
import it.dalrodor.app.ui.buy.pass.NestedScrollableHost
import it.dalrodor.app.ui.buy.pass.PassListFragmentDirections
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity
import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueStationResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PassType
import it.lanrotor.repository.repositories.card.models.CardStatus
import it.lanrotor.repository.repositories.card.models.PassJourneyInformation
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.TurTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import java.math.BigDecimal
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import server.ReplacementServer

/** The buy screens as BuyActivity hosts them, with the real Hilt component and navigation graphs. */
@RunWith(RobolectricTestRunner::class)
class BuyFlowTest {

    /**
     * The fixed ANDROID_ID is written before the server starts, so any read of it during a test
     * gets the same value in every test.
     */
    @Before
    fun deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Runs the main looper's due tasks about every 20 ms until ms of wall-clock time have passed.
     * With the default of 300 that is about 15 rounds, which gives results posted from other
     * threads time to arrive.
     */
    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /**
     * setup takes the activity through create, start, resume and visible. The idle after it lets
     * the posted fragment transactions and the first navigation settle before a test reads them.
     */
    private fun buyActivity(): BuyActivity = Robolectric.buildActivity(BuyActivity::class.java).setup().get().also { idle() }

    /**
     * id is used as tariffId and name, and with the prefix "p-" as productId. The stations are
     * fixed (S01 to S02) and the product is adult, second class. price is parsed by BigDecimal, so
     * product("i", "8.00", …) costs 8.00 with productId "p-i".
     */
    private fun product(id: String, price: String, category: ProductCategoryResponseBody) = CatalogueProductResponseBody(
        tariffId = id, type = "t", name = id, description = "", category = category,
        origin = CatalogueStationResponseBody("S01", null, "Origin", null),
        destination = CatalogueStationResponseBody("S02", null, "Destination", null),
        tapAndGo = false, validity = CatalogueProductValidityResponseBody("d", 1), _tariffType = CatalogueProductTariffTypeResponseBody.ADULT,
        onCardRequired = false, productClass = CatalogueProductClassResponseBody.SECOND, activationRequired = false, multiProduct = 1,
        multiJourney = false, roundTrip = false, price = BigDecimal(price), productId = "p-$id",
    )

    /**
     * The products go into a TurTariffManager with an empty second list, inside a TripData of the
     * given category, which is the form the Directions take. trip(TICKET) with no products holds
     * an empty list.
     */
    private fun trip(category: CatalogueProductCategoryResponseBody, vararg products: CatalogueProductResponseBody) =
        TripData(null, category, SolutionPurchaseData(null, TurTariffManager(products.toList(), emptyList())))

    /** The hub opens on tickets with the from/to accordion open; the airport tab turns the toolbar red with the logo. */
    @Test
    fun buyHubOpensTicketsAndThemesTheAirportTab() {
        val activity = buyActivity()
        assertEquals(R.id.buy_fragment, activity.navController.currentDestination!!.id)
        val tabs = activity.findViewById<TabLayout>(R.id.tl__tabs)
        assertEquals(3, tabs.tabCount)
        // The tickets page sits two fragment managers down. The first is the nav host's primary
        // fragment (the hub); the page is the first BuyProductFragment among that fragment's
        // children.
        val tickets = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<BuyProductFragment>().first()
        assertTrue(tickets.isActive(AccordionType.FROM_TO))

        tabs.getTabAt(2)!!.select()
        // Without idle the tab change might not yet have reached the toolbar when its visibility
        // is read.
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv__toolbar_logo_mpx).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv__toolbar_title).visibility)
        tabs.getTabAt(0)!!.select()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv__toolbar_logo_mpx).visibility)
    }

    /** The airport tab's swap fades its two station labels and shows them again once the stations are turned round. */
    @Test
    fun airportTabSwapShowsItsStationLabelsAgain() {
        val activity = buyActivity()
        activity.findViewById<TabLayout>(R.id.tl__tabs).getTabAt(2)!!.select()
        idle()
        // Found the same way as the tickets page: under the hub's children, once the airport tab
        // has been selected and idled.
        val mpx = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<BuyMpxFragment>().first().requireView()
        mpx.findViewById<View>(R.id.iv_swap).performClick()
        // Six looper steps of 500 ms, three seconds of looper time in all, run the fade-out and
        // fade-in to their ends, so both labels end at alpha 1.
        repeat(6) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        assertEquals(1f, mpx.findViewById<View>(R.id.tv__trip_planner).alpha)
        assertEquals(1f, mpx.findViewById<View>(R.id.tv__end_station).alpha)
    }

    /** Every action that the buy, pass and carnet screens navigate by stands on its destination in the graph. */
    @Test
    fun buyGraphsHoldTheActionsOfTheirScreens() {
        val graph = buyActivity().navController.graph
        // The pass screens live in the nested graph navigation__buy_pass_product, so their nodes
        // are looked up through it and not through the top graph.
        val passGraph = graph.findNode(R.id.navigation__buy_pass_product) as NavGraph
        // The arguments only need to build the Directions objects, and their contents are never
        // checked, so an empty trip and a default PassCompact are enough.
        val t = trip(CatalogueProductCategoryResponseBody.TICKET)
        val pass = PassCompact()
        val checks = mapOf(
            graph.findNode(R.id.buy_fragment)!! to listOf(BuyFragmentDirections.showPassList(pass), BuyFragmentDirections.showCarnetFragment(t),
                BuyFragmentDirections.showPassengerInfo(t), BuyFragmentDirections.showProductTypePopup(t), BuyFragmentDirections.showPassDetail(pass)),
            graph.findNode(R.id.buy_carnet_detail_fragment)!! to listOf(BuyCarnetDetailFragmentDirections.showAvailableClasses(t),
                BuyCarnetDetailFragmentDirections.showAvailableVias(t), BuyCarnetDetailFragmentDirections.showOrderSummary(t)),
            passGraph.findNode(R.id.pass_list)!! to listOf(PassListFragmentDirections.selectPassDuration(), PassListFragmentDirections.showPassDetail(pass)),
            passGraph.findNode(R.id.buy_pass_detail_fragment)!! to listOf(BuyPassDetailFragmentDirections.showSupportSelector(pass),
                BuyPassDetailFragmentDirections.showPassCardInsertionForm(), BuyPassDetailFragmentDirections.showOrderSummary(t)),
            passGraph.findNode(R.id.pass_no_compatible_cards_dialog)!! to listOf(PassNoCompatibleCardsDialogDirections.changePassType(),
                PassNoCompatibleCardsDialogDirections.showSupportSelector(pass)),
        )
        for ((node, actions) in checks) for (action in actions)
            // The message names the node and the action id, so a failure shows which pair has no
            // action.
            assertNotNull("${node.displayName} ${action.actionId}", node.getAction(action.actionId))
        // These two action ids are checked directly, with no Directions call.
        assertNotNull(passGraph.findNode(R.id.pass_list)!!.getAction(R.id.show_vias_dialog))
        assertNotNull(passGraph.findNode(R.id.buy_pass_detail_fragment)!!.getAction(R.id.show_pass_order_summary))
    }

    /** The pass list for a route starts with no product chosen, so confirm is off; the duration button opens the period choice. */
    @Test
    fun passListStartsWithConfirmOffAndOpensPeriodChoice() {
        val activity = buyActivity()
        // A route from Milano (S01) to Como (S02). idle(800) gives the list longer than the
        // default to load before the checks.
        activity.navController.navigate(BuyFragmentDirections.showPassList(PassCompact("Milano", "S01", "Como", "S02")))
        idle(800)
        assertEquals(R.id.pass_list, activity.navController.currentDestination!!.id)
        assertFalse(activity.findViewById<Button>(R.id.btn__confirm_product).isEnabled)
        val period = activity.findViewById<Button>(R.id.btn__pass_validity_filter)
        // Monthly is the period the list starts on.
        assertEquals(activity.getString(R.string.Monthly), period.text.toString())

        period.performClick()
        idle()
        // The period choice opens a destination inside the nested graph navigation__dialogs, so
        // the check is made on the parent of the current destination, not on its own id.
        assertEquals(R.id.navigation__dialogs, activity.navController.currentDestination!!.parent!!.id)
    }

    /** The IVOL passenger form opens from the hub with the trip and names its toolbar. */
    @Test
    fun passengerInfoOpensWithTrip() {
        val activity = buyActivity()
        // An IVOL trip holding one product at 8.00.
        activity.navController.navigate(BuyFragmentDirections.showPassengerInfo(
            trip(CatalogueProductCategoryResponseBody.IVOL, product("i", "8.00", ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET))))
        idle()
        val fragment = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment
        // The primary fragment must be a PassengerInfoFragment and must already have created its
        // view.
        assertTrue(fragment is PassengerInfoFragment && fragment.view != null)
        assertEquals(activity.getString(R.string.PassengerInfoTitle), activity.findViewById<TextView>(R.id.tv__toolbar_title).text.toString())
    }

    /** The pass choice layout inflates its horizontal renewable-pass list inside NestedScrollableHost. */
    @Test
    fun choosePassLayoutHostsRenewableListInNestedScrollableHost() {
        // Wrapping the application in AppTheme lets the layout's theme attributes resolve without
        // an activity. The binding is inflated with no parent.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = FragmentChoosePassBinding.inflate(inflater)
        assertTrue(binding.nshRenewablePass is NestedScrollableHost)
    }
}
