package eu.zentetix.mkbaas.core.exception;

/**
 * <p>
 * This exception will be thrown if there is a unknown host.
 * </p>
 */
public class MKUnknownHostException extends MKException
{
    /**
     * Creates an exception with a hostname as message.
     * @param host the hostname to use
     */
    public MKUnknownHostException(String host)
    {
        // The host becomes the exception message, so getMessage returns it.
        super(host);
    }
}
