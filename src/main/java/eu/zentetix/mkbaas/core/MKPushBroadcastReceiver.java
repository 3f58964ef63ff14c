/*
 * Receives push broadcasts and passes each intent to a service in this app's package, holding a
 * wake lock through startWakefulService. The service class name comes from the manifest metadata
 * read by MKPushExtension.getPushIntentServiceName. When that returns null, MKPushIntentService is
 * used.
 */
package eu.zentetix.mkbaas.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.legacy.content.WakefulBroadcastReceiver;

/** Broadcast receiver for GCM messages.
 *
 */
public class MKPushBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Each call to getPushIntentServiceName queries the package manager again, and this
            // method makes up to three such calls.
            android.util.Log.i("mia", String.valueOf(MKPushExtension.getPushIntentServiceName(context)));
            ComponentName comp;
            if (MKPushExtension.getPushIntentServiceName(context) != null) {
                comp = new ComponentName(context.getPackageName(),
                        MKPushExtension.getPushIntentServiceName(context));
            } else {
                // No custom service configured: use the default one
                comp = new ComponentName(context.getPackageName(),
                        MKPushIntentService.class.getName());
            }
            Log.d("START: " + comp.getClassName());
            // setComponent changes the received intent and returns it, so that same intent goes to
            // the chosen service as an explicit intent.
            startWakefulService(context, (intent.setComponent(comp)));
            setResultCode(Activity.RESULT_OK);
        } catch (Exception e) {
            android.util.Log.i("mia", String.valueOf(e.getMessage()));
            // Any exception in the steps above is logged, and the broadcast result is set to
            // canceled instead of OK.
            setResultCode(Activity.RESULT_CANCELED);
        }
    }
}
