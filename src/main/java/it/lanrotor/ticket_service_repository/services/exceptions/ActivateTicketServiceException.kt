/*
 * Sealed Throwable with two cases, so callers can match activation failures exhaustively.
 */
package it.lanrotor.ticket_service_repository.services.exceptions

public sealed class ActivateTicketServiceException : Throwable() {
    public class UnauthorizedUser : ActivateTicketServiceException()
    public class TicketActivationError : ActivateTicketServiceException()
}
