/*
 * Sealed Throwable with two cases, letting callers match ticket-list retrieval failures
 * exhaustively.
 */
package it.lanrotor.ticket_service_repository.services.exceptions

public sealed class GetTicketsServiceException : Throwable() {
    public class UnauthorizedUser : GetTicketsServiceException()
    public class CannotRetrieveTicketsList : GetTicketsServiceException()
}
