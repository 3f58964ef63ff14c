/*
 * Exposes ticket-list and ticket-activation state to the UI as LiveData holding Resource values.
 * Each request first sets its LiveData to loading on the calling thread, runs the service call on
 * the IO dispatcher inside viewModelScope, then writes success or error back on the main thread.
 * The ticket list is fetched only after the SSO token check succeeds or reports a new login. Both
 * public methods set value directly, so they must be called from the main thread.
 */
package it.dalrodor.app.ui.tickets

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.repositories.ticket.models.ActivateTicketResponse
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.ticket_service_repository.services.ITicketService
import it.lanrotor.ticket_service_repository.services.models.Ticket
import it.lanrotor.ticket_service_repository.services.results.TicketServiceResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TicketsListViewModel @Inject constructor(
  application: Application,
  private val ticketService: ITicketService,
  private val ssoService: ISSOService
) : AndroidViewModel(application) {

  /**
   * Starting in the loading state makes the first getAllTickets call fetch even when refresh is
   * false.
   */
  val tickets = MutableLiveData<Resource<List<Ticket>>>(Resource.loading(null))

  val activationResult = MutableLiveData<Resource<ActivateTicketResponse?>>(Resource.loading(null))

  /**
   * Returns the same shared activationResult on every call, so observers of an earlier activation
   * also receive later ones.
   */
  fun activateTicket(pnr: String): LiveData<Resource<ActivateTicketResponse?>> {
    activationResult.value = Resource.loading(null)

    viewModelScope.launch(Dispatchers.IO) {
      val response = ticketService.activateTicket(pnr)

      withContext(Dispatchers.Main) {
        if (response is TicketServiceResult.Success) {
          activationResult.value = Resource.success(200, response.data)
        } else {
          // Any non-success result maps to code 500 with no data.
          activationResult.value = Resource.error(500, null, null)
        }
      }
    }

    return activationResult
  }

  fun getAllTickets(refresh: Boolean) : LiveData<Resource<List<Ticket>>> {
    // For example, refresh false with status SUCCESS returns the existing list without a new
    // fetch.
    if (!refresh && tickets.value?.status != Status.LOADING) return tickets

    tickets.value = Resource.loading(null)

    viewModelScope.launch(Dispatchers.IO) {
      // Ask user login if is necessary
      val authResult = ssoService.getUserToken()
      val result: TicketServiceResult<List<Ticket>>
      // Any other token outcome produces an error result without calling the ticket service.
      if (authResult.status == Status.SUCCESS || authResult.code == ssoService.NEW_LOGIN) {
        // Retrieve tickets from user
        result = ticketService.getTickets(refresh)
      } else {
        result = TicketServiceResult.Error(500, null, null)
      }

      withContext(Dispatchers.Main) {
        if (result is TicketServiceResult.Success) {
          tickets.value = Resource.success(200, result.data)
        } else {
          // The error state carries an empty list rather than null data.
          tickets.value = Resource.error(500, listOf(), null)
        }
      }
    }

    return tickets
  }
}
