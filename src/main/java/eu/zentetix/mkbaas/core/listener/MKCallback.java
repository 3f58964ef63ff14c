package eu.zentetix.mkbaas.core.listener;

import eu.zentetix.mkbaas.core.MKError;

/**
 * <p>
 * General callback listener interface to receive exception objects from throwable requests. The class enables interface listeners to overwrite an object with an error message or property.
 * </p>
 */
public interface MKCallback<T, U>
{
    /**
     * Gets called after a function of a collection was completed.
     *
     * @param result a collection returned from the called method(may be null)
     * @param error  an error object
     * @param in     an object of the caller function
     */
    void onCompleted(T result, MKError error, U in);
}
