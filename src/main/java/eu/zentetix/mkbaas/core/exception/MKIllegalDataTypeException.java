package eu.zentetix.mkbaas.core.exception;

/**
 * <p>
 * Exception will be thrown if a syntax or data type error in an object's attribute occurs.
 * </p>
 */
public class MKIllegalDataTypeException extends RuntimeException
{
    /**
     * Creates an exception with given message.
     * @param msg the message of this exception.
     */
    public MKIllegalDataTypeException(String msg)
    {
        // Extends RuntimeException directly, so catching MKException does not catch this one.
        super(msg);
    }
}
