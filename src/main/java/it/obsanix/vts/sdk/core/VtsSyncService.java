package it.obsanix.vts.sdk.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import it.obsanix.vts.sdk.errors.VtsException;
import it.obsanix.vts.sdk.utils.ListenableFuture;

/**
 * Synchronizes the wallet in the background; the app's subclass builds the SDK (createSdk) and is
 * declared as a service in the manifest. Start it with forceSynchronization.
 */
public abstract class VtsSyncService extends Service {

    public static final String EXTRA_REINITIALIZE = "it.obsanix.vts.sdk.REINITIALIZE";

    public abstract VtsSdk createSdk(Context context);

    /**
     * @param reinitialize first read the server info again (e.g. after the holder's data changed)
     */
    public static void forceSynchronization(Context context, Class<? extends VtsSyncService> serviceClass, boolean reinitialize) {
        context.startService(new Intent(context, serviceClass).putExtra(EXTRA_REINITIALIZE, reinitialize));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing extra both mean no re-initialization.
        final boolean reinitialize = intent != null && intent.getBooleanExtra(EXTRA_REINITIALIZE, false);
        final VtsSdk sdk = createSdk(this);
        // onStartCommand runs on the main thread, so the work gets its own thread; each start gets
        // one, so overlapping starts run side by side.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (reinitialize) {
                        try {
                            new VtsSdkInitializer(sdk, false).initialize();
                        } catch (final VtsException e) {
                            /* Logged by the initializer; the wallet is synchronized all the same. */
                        }
                    }
                    new VtsSyncTask(new VtsSynchronizer(sdk, getApplicationContext()), new ListenableFuture<Throwable>()).run();
                } finally {
                    // stopSelf with this start's id stops the service only if no later start has
                    // come in, so an earlier thread finishing never stops a later start's work.
                    stopSelf(startId);
                }
            }
        }).start();
        // A killed process does not bring the service back; a sync runs only when asked again.
        return START_NOT_STICKY;
    }
}
