/*
 * Serves the ticket list from a local Room cache or from a REST client, and goes to the network
 * only when the cache is empty or a refresh is asked for. getTickets reads the cache through
 * getAllTickets. After a network fetch it sorts the result into ticketsList, rewrites the cache in
 * a coroutine it does not await, and sends analytics events. activateTicket posts a PNR and stores
 * the returned ticket the same way. Both return failures as NetworkResult values instead of
 * throwing.
 */
package it.lanrotor.repository.repositories.ticket.repository

import android.app.Application
import it.lanrotor.analytics.Analytics
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.repository.AppDatabase
import it.lanrotor.repository.repositories.ticket.models.ActivateTicketRequestBody
import it.lanrotor.repository.repositories.ticket.models.ActivateTicketResponse
import it.lanrotor.repository.repositories.ticket.models.room.TicketEntity
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketRepository
@Inject
constructor(
    private val application: Application,
    private val appDatabase: AppDatabase,
    private val ticketRestClient: TicketRestInterface
) : ITicketRepository {

    // Holds the last fetched list, sorted by startValidity. getTickets assigns it, and the cache
    // write launched there reads it.
    private var ticketsList: List<TicketResponseBody> = emptyList()

    // Reads and converts every cached entity on the IO dispatcher. Any exception is reported to
    // analytics and turns into an empty list, which getTickets then treats like an empty cache and
    // fetches from the network.
    private suspend fun getAllTickets(): List<TicketResponseBody> {
        return try {
            withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
                appDatabase.ticketDao().getAll().map { TicketResponseBody(it) }
            }
        } catch (e: Exception) {
            Analytics(application.applicationContext as Application).send(
                "Ticket repository",
                "repository_biglietti",
                "room_errore_lettura_biglietti",
                "repository_biglietti-catch"
            )
            emptyList()
        }
    }

    // Errors are swallowed, so callers cannot tell whether the cache was actually cleared.
    override suspend fun deleteAllTickets() {
        try {
            appDatabase.ticketDao().deleteAll()
        } catch (e: Exception) {
            //silent fail
        }
    }

    override suspend fun getTickets(
        authorizationToken: String,
        update: Boolean,
        deviceToken: String,
        userToken: String?,
        allPassengers: Boolean
    ): NetworkResult<List<TicketResponseBody>> {

        val allTicketsInCache = getAllTickets()

        // Example: with three cached tickets and update false, the call returns those three and
        // never contacts the server. With an empty cache or update true, it always fetches.
        return if (allTicketsInCache.isEmpty() || update) {
            try {
                val response = ticketRestClient.getAllTickets(authorizationToken, deviceToken, userToken, allPassengers)

                val body = response.body()
                // A non-2xx response returns its code and message without touching ticketsList or
                // the cache.
                if (!response.isSuccessful) {
                    return NetworkResult.NetworkError(
                        response.code(),
                        response.message()
                    )
                }

                // A successful response with no body is stored as an empty list.
                ticketsList = body?.sortedBy {
                    it.startValidity
                } ?: emptyList()

                // This runs in a new scope and is not awaited, so getTickets can return before the
                // cache holds the new data. A failure here is only logged and does not change the
                // result.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        appDatabase.ticketDao().updateData(*ticketsList.map { TicketEntity(it) }.toTypedArray())
                    } catch (e: Exception) {
                        Analytics(application.applicationContext as Application).send(
                            "Ticket repository",
                            "repository_biglietti",
                            "room_errore_aggiornamento_biglietti",
                            "repository_biglietti-catch"
                        )
                    }
                }

                Analytics(application.applicationContext as Application).send(
                    "Ticket repository",
                    "repository_biglietti",
                    "room_successo_aggiornamento_biglietti",
                    "repository_biglietti-success"
                )
                // The caller receives the body in server order. Only ticketsList and the cache get
                // the sorted copy.
                NetworkResult.NetworkSuccess(response.body() ?: emptyList())
            } catch (e: Exception) {
                Analytics(application.applicationContext as Application).send(
                    "Ticket repository",
                    "repository_biglietti",
                    "room_errore_di_rete_biglietti",
                    "repository_biglietti-popup"
                )
                // Exceptions from the request land here and are wrapped rather than rethrown.
                NetworkResult.NetworkException(e)
            }
        }
        else {
            // This queries the cache a second time instead of reusing allTicketsInCache.
            NetworkResult.NetworkSuccess(getAllTickets())
        }
    }

    override suspend fun activateTicket(
        authorizationToken: String,
        deviceToken: String,
        userToken: String?,
        pnr: String
    ): NetworkResult<ActivateTicketResponse> {

        return try {
            val response = ticketRestClient.activateSTIBMTicket(
                authorizationToken,
                deviceToken,
                userToken,
                ActivateTicketRequestBody(pnr)
            )

            val body = response.body()
            // Unlike getTickets, a missing body counts as an error here, because body.ticket is
            // needed for the cache update.
            if (!response.isSuccessful || body == null) {
                return NetworkResult.NetworkError(
                    response.code(),
                    response.message()
                )
            }

            // Updates only the activated ticket, without awaiting; any failure is ignored.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    appDatabase.ticketDao().updateTicket(TicketEntity(body.ticket))
                } catch (e: Exception) {
                    //silent fail
                }
            }

            NetworkResult.NetworkSuccess(body)
        }  catch (e: Exception) {
            NetworkResult.NetworkException(e)
        }
    }

    // Unlike getAllTickets, DAO exceptions propagate to the caller.
    override suspend fun getDaoTickets(): List<TicketResponseBody> {

        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            appDatabase.ticketDao().getAll().map { TicketResponseBody(it) }
        }

    }

    // Runs on the caller's dispatcher and lets exceptions propagate. The parameter shadows the
    // field, so ticketsList is left unchanged.
    override suspend fun updateDaoTickets(ticketsList: List<TicketResponseBody>) {
        return appDatabase.ticketDao().updateData(*ticketsList!!.map { TicketEntity(it!!) }.toTypedArray())
    }


}
