/*
 * Robolectric tests for the thank-you page after a purchase. They check that the saved
 * confirmation type and purchase flow choose the description, the button title and the screen the
 * button opens. The first test writes the state as proto bytes, runs ThankYouActivity and clicks
 * its button. The second drives PurchaseFlowThankYouPageViewModel through a fake service. Both
 * find the screen opened next in the shadow application's queue of started intents.
 */
package it.lanrotor.thank_you_page

import android.app.Application
import android.content.Intent
import androidx.datastore.dataStoreFile
import it.dalrodor.app.ui.activity.ThankYouActivity
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.lanrotor.clickTag
import it.lanrotor.composeTexts
import it.lanrotor.idleUntil
import it.lanrotor.passCardList.activity.PassCardsListActivity
import it.lanrotor.passCardList.activity.PhonePassWithPassesActivity
import it.lanrotor.prepareApp
import it.lanrotor.thank_you_page.ThankYouPageLocalState.ConfirmationScreenType
import it.lanrotor.thank_you_page.ThankYouPageLocalState.MyTripsTab
import it.lanrotor.thank_you_page.ThankYouPageLocalState.PurchaseFlow
import it.lanrotor.thank_you_page.models.ThankYouPageServiceResult
import it.lanrotor.thank_you_page.services.IThankYouPageService
import it.lanrotor.thank_you_page.viewmodels.PurchaseFlowThankYouPageViewModel
import it.lanrotor.trenordstrings.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The thank-you page after a purchase (ThankYouActivity), as the payment screen leaves its state. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowThankYouPageTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds a saved state; a null argument leaves that field unset, as in the
     * state(PHYSICAL_CARD, null) case below.
     */
    private fun state(type: ConfirmationScreenType?, flow: PurchaseFlow?) = ThankYouPageLocalState.newBuilder().apply {
        type?.let { setConfirmationType(it) }
        flow?.let { setPurchaseFlow(it) }
    }.build()

    /**
     * Takes the oldest started intent off Robolectric's queue, or gives null when none is left, so
     * each intent is seen by one call only.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun virtualCardBoughtOutsidePassFlowThanksAndOpensThePhonePass() {
        prepareApp()
        // what SagaPaymentMethodsActivity saves before it opens the page
        app.dataStoreFile("thank_you_page_state.proto")
            .apply { parentFile!!.mkdirs() }
            .writeBytes(state(ConfirmationScreenType.VIRTUAL_CARD, PurchaseFlow.CARD_FLOW).toByteArray())
        // The state file is written before the activity is built, so it is on disk when setup
        // drives the activity through its lifecycle; use closes the controller when the block
        // ends.
        Robolectric.buildActivity(ThankYouActivity::class.java).use { controller ->
            val screen = controller.setup().get()
            val text = app.getString(R.string.ConfirmationUserCardVirtualManageCardsDescription)
            // The text is polled through idleUntil, whose result is asserted, instead of being
            // read once right after setup.
            assertTrue(idleUntil { text in composeTexts(screen) })
            assertTrue(app.getString(R.string.ConfirmationMyUserCards).uppercase() in composeTexts(screen))

            clickTag(screen, "action_button")
            // VIRTUAL_CARD with CARD_FLOW leads to the phone pass screen, and confirming also
            // finishes the thank-you page.
            assertEquals(PhonePassWithPassesActivity::class.java.name, nextStarted()!!.component!!.className)
            assertTrue(screen.isFinishing)
        }
    }

    /**
     * A null saved state makes the load fail with an error result (code 401); every save and reset
     * is appended to calls in order.
     */
    private class FakeService(private val saved: ThankYouPageLocalState?) : IThankYouPageService {
        val calls = mutableListOf<String>()
        /**
         * Null arguments print as null in the record, so saving only the MyTripsTab PASS gives
         * "save null PASS null".
         */
        override suspend fun saveThankYouPageState(
            confirmationScreenType: ConfirmationScreenType?, myTripsTab: MyTripsTab?, purchaseFlow: PurchaseFlow?
        ): ThankYouPageServiceResult<Unit> =
            ThankYouPageServiceResult.ThankYouPageServiceSuccess<Unit>().also { calls += "save $confirmationScreenType $myTripsTab $purchaseFlow" }
        override suspend fun getSavedThankYouPageState(): ThankYouPageServiceResult<ThankYouPageLocalState> =
            if (saved == null) ThankYouPageServiceResult.ThankYouPageServiceError(401, null)
            else ThankYouPageServiceResult.ThankYouPageServiceSuccess(saved)
        override suspend fun resetThankYouPageState(): ThankYouPageServiceResult<Unit> =
            ThankYouPageServiceResult.ThankYouPageServiceSuccess<Unit>().also { calls += "reset" }
    }

    /** Loads [saved], checks the texts shown, confirms, and answers the screen started next. */
    private fun confirm(saved: ThankYouPageLocalState?, description: Int, button: Int, service: FakeService = FakeService(saved)): Intent {
        // The view model is built without an activity, so texts come from thankYouPageScreenState
        // and the finish request from finishActivityEvent.
        val viewModel = PurchaseFlowThankYouPageViewModel(app, service)
        assertTrue(idleUntil { viewModel.thankYouPageScreenState.description == app.getString(description) })
        assertEquals(app.getString(button), viewModel.thankYouPageScreenState.mainButtonTitle)
        viewModel.onConfirmAction()
        var next: Intent? = null
        // Polls until onConfirmAction has started a screen; since nextStarted removes the intent,
        // a later confirm call cannot pick this one up.
        assertTrue(idleUntil { next = nextStarted(); next != null })
        assertEquals(true, viewModel.finishActivityEvent.value)
        return next!!
    }

    @Test
    fun savedTypeAndFlowPickTheTextAndTheNextScreen() {
        // a card bought inside the pass flow goes back home
        assertEquals(NewHomeActivity::class.java.name, confirm(state(ConfirmationScreenType.PHYSICAL_CARD, PurchaseFlow.PASS_FLOW),
            R.string.ConfirmationUserCardPurchasePassDescription, R.string.ConfirmationHomePage).component!!.className)
        // outside it, to the card list, where the cards can be seen but not picked
        val cards = confirm(state(ConfirmationScreenType.PHYSICAL_CARD, null),
            R.string.ConfirmationUserCardManageCardsDescription, R.string.ConfirmationMyUserCards)
        assertEquals(PassCardsListActivity::class.java.name, cards.component!!.className)
        // The default of true means a missing extra also fails, so the extra must be present and
        // false.
        assertFalse(cards.getBooleanExtra("areCardsClickable", true))
        // a pass: the pass tab is stored for My Trips, in place of this purchase's state
        val pass = state(ConfirmationScreenType.PASS_ON_PHYSICAL_CARD, PurchaseFlow.PASS_FLOW)
        val service = FakeService(pass)
        assertEquals(MyTripsActivity::class.java.name,
            confirm(pass, R.string.ConfirmationPassDescription, R.string.GoToYourTickets, service).component!!.className)
        // The reset comes before the save, and the save carries only the My Trips tab, with type
        // and flow null.
        assertEquals(listOf("reset", "save null PASS null"), service.calls)
        // nothing saved: the default text, and the button leads to My Trips
        assertEquals(MyTripsActivity::class.java.name, confirm(null,
            R.string.ConfirmationVirtualPassDescription, R.string.GoToYourTickets).component!!.className)
    }
}
