/*
 * Exercises BuyActivity's pass graph beyond the pass list under Robolectric. Each UI test builds
 * the activity, moves with the generated directions, then idles the main looper on the real clock
 * so replies from ReplacementServer reach the screens. passDetail opens the pass detail with one
 * catalogue product per class and a card from card(). The card's compatibility map decides which
 * class it accepts, and current() reads the top fragment to inspect dialogs and the support
 * selector. The support selector's view model is also checked alone, with a faked cards service.
 */
package it.dalrodor.app.ui.buy.pass

import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.buy.BuyFragmentDirections
import it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog
import it.lanrotor.awaitMain
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PhonePassDeviceStatus
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PhysicalCardInformation
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.ProductCompatibility
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueStationResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.fake
import it.lanrotor.repository.repositories.card.models.CardStatus
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.supportSelector.viewModels.SupportSelectorViewModel
import java.math.BigDecimal
import java.util.GregorianCalendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/** The pass flow after the pass list, as BuyActivity's pass graph opens it: no-compatible dialog, support selector, vias (the summary: HubPurchasesTest). */
@RunWith(RobolectricTestRunner::class)
class PassFlowTest {

    /**
     * The searched route for every navigation here. passDetail copies it with the catalogue
     * products added.
     */
    private val searched = PassCompact("Milano", "S01", "Como", "S02")

    @Before
    fun setUp() {
        // A fixed ANDROID_ID is written before the server starts, so device-id reads return a
        // value under Robolectric.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Waits on the wall clock, not the shadow clock, and idles the main looper every 20 ms so
     * callbacks posted from background work get run. For example, idle(300) gives about 15 rounds.
     */
    private fun idle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /**
     * Both products require a card. productId is "p-" plus the id, which is the key card() uses
     * for compatibility.
     */
    private fun product(id: String, price: String, cls: CatalogueProductClassResponseBody) = CatalogueProductResponseBody(
        tariffId = id, type = "t", name = id, description = "", category = ProductCategoryResponseBody.values().first(),
        origin = CatalogueStationResponseBody("S01", null, "MILANO CENTRALE", null),
        destination = CatalogueStationResponseBody("S02", null, "COMO S.GIOVANNI", null),
        tapAndGo = false, validity = CatalogueProductValidityResponseBody("M", 1), _tariffType = CatalogueProductTariffTypeResponseBody.ADULT,
        onCardRequired = true, productClass = cls, activationRequired = false, multiProduct = 1,
        multiJourney = false, roundTrip = false, price = BigDecimal(price), productId = "p-$id",
    )

    /**
     * One first-class product at 90.00 and one second-class product at 60.00, so the detail offers
     * a choice of class.
     */
    private val products = listOf(product("first", "90.00", CatalogueProductClassResponseBody.FIRST), product("second", "60.00", CatalogueProductClassResponseBody.SECOND))

    /**
     * The last argument maps one productId to a compatible ProductCompatibility. Null gives an
     * empty map, so the card matches no product.
     */
    private fun card(compatibleWith: String?) = CardWithPasses(null, 1, GregorianCalendar(2030, 0, 1).time, CardStatus.ISSUED, emptyList(),
        CardType.PHYSICAL, null, PhysicalCardInformation(12, 345), compatibleWith?.let { mapOf(it to ProductCompatibility(true, null)) } ?: emptyMap())

    /** Opens the pass list for the route, then the detail as the list does, with the given card. */
    private fun passDetail(card: CardWithPasses?, demat: Boolean): BuyActivity {
        // The pass list is opened first, so the detail sits on top of it in the back stack.
        val activity = Robolectric.buildActivity(BuyActivity::class.java).setup().get()
        idle(300)
        activity.navController.navigate(BuyFragmentDirections.showPassList(searched))
        idle()
        activity.navController.navigate(PassListFragmentDirections.showPassDetail(searched.copy(selectedCatalogueTariffs = products), null, card, demat))
        idle()
        // Fails early if navigation did not reach the detail, before the tests click its views.
        assertEquals(R.id.buy_pass_detail_fragment, activity.navController.currentDestination!!.id)
        return activity
    }

    /**
     * The last fragment of the nav host's child manager is the top destination, dialog
     * destinations included, so the casts below get the dialog or the selector.
     */
    private fun current(activity: BuyActivity): Fragment = activity.navHostFragment!!.childFragmentManager.fragments.last()

    /** First class on a card compatible only with second class opens the no-compatible dialog, with the support texts when phone passes are on. */
    @Test
    fun incompatibleClassOpensNoCompatibleCardsDialog() {
        // The card accepts only p-second, so choosing first class leaves no compatible card.
        val activity = passDetail(card("p-second"), demat = true)
        activity.findViewById<View>(R.id.cv__first_class).performClick()
        activity.findViewById<Button>(R.id.btn__confirm_product).performClick()
        idle()
        assertEquals(R.id.pass_no_compatible_cards_dialog, activity.navController.currentDestination!!.id)
        val dialog = current(activity) as PassNoCompatibleCardsDialog
        // The title is read from the DialogFragment's own Dialog window, not from the activity's
        // views.
        val title = dialog.dialog!!.findViewById<TextView>(R.id.tv__main_title)
        assertEquals(activity.getString(R.string.PassNoCompatibleSupportTitle), title.text.toString())
    }

    /** Without a card and no signed-in user, the card lookup fails: the no-card view shows, confirm is off, and the support button opens the support selector. */
    @Test
    fun detailWithoutCardShowsNoCardAndOpensSupportSelector() {
        val activity = passDetail(null, demat = true)
        // The longer wait lets the failing card lookup return before the no-card view is checked.
        idle(1500)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl__no_card_view).visibility)
        assertTrue(!activity.findViewById<Button>(R.id.btn__confirm_product).isEnabled)

        activity.findViewById<View>(R.id.btn__add_new_card).performClick()
        idle()
        assertEquals(R.id.support_selection_fragment, activity.navController.currentDestination!!.id)
        assertTrue(current(activity).view is ComposeView)
    }

    /** With no phone pass on this device and no phone card among the user's cards, the phone pass support stops loading and can be chosen. */
    @Test
    fun phonePassSupportWithoutAPhoneCardStopsLoading() {
        // The fake answers by method name, and any other call throws. The test therefore fails if
        // the view model calls anything else on the service.
        val cards = fake<ICardsService> { name, _ ->
            when (name) {
                "getPhonePassStatus" -> PhonePassDeviceStatus.NO_PASS_ON_THIS_DEVICE
                "getUserCardsWithSavedProducts" -> Resource.success(200, listOf(card("p-second")))
                else -> throw UnsupportedOperationException(name)
            }
        }
        val viewModel = SupportSelectorViewModel(RuntimeEnvironment.getApplication(), cards, fake(), fake(), fake(), fake())
        // Blocks until loading ends. With no phone pass on the device and only a physical card,
        // the phone support is then enabled.
        awaitMain { !viewModel.deviceCardState.areInfoLoading }
        assertTrue(viewModel.deviceCardState.isEnabled)
    }

    /** The vias dialog lists one row per distinct route and hands the chosen via back to the pass list. */
    @Test
    fun viasDialogReturnsChosenViaToPassList() {
        val activity = Robolectric.buildActivity(BuyActivity::class.java).setup().get()
        idle(300)
        activity.navController.navigate(BuyFragmentDirections.showPassList(searched))
        idle()
        // The third via differs from b only in its second list, so three vias give two rows.
        val a = Via(listOf(1), arrayListOf("z1"), 40)
        val b = Via(listOf(2), arrayListOf("z1"), 55)
        activity.navController.navigate(PassListFragmentDirections.showViasDialog(a, arrayOf(a, b, Via(listOf(2), arrayListOf("z2"), 55))))
        idle()
        val list = current(activity).requireView().findViewById<RecyclerView>(R.id.rv__list)
        assertEquals(2, list.adapter!!.itemCount)

        // Measured and laid out by hand so the RecyclerView binds its rows. Without this,
        // findViewHolderForAdapterPosition returns null.
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(exactly(1000), exactly(2000)); list.layout(0, 0, 1000, 2000)
        // Position 1 is the second row, whose via the test expects to equal b.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rb__via_item).performClick()
        idle()
        assertEquals(R.id.pass_list, activity.navController.currentDestination!!.id)
        // The dialog closes back to the pass list and leaves the choice under "selectedVia" in
        // that back stack entry's SavedStateHandle.
        assertEquals(b, activity.navController.currentBackStackEntry!!.savedStateHandle.get<Via>("selectedVia"))
    }
}
