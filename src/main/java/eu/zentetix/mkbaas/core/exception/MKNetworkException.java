package eu.zentetix.mkbaas.core.exception;

/**
 * <p>
 * This exception will be thrown in case of network errors.
 * </p>
 */
public class MKNetworkException extends MKException
{
    /**
     * Stays 0 when the message-only constructor is used, so 0 means no error code was given.
     */
    private int errorCode;

    /**
     * Creates an exception without an error code.
     *
     * @param msg set the message for this exception
     */
    public MKNetworkException(String msg)
    {
        // Leaves errorCode at 0; a caller reading getErrorCode cannot tell it from a real code of
        // 0.
        super(msg);
    }

    /**
     * Returns the error code of the network request.
     *
     * @return the error code
     */
    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * Creates an exception with an error code.
     *
     * @param msg       set the message for this exception
     * @param errorCode set a the error code for this
     */
    public MKNetworkException(String msg, int errorCode)
    {
        super(msg);
        // Stored as given with no range check; the meaning of the code is left to the caller.
        this.errorCode = errorCode;
    }
}
