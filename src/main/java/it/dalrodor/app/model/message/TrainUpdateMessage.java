/*
 * Message subclass whose only behaviour is passing 0 to the Message constructor.
 */
package it.dalrodor.app.model.message;

public final class TrainUpdateMessage extends Message {
    public TrainUpdateMessage() {
        super(0);
    }
}
