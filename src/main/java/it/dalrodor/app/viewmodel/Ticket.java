package it.dalrodor.app.viewmodel;

import it.dalrodor.app.model.TNPass;
import it.dalrodor.app.model.TNTicket;

import java.util.Date;

/**
 * What a ticket card shows: a single ticket ("ticket") or a season pass ("pass"). A ticket
 * card is built from one PNR of a stored order, a pass card from a stored pass.
 */
public class Ticket {

    public static final String TYPE_TICKET = "ticket";
    public static final String TYPE_PASS = "pass";

    public String type;
    public String typeName;
    public String pnr;
    public String displayedPnr;
    public String from;
    public String to;
    public String via;
    public Date validFrom;
    public Date validTo;
    public String travelClass;
    public boolean renewable;
    public TNPass pass;

    public Ticket() {
    }

    /**
     * PNR values take priority; the order's station names and validity dates are used only where
     * the PNR's own value is null.
     */
    public Ticket(TNTicket ticket, TNTicket.PNR pnr) {
        this.type = TYPE_TICKET;
        this.typeName = pnr.getFare();
        this.pnr = pnr.getCode();
        // For a single ticket, the stored and the displayed PNR are the same code.
        this.displayedPnr = pnr.getCode();
        this.from = pnr.getOrigin() != null ? pnr.getOrigin() : ticket.getNomeStazioneOrigine();
        this.to = pnr.getDestination() != null ? pnr.getDestination() : ticket.getNomeStazioneDestinazione();
        this.validFrom = pnr.getValidFrom() != null ? pnr.getValidFrom() : ticket.getInizioValidita();
        this.validTo = pnr.getValidUntil() != null ? pnr.getValidUntil() : ticket.getFineValidita();
        this.travelClass = String.valueOf(pnr.getTravelClass());
    }

    public Ticket(TNPass pass) {
        this.type = TYPE_PASS;
        this.typeName = pass.getTariffDescription();
        // A pass card stores the contract key but displays the card key.
        this.pnr = pass.getContractKey();
        this.displayedPnr = pass.getCardKey();
        this.from = pass.getViewOrigine();
        this.to = pass.getViewDestinazione();
        this.validFrom = pass.getInizioValidita();
        this.validTo = pass.getFineValidita();
        this.travelClass = pass.getContractClass();
        // Only pass cards set renewable; ticket cards keep false.
        this.renewable = pass.isRenewable();
        this.pass = pass;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * A card stays available until the end of its validity; one without an end date always is.
     */
    public boolean isAvailable(Date now) {
        // The end is inclusive: a card is still available at exactly validTo, and unavailable one
        // millisecond later.
        return validTo == null || !validTo.before(now);
    }
}
