/*
 * Lists the SDK's failure kinds, each with the base message VtsException uses; given a detail,
 * SERVER_ERROR with detail 500 reads "The server answered with an error: 500".
 */
package it.obsanix.vts.sdk.errors;

public enum VtsError {
    COULD_NOT_INITIALIZE_SDK("The SDK could not be initialized"),
    NO_SERVER_AVAILABLE("No server is configured for this system type and subtype"),
    CONNECTION_ERROR("The server could not be reached"),
    CONNECTION_CLOSED("The connection is closed"),
    SERVER_ERROR("The server answered with an error"),
    INVALID_RESPONSE("The server's answer could not be read"),
    VTOKEN_NOT_FOUND("No VToken with this UID is in the wallet");

    public final String message;

    VtsError(String message) {
        this.message = message;
    }
}
