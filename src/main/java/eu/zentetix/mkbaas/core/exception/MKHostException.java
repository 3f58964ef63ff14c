package eu.zentetix.mkbaas.core.exception;

/**
 * <p>
 * This exception will be thrown if there is a unknown host.
 * </p>
 */
public class MKHostException extends MKException
{
    /**
     * Creates an exception with a hostname as message.
     *
     * @param hostname the hostname to use
     */
    public MKHostException(String hostname)
    {
        // The hostname becomes the exception message, so getMessage returns the host.
        super(hostname);
    }
}
