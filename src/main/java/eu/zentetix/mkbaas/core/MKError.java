/*
 * Checked exception carrying a text reason; the sync passes it to listeners built from a failure's
 * message.
 */
package eu.zentetix.mkbaas.core;

public class MKError extends Exception {

    public static final String ERROR_USER_NOT_FOUND = "No user founded associated with this " +
            "account";
    public static final String ERROR_ACCOUNT_NOT_FOUND = "ZenteTix account not founded in the " +
            "device";

    public MKError(String reason) {
        super(reason);
    }
}
