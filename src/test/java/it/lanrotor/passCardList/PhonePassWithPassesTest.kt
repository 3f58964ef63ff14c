package it.lanrotor.passCardList

import android.app.Application
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateHandle
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Holder
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PhonePassDeviceStatus
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.VirtualCardInformation
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.core.models.Resource
import it.lanrotor.idleUntil
import it.lanrotor.passCardList.activity.PhonePassWithPassesActivity
import it.lanrotor.passCardList.screens.states.UserVirtualCardsStatus
import it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel
import it.lanrotor.repository.fake
import it.lanrotor.repository.repositories.card.models.CardStatus
import it.lanrotor.prepareApp
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phone pass screen: this device's virtual card, moving it here, asking for one. */
@RunWith(RobolectricTestRunner::class)
class PhonePassWithPassesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun withoutBackendTheScreenSaysSoAndOkClosesIt() {
        prepareApp()
        Robolectric.buildActivity(PhonePassWithPassesActivity::class.java).use { controller ->
            val screen = controller.setup().get()
            val dialog = { screen.viewModels<PhonePassWithPassesViewModel>().value.phonePassWithPassesScreenState.dialogState }
            // without a backend each feature toggle read is asked five times, five seconds apart
            assertTrue(idleUntil(120_000) { dialog().isVisible })
            assertEquals(app.getString(R.string.PhonePassSupportErrorTitle), dialog().state.title)
            dialog().onConfirm()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun passOnOtherDeviceIsShownAndAFailedMoveLeavesItThere() {
        val card = CardWithPasses(Holder("H7", "Ada", "Lovelace", null, null), 1, Date(0), CardStatus.ISSUED,
            emptyList(), CardType.VIRTUAL, VirtualCardInformation("t", 42), null, null)
        val cards = fake<ICardsService> { name, _ ->
            when (name) {
                "getPhonePassStatus" -> PhonePassDeviceStatus.PASS_ON_OTHER_DEVICE
                else -> Resource.success(200, listOf(card))
            }
        }
        var fullUser: Any? = AuthenticationServiceResult.AuthenticationServiceSuccess(false)
        val viewModel = PhonePassWithPassesViewModel(app, cards, fake { _, _ -> true }, fake { _, _ -> Resource.error<Boolean>(500, null, null) },
            fake { _, _ -> fullUser }, fake(), fake(), SavedStateHandle(), fake { _, _ -> Language.ITALIAN })
        fun state() = viewModel.phonePassWithPassesScreenState
        assertTrue(idleUntil { state().screenState != UserVirtualCardsStatus.LOADING })
        assertEquals(UserVirtualCardsStatus.CARDS_ON_OTHER_DEVICE, state().screenState)
        assertEquals(listOf("Ada", "Lovelace", "42", "H7"), state().phonePassWithPasses.run { listOf(name, surname, serialNumber, userCode) })

        viewModel.onTransferPhonePassClicked()
        assertEquals(app.getString(R.string.PhonePassTransferDialogTitle), state().dialogState.state.title)
        state().dialogState.onConfirm()
        assertTrue(idleUntil { state().dialogState.isVisible })
        assertEquals(UserVirtualCardsStatus.CARDS_ON_OTHER_DEVICE, state().screenState)
        assertEquals(app.getString(R.string.PhonePassSupportErrorTitle), state().dialogState.state.title)
        state().dialogState.onConfirm()
        assertFalse(state().dialogState.isVisible)

        // a new phone pass is for full registrations only; a failed check says so
        var asked = ""
        viewModel.onActivatePhonePass({ asked = "buy" }, { asked = "register" })
        assertTrue(idleUntil { asked.isNotEmpty() })
        assertEquals("register", asked)
        fullUser = AuthenticationServiceResult.AuthenticationServiceError<Boolean>(500, null)
        viewModel.onActivatePhonePass({ asked = "buy" }, { asked = "register" })
        assertTrue(idleUntil { state().dialogState.isVisible && !state().isButtonLoading })
        assertEquals(app.getString(R.string.PhonePassSupportErrorTitle), state().dialogState.state.title)
    }
}
