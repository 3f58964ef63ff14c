package eu.zentetix.mkbaas.core.exception;

/**
 * <p>
 * Exception will be thrown with every invalid or denied access by the backend.
 * </p>
 */
public class MKException extends RuntimeException
{
    /**
     * Creates an exception without a message.
     */
    public MKException()
    {
        // Leaves the message null; subclasses such as MKLoginException rely on this constructor.
        super();
    }

    /**
     * Creates an exception with given message.
     * @param msg the message of this exception.
     */
    public MKException(String msg)
    {
        // Unchecked, so callers are not forced to catch backend access failures.
        super(msg);
    }
}
