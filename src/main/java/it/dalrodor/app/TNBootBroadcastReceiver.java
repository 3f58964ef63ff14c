package it.dalrodor.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.dalrodor.app.helper.AlarmHelper;
import it.dalrodor.app.model.TNAlarm;

/**
 * Broadcast receiver appelé après un redémarrage de l'appareil qui restaure les alarmes existantes
 */
public class TNBootBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Scheduled alarms do not survive a reboot, so every stored alarm is scheduled again here.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		for (TNAlarm alarm : AlarmHelper.getAlarms(context)) {
			AlarmHelper.scheduleAlarm(alarm, context);
		}
	}
}
