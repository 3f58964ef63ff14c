package eu.zentetix.mkbaas.core.exception;

/**
 * <p>
 * This exception will be thrown in case of network errors.
 * </p>
 */
public class MKHttpException extends MKException
{
    /**
     * Stays 0 when the message-only constructor is used, so 0 means no status code was given.
     */
    private int statusCode;

    /**
     * Creates an exception without a status code.
     *
     * @param msg set the message for this exception
     */
    public MKHttpException(String msg)
    {
        // Leaves statusCode at 0; callers cannot tell this apart from a real status of 0.
        super(msg);
    }

    /**
     * Returns the statuscode of the failed http request.
     *
     * @return the status code
     */
    public int getStatusCode()
    {
        return statusCode;
    }

    /**
     * Creates an exception with a status code.
     *
     * @param msg        set the message for this exception
     * @param statusCode set a custom add-on for error identification
     */
    public MKHttpException(String msg, int statusCode)
    {
        super(msg);
        // Any int is stored as given; no range check against HTTP status codes is made.
        this.statusCode = statusCode;
    }
}
