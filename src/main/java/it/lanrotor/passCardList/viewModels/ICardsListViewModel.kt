/*
 * Declares the contract for a view model that backs a pager of cards, holding the pager state, an
 * optional selection hint and a Compose error state. Its callback-returning methods wrap caller
 * lambdas into click handlers whose types match the parameters of updateCardList, so a screen can
 * build handlers here and pass them straight into that method.
 */
package it.lanrotor.passCardList.viewModels

import android.app.Application

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.passCardList.screens.states.CardListPagerState
import it.lanrotor.passCardList.screens.states.ErrorState
import it.lanrotor.repository.IRepositoryManager

abstract class ICardsListViewModel(application: Application) : AndroidViewModel(application) {
    abstract val cardsListState : CardListPagerState
    abstract val hintCardSelection : String?
    abstract val cardsService : ICardsService
    abstract val repositoryManager : IRepositoryManager
    /**
     * Being a MutableState, a new value written here is seen by Compose readers of errorState;
     * resetError is the declared way to clear it.
     */
    abstract val errorState : MutableState<ErrorState>
    abstract fun updateCardList(
        onBuyPressed : () -> Unit, showRegistrationFullPopup: () -> Unit, pagerState: PagerState, onCardSelected: (String) -> Unit, associateCard : () -> Unit, areProsAndConsActive : Boolean
    )
    abstract fun refreshList()
    abstract fun resetError()
    /**
     * The returned (String) -> Unit has the same type as updateCardList's onCardSelected
     * parameter.
     */
    abstract fun onCardSelected(
        onCardSelected: (CardWithPasses) -> Unit, areCardsClickable: Boolean
    ): (String) -> Unit

    /**
     * Joins the two callbacks into one () -> Unit, the same type as updateCardList's onBuyPressed.
     */
    abstract fun onBuyPhysicalCard(onBuyPhysicalCard: () -> Unit, showRegistrationFullPopup : () -> Unit): () -> Unit

    abstract fun associateCard(): () -> Unit
}
