/*
 * Associates a card with a holder key via the card service and publishes the result as LiveData.
 * The LiveData is returned at once. A coroutine later posts the response, with its message swapped
 * for a localized error string or for null.
 */
package it.lanrotor.addPassCard.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordstrings.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PassUserCardInsertionViewModel @Inject constructor(
    application: Application,
    override val cardService: ICardsService,
    override val ssoService: ISSOService
) : AndroidViewModel(application), IPassUserCardInsertionViewModel {

    override fun addCard(holderKey: String, cardNumber: String): MutableLiveData<Resource<Boolean>> {
        // Starts in loading so observers see progress before the service responds.
        val holderInfo = MutableLiveData<Resource<Boolean>>(Resource.loading())

        viewModelScope.launch(Dispatchers.Main) {
            val data = cardService.associateCard(holderKey, cardNumber)
            withContext(Dispatchers.Main) {
                val errorMessage =
                    when {
                        // The 409 code is checked first, so it gets the already-present message
                        // even when the status is also ERROR.
                        data.code == 409 -> getApplication<Application>().resources.getString(R.string.UserCardAlreadyPresent)
                        data.status == Status.ERROR -> getApplication<Application>().resources.getString(R.string.UserCardGenericMessage)
                        else -> null
                    }
                // Responses that match neither case have their message cleared to null by this
                // copy.
                holderInfo.value = data.copy(message = errorMessage)
            }
        }
        return holderInfo
    }
}
