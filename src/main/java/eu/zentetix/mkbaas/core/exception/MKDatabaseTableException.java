package eu.zentetix.mkbaas.core.exception;

/**
 * <p>
 * Thrown if something in the {@link MKDatabaseEngine} fails.
 * </p>
 */
public class MKDatabaseTableException extends Exception
{
    /**
     * Creates an exception with given message.
     * @param msg the message of this exception.
     */
    public MKDatabaseTableException(String msg)
    {
        // The message is passed to Exception unchanged; a null message is kept as null.
        super(msg);
    }
}
