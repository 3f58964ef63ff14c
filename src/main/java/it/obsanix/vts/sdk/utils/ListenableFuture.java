package it.obsanix.vts.sdk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A result set once by one thread and awaited (get) or listened to (onResultReady) by others.
 * A listener added after the result is ready is called at once.
 */
public class ListenableFuture<T> {

    public interface OnResultReadyListener<T> {
        void onResultReady(T result);
    }

    private final List<OnResultReadyListener<T>> listeners = new ArrayList<>();
    private boolean ready;
    private T result;

    public void setResult(T result) {
        List<OnResultReadyListener<T>> toCall;
        synchronized (this) {
            // Only the first result counts; later calls are ignored.
            if (ready) {
                return;
            }
            this.result = result;
            this.ready = true;
            // Listeners are copied and cleared under the lock and then called outside it, so each
            // runs once and may call back into this future without blocking.
            toCall = new ArrayList<>(listeners);
            listeners.clear();
            // Wakes every thread waiting in get().
            notifyAll();
        }
        for (OnResultReadyListener<T> listener : toCall) {
            listener.onResultReady(result);
        }
    }

    /** Waits for the result. */
    public synchronized T get() throws InterruptedException {
        // The loop rechecks ready after each wakeup, spurious ones included.
        while (!ready) {
            wait();
        }
        return result;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public void onResultReady(OnResultReadyListener<T> listener) {
        synchronized (this) {
            if (!ready) {
                listeners.add(listener);
                return;
            }
        }
        // Runs on the caller's thread, outside the lock; a null result is still a result.
        listener.onResultReady(result);
    }
}
