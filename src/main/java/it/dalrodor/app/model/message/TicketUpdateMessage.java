/*
 * Message subclass that adds nothing beyond passing 0 to Message's constructor.
 */
package it.dalrodor.app.model.message;

public final class TicketUpdateMessage extends Message {
    public TicketUpdateMessage() {
        super(0);
    }
}
