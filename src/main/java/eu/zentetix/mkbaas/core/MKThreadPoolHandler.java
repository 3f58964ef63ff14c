/*
 * Lazily creates a shared background HandlerThread and a Handler bound to its looper, so callers
 * can post work to one worker thread.
 */
package eu.zentetix.mkbaas.core;

import android.os.Handler;
import android.os.HandlerThread;

public class MKThreadPoolHandler {
    /**
     * Worker thread and its handler, recreated when the handler is missing.
     */
    public static HandlerThread handlerThread = null;
    public static Handler handler = null;

    /**
     * Synchronized so concurrent first calls create only one thread; any previous thread is quit
     * before its replacement starts.
     */
    public synchronized static Handler getHandler() {
        if (handler == null || handler.getLooper() == null) {
            if (handlerThread != null) {
                handlerThread.quit();
            }
            handlerThread = new HandlerThread("mia_sdk_worker_thread");
            if (!handlerThread.isAlive()) {
                handlerThread.start();
            }
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }
}
