/*
 * Chooses which credential to send before each remote ticket call, then turns the repository's
 * NetworkResult into a TicketServiceResult. activateTicket and getTickets both ask ISSOService for
 * a user token first. On SUCCESS, that token fills the user-token slot and the authorization
 * string is empty. On an ERROR with code NEW_LOGIN, the call falls back to the authentication
 * service's authorization token and passes a null user token. Any other status or error code ends
 * the call early with an Error result.
 */
package it.lanrotor.ticket_service_repository.services

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Status
import it.lanrotor.repository.repositories.ticket.models.ActivateTicketResponse
import it.lanrotor.repository.repositories.ticket.repository.ITicketRepository
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.ticket_service_repository.services.models.Ticket
import it.lanrotor.ticket_service_repository.services.results.TicketServiceResult
import javax.inject.Inject
import javax.inject.Named

class TicketService @Inject constructor(
    private val ticketRepository: ITicketRepository,
    @Named("deviceToken") val deviceToken: String,
    val ssoService: ISSOService,
    private val authenticationService: IAuthenticationService
) : ITicketService {
    /**
     * Failures before the network call all become Error with code 500. For example, an ERROR
     * status with a code other than NEW_LOGIN returns Error(500, null, null) without calling the
     * repository.
     */
    override suspend fun activateTicket(pnr: String): TicketServiceResult<ActivateTicketResponse> {
        val userResult = ssoService.getUserToken()
        val response = when (userResult.status) {
            Status.ERROR -> {
                when (userResult.code) {
                    ssoService.NEW_LOGIN -> {
                        // On a new login, fall back to the authorization token instead of the user token
                        val token = authenticationService.getAuthorizationToken()
                        // A failed authorization-token lookup stops here, so the repository is
                        // only called after the lookup succeeded.
                        if (token.isFailure) return TicketServiceResult.Error(500, null, null)
                        ticketRepository.activateTicket(token.getOrNull() ?: "", deviceToken, null, pnr)
                    }
                    else -> return TicketServiceResult.Error(
                        500,
                        null,
                        null
                    )
                }
            }
            Status.SUCCESS -> {
                // The !! throws NullPointerException if SSO reports SUCCESS with null data.
                val userToken = userResult.data!!
                ticketRepository.activateTicket("", deviceToken, userToken, pnr)
            }
            else -> return TicketServiceResult.Error(500, null, null)
        }

        // Network errors keep the server's code and message, while exceptions are passed through
        // as they are in TicketServiceResult.Exception.
        return when(response) {
            is NetworkResult.NetworkSuccess -> TicketServiceResult.Success(response.data)
            is NetworkResult.NetworkError -> TicketServiceResult.Error(response.code, null, response.message)
            is NetworkResult.NetworkException -> TicketServiceResult.Exception(response.e)
        }
    }

    /**
     * Delegates straight to the repository with no token lookup.
     */
    override suspend fun deleteAllTickets() {
        ticketRepository.deleteAllTickets()
    }

    /**
     * Makes the same credential choice as activateTicket, but early failures return Error(400)
     * with an empty ticket list instead of code 500 with null. The last repository argument is
     * always true here.
     */
    override suspend fun getTickets(update: Boolean): TicketServiceResult<List<Ticket>> {
        val userResult = ssoService.getUserToken()
        val response = when (userResult.status) {
            Status.ERROR -> {
                when (userResult.code) {
                    ssoService.NEW_LOGIN -> {
                        // On a new login, fall back to the authorization token instead of the user token
                        val token = authenticationService.getAuthorizationToken()
                        if (token.isFailure) return TicketServiceResult.Error(400, listOf(), null)
                        ticketRepository.getTickets(token.getOrNull() ?: "", update, deviceToken, null, true)
                    }

                    else -> return TicketServiceResult.Error(400, listOf(), null)
                }
            }

            Status.SUCCESS -> {
                // Unlike activateTicket, a null user token is passed on instead of throwing.
                val userToken = userResult.data as String?
                ticketRepository.getTickets("",update, deviceToken, userToken, true)
            }

            else -> return TicketServiceResult.Error(400, listOf(), null)
        }

        // Each remote item is wrapped through the Ticket constructor, and the list keeps its
        // order.
        return when(response) {
            is NetworkResult.NetworkSuccess -> TicketServiceResult.Success(response.data.map { Ticket(it) })
            is NetworkResult.NetworkError -> TicketServiceResult.Error(response.code, listOf(), response.message)
            is NetworkResult.NetworkException -> TicketServiceResult.Exception(response.e)
        }
    }
}
