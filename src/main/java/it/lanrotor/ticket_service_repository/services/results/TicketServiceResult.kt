/*
 * Result of a ticket service call: Success with data, Error with a code plus optional data and
 * message, or Exception wrapping a Throwable.
 */
package it.lanrotor.ticket_service_repository.services.results

sealed class TicketServiceResult<T> {

    class Success<T>(val data: T) : TicketServiceResult<T>()

    class Error<T>(
        val code: Int,
        val data: T?,
        val message: String?
    ) : TicketServiceResult<T>()

    class Exception<T>(
        val e: Throwable
    ) : TicketServiceResult<T>()
}
