package it.obsanix.vts.sdk.domain;

import java.util.Date;

/** State of a wallet synchronization: its status, start and end, and the error if it failed. */
public class VtsSynchronization {

    public enum Status {
        IN_PROGRESS,
        SUCCESS,
        ERROR
    }

    /**
     * All fields are final, so a status change means a new object, as VtsSynchronizer.updateStatus
     * makes.
     */
    public final Status status;
    public final Date startDate;
    public final Date endDate;
    public final Throwable error;

    public VtsSynchronization(Status status, Date startDate, Date endDate, Throwable error) {
        this.status = status;
        this.startDate = startDate;
        this.endDate = endDate;
        this.error = error;
    }
}
