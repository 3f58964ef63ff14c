package eu.zentetix.mkbaas.core;

import eu.zentetix.mkbaas.core.listener.MKCallback;

import java.io.IOException;

/**
 * Generic interface for executing both synchronous and asynchronous methods.
 * @param <T> return type
 */
public interface MKSyncAsyncInterface<T> {
    /**
     * Blocks the calling thread and may throw IOException on a network failure.
     */
    T doSynchronously() throws IOException;
    /**
     * Returns at once; the listener, which may be null, receives the result or an error later.
     */
    void doAsynchronously(final MKCallback listener);
}
