package eu.zentetix.mkbaas.core.listener;

import eu.zentetix.mkbaas.core.MKCollectionFile;
import eu.zentetix.mkbaas.core.MKError;

/**
 * <p>
 * Implement this interface to interact with the backend. Exceptions and other callbacks stay on the background thread as
 * both listeners are plain and do not overwrite their flow to be run on UI thread for example.
 * </p>
 */
public interface MKFileCallback extends MKCallback<MKCollectionFile, Object>
{
    /**
     * Gets called after a function of a collection was completed.
     *
     * @param result a collection returned from the called method(may be null)
     * @param error  an error object
     * @param in     an object of the caller function
     */
    void onCompleted(MKCollectionFile result, MKError error, Object in);
}
