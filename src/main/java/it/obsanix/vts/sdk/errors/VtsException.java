package it.obsanix.vts.sdk.errors;

/** Unchecked: SDK calls fail with it wherever a server or wallet step fails. */
public class VtsException extends RuntimeException {

    public final VtsError error;

    public VtsException(VtsError error, Throwable cause) {
        super(error.message, cause);
        this.error = error;
    }

    public VtsException(VtsError error, String detail) {
        // A null detail gives the bare message; else e.g. "The connection is closed: timeout".
        super(detail == null ? error.message : error.message + ": " + detail);
        this.error = error;
    }

    public VtsError getError() {
        return error;
    }
}
