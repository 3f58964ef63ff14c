/*
 * Checks which user cards CardsListViewModel lists and how it marks them. The cards come from a
 * fake cards service that answers getUserCardsWithSavedProducts and throws for any other method.
 * card() builds a card from a serial number, a type and an optional product compatibility map;
 * ok() and ko() make a fitting and a failing compatibility entry. Each test calls
 * getOrUpdateUserCards, runs the main looper until loading ends, and then reads cardsListState and
 * errorState.
 */
package it.lanrotor.passCardList

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import it.lanrotor.awaitMain
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardFailureDetails
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardFailureType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Holder
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PhysicalCardInformation
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.ProductCompatibility
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.VirtualCardInformation
import it.lanrotor.core.models.Resource
import it.lanrotor.passCardList.viewModels.CardsListViewModel
import it.lanrotor.repository.fake
import it.lanrotor.repository.repositories.card.models.CardStatus
import it.lanrotor.trenordstrings.R
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsListRulesTest {

    /**
     * The holder id and the physical serial come from the serial number; with the fixed 7 in
     * PhysicalCardInformation, the listed card number reads as 7-serial.
     */
    private fun card(serial: Int, type: CardType, compatibility: Map<String, ProductCompatibility>?) = CardWithPasses(
        holder = Holder("h$serial", "Mario", "Rossi", null, null),
        holderProfileId = 1,
        cardValidityEnd = Date(),
        status = CardStatus.ISSUED,
        passes = emptyList(),
        cardType = type,
        virtualCardInformation = if (type == CardType.VIRTUAL) VirtualCardInformation("token", serial.toLong()) else null,
        physicalCardInformation = PhysicalCardInformation(7, serial),
        productCompatibilityMap = compatibility
    )

    /**
     * A compatibility entry that fits, with no failure details.
     */
    private fun ok() = ProductCompatibility(true, null)
    /**
     * The failure message is empty, so any text the list shows must come from the failure type.
     */
    private fun ko(type: CardFailureType) = ProductCompatibility(false, CardFailureDetails(type, ""))

    @Test
    fun onlyPhysicalCardsAreListedAndACardIsSelectableUnlessNoProductFitsIt() {
        val app = RuntimeEnvironment.getApplication()
        // Card 2 fails every product, card 3 fails one product and fits another, card 4 is
        // virtual, and card 5 has no compatibility data.
        val cards = listOf(
            card(1, CardType.PHYSICAL, mapOf("a" to ok())),
            card(2, CardType.PHYSICAL, linkedMapOf("a" to ko(CardFailureType.EXPIRED_PASS_CARD), "b" to ko(CardFailureType.INVALID_PASS_CARD_STATUS))),
            card(3, CardType.PHYSICAL, linkedMapOf("a" to ko(CardFailureType.EXPIRED_PASS_CARD), "b" to ok())),
            card(4, CardType.VIRTUAL, mapOf("a" to ok())),
            card(5, CardType.PHYSICAL, null),
        )
        // The handler receives the called method's name and answers only the card loading call.
        val cardsService = fake<ICardsService> { name, _ ->
            when (name) {
                "getUserCardsWithSavedProducts" -> Resource.success(200, cards)
                else -> throw UnsupportedOperationException(name)
            }
        }
        val viewModel = CardsListViewModel(app, fake(), cardsService, fake(), fake(), fake(), fake(), SavedStateHandle())

        // With pros and cons active, each card gets a compatibility summary built from its map.
        viewModel.getOrUpdateUserCards(areProsAndConsActive = true)
        val deadline = System.currentTimeMillis() + 5000
        // Runs queued main-thread work and sleeps in turns until loading ends. The 5-second
        // deadline makes a stuck load fail at the assertions instead of hanging the test.
        while (viewModel.cardsListState.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val listed = viewModel.cardsListState.cardsWithProsAndCons!!
        // The virtual card 4 is left out, and the others keep their order.
        assertEquals(listOf("7-1", "7-2", "7-3", "7-5"), listed.map { it.userCard.cardNumber })
        // Only card 2, which fits no product, is disabled. Card 3, with one fitting product, and
        // card 5, with no data, stay enabled.
        assertEquals(listOf(true, false, true, true), listed.map { it.userCard.isEnabled })
        // The one incompatible card tells why with the first failure; a card with no
        // compatibility data has no pros and cons at all.
        val blocked = listed[1].prosAndCons!!.single()
        assertEquals(app.getString(R.string.UserCardNotCompatibleTitle), blocked.title)
        // linkedMapOf keeps the expired failure first in card 2's map, so its message is the one
        // shown instead of the status failure.
        assertEquals(app.getString(R.string.UserCardMessageExpired), blocked.body)
        // Card 3 fits at least one product, so its single entry has the compatible title.
        assertEquals(app.getString(R.string.UserCardCompatibleTitle), listed[2].prosAndCons!!.single().title)
        assertNull(listed[3].prosAndCons)
    }

    /** A failed load ends the loading: the error shows and no placeholder card is left behind. */
    @Test
    fun aFailedLoadEndsTheLoadingWithoutThePlaceholderCard() {
        val cardsService = fake<ICardsService> { name, _ ->
            if (name == "getUserCardsWithSavedProducts") Resource.error<List<CardWithPasses>>(500) else throw UnsupportedOperationException(name)
        }
        val viewModel = CardsListViewModel(RuntimeEnvironment.getApplication(), fake(), cardsService, fake(), fake(), fake(), fake(), SavedStateHandle())

        viewModel.getOrUpdateUserCards(areProsAndConsActive = true)
        awaitMain { !viewModel.cardsListState.isLoading }
        // The error state is raised, and the card list ends up empty rather than null.
        assertTrue(viewModel.errorState.value.isError)
        assertEquals(emptyList<Any>(), viewModel.cardsListState.cardsWithProsAndCons)
    }
}
