/*
 * Declares the contract for a view model that exposes a user's cards with their passes as
 * observable, Resource-wrapped list states, along with error and loading values.
 * getOrUpdateUserCards is the declared entry point for filling userPassCards, and onPassSelected
 * turns a pass state and callback into a click handler.
 */
package it.lanrotor.passCardList.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.models.Resource
import it.lanrotor.passCardList.screens.states.CardWithPassesState
import it.lanrotor.passCardList.screens.states.ErrorState
import it.lanrotor.repository.IRepositoryManager
import it.lanrotor.trenordui.components.passCard.models.PassCardState

abstract class ICardsWithPassesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Because this is MutableLiveData, each Resource value set or posted here is delivered to its
     * observers.
     */
    abstract val userPassCards: MutableLiveData<Resource<List<CardWithPassesState>>>
    abstract val contentLocalizationService: IContentLocalizationService
    abstract val cardsService: ICardsService
    abstract val repositoryManager: IRepositoryManager
    abstract fun getOrUpdateUserCards(update: Boolean)
    /**
     * Unlike userPassCards, errorState and isLoading are plain values, so this class gives no way
     * to observe their changes.
     */
    abstract val errorState: ErrorState
    abstract val isLoading : Boolean

    /**
     * This has no default value, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickRenewButton: (Pass, CardWithPasses) -> Unit

    /**
     * Returns a no-argument handler for one pass.
     */
    abstract fun onPassSelected(
        passCardState: PassCardState,
        onPassSelected: (PassCardState) -> Unit
    ): () -> Unit

    abstract fun resetError()
}
