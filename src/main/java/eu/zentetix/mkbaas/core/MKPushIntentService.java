/*
 * Handles, on its worker thread, the push intents that MKPushBroadcastReceiver forwards. It logs
 * each extra's value, then asks GCM for the message type. It logs receipt for a send-error message
 * and for a normal message that has a non-empty title. Deleted messages are ignored.
 */
package eu.zentetix.mkbaas.core;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.concurrent.CountDownLatch;

/** Intent service that handles incoming GCM push messages.
 *
 */
public class MKPushIntentService extends IntentService {

	private final CountDownLatch readyLatch = new CountDownLatch(1);

	public MKPushIntentService() {
		// This name is given to the IntentService worker thread.
		super("mk_intent_service");
		Log.d("SERVICE CONSTR");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("ON CREATE SERVICE");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d("ON HANDLE INTENT");
		Bundle extras = intent.getExtras();
		for (String key : extras.keySet()) {
			Object value = extras.get(key);
			Log.d("key = " + value + "\"");
		}
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// GCM reads the message type from the intent itself.
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				Log.d("PUSH RECEIVED");
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				// Nothing to do for deleted messages
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				String title = extras.getString("title");
				// Only a non-null, non-empty title extra causes the receipt to be logged.
				if (title != null && title.length() > 0) {
					Log.d("PUSH RECEIVED");
				}
			}
		}
	}

}
