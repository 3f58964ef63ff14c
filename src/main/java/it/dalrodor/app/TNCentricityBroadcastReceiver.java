/*
 * Receives broadcasts without acting on them: onReceive has an empty body.
 */
package it.dalrodor.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TNCentricityBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
