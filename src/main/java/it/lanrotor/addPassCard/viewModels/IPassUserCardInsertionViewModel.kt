/*
 * Contract for a serializable view model that associates a card with a holder key and reports the
 * outcome through observable live data.
 */
package it.lanrotor.addPassCard.viewModels

import androidx.lifecycle.MutableLiveData
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.core.models.Resource
import it.lanrotor.sso.service.ISSOService
import java.io.Serializable

interface IPassUserCardInsertionViewModel : Serializable {
    val ssoService: ISSOService
    val cardService: ICardsService

    fun addCard(holderKey: String, cardNumber: String): MutableLiveData<Resource<Boolean>>
}
