package it.dalrodor.app.entity;

import it.dalrodor.app.model.TNPass;
import it.dalrodor.app.model.TNTicket;

/**
 * A stored ticket or pass of the user with what its renewal needs: the pass itself, sent to the
 * renewal screen when the pass can be renewed.
 */
public class Ticket extends it.dalrodor.app.viewmodel.Ticket {

    /**
     * Null for ticket cards and for passes whose isRenewable() is false.
     */
    public TNPass renewalData;

    public Ticket(TNTicket ticket, TNTicket.PNR pnr) {
        super(ticket, pnr);
    }

    public Ticket(TNPass pass) {
        super(pass);
        this.renewalData = pass.isRenewable() ? pass : null;
    }
}
