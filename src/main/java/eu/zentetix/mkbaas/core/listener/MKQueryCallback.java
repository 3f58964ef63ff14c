package eu.zentetix.mkbaas.core.listener;

import eu.zentetix.mkbaas.core.MKCollection;
import eu.zentetix.mkbaas.core.MKError;
import eu.zentetix.mkbaas.core.MKQuery;

import java.util.ArrayList;

/**
 * <p>
 * Implement this interface to interact with the backend. Exceptions and other callbacks stay on the background thread as
 * both listeners are plain and do not overwrite their flow to be run on UI thread for example.
 * </p>
 */
public interface MKQueryCallback extends MKCallback<ArrayList<MKCollection>, MKQuery>
{
    /**
     * Gets called after a function of a collection was completed.
     *
     * @param result a collection returned from the called method(may be null)
     * @param error  an error object
     * @param in     an object of the caller function
     */
    void onCompleted(ArrayList<MKCollection> result, MKError error, MKQuery in);
}
