package eu.zentetix.mkbaas.core.exception;

/**
 * <p>
 * Exception will be thrown if login credentials are invalid.
 * </p>
 */
public class MKLoginException extends MKException
{
}
