/*
 * Turns a fired alarm into a posted notification. It rebuilds the TNAlarm from the JSON extra,
 * hands it to AlarmHelper for rescheduling, looks up the station, and builds a notification whose
 * actions open the train or station detail screens. The whole body runs inside one try whose catch
 * discards any exception, so a failure at any step leaves nothing posted and nothing reported. The
 * notification id is the alarm id, so a later firing of the same alarm replaces its earlier
 * notification.
 */
package it.dalrodor.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import it.dalrodor.app.helper.AlarmHelper;
import it.dalrodor.app.helper.StationHelper;
import it.dalrodor.app.model.TNAlarm;
import it.dalrodor.app.model.TNStation;
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity;
import it.dalrodor.app.ui.activity.TNTrainDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A broadcast receiver that shows a notification when Alarm time goes off
 */
public class TNAlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            // The extra must hold the alarm as JSON under ARG_ALARM. If the extra is missing,
            // fromJson returns null.
            TNAlarm alarm = new Gson().fromJson(intent.getStringExtra("ARG_ALARM"), TNAlarm.class);
            // Rescheduling comes before any notification work, so the next trigger is set even
            // when building the notification fails afterwards.
            AlarmHelper.scheduleAlarm(alarm, context);

            TNStation station = StationHelper.Holder.getInstance().getStationByMirCode(alarm.stationMirCode);

            Intent trainIntent = new Intent(context, TNTrainDetailActivity.class);
            trainIntent.putExtra("ARG_TRAIN_ID", alarm.trainCode);
            // Both pending intents use the alarm id as request code. They stay distinct because
            // their intents target different activities, and FLAG_UPDATE_CURRENT refreshes the
            // extras of an existing one.
            PendingIntent trainPendingIntent = PendingIntent.getActivity(context, alarm.alarmId, trainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent stationIntent = new Intent(context, TNStationDetailActivity.class);
            stationIntent.putExtra("ARG_STATION", new Gson().toJson(station));
            PendingIntent stationPendingIntent = PendingIntent.getActivity(context, alarm.alarmId, stationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // The train action is added only when the stored journey has a non-empty train id.
            if (alarm.getJourney().train.trainId != null && !alarm.getJourney().train.trainId.isEmpty()) {
                builder.addAction(R.drawable.icon_drawer_search_train_active, context.getString(R.string.notification_train_action), trainPendingIntent);
            }

            // The station action is added only when the station lookup finds a station, whose JSON
            // the station intent carries.
            if (StationHelper.Holder.getInstance().getStationByMirCode(alarm.stationMirCode) != null) {
                builder.addAction(R.drawable.icon_drawer_station_active, context.getString(R.string.notification_station_action), stationPendingIntent);
            }
            // Falls back to the raw station code when the station is unknown.
            String stationName = ((station != null) ? station.getName() : alarm.stationMirCode);

            // Only hour and minute are replaced, so the date shown is today's, with the train's time.
            Calendar departureCalendar = Calendar.getInstance();
            departureCalendar.set(Calendar.HOUR_OF_DAY, alarm.trainHour);
            departureCalendar.set(Calendar.MINUTE, alarm.trainMinutes);

            // setAutoCancel returns the same builder, so builder2 already carries the actions
            // added above.
            NotificationCompat.Builder builder2 = builder.setAutoCancel(true);
            builder2.setCategory("alarm");
            // Priority 2 is the highest notification priority, and the category marks the
            // notification as an alarm.
            builder2.setPriority(2);
            // The text is filled from the train's display code, the station name and today's date
            // at the train time, using the default date style and the short time style.
            builder2.setSmallIcon(R.drawable.ic_notification).setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.notification_content_pattern, alarm.getJourney().train.getDisplayCode(), stationName, SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.DEFAULT, SimpleDateFormat.SHORT).format(departureCalendar.getTime())));

            builder2.setColor(context.getResources().getColor(R.color.tn_green));

            // The vibration, sound and light defaults are OR-ed into the built notification, so
            // each switch on the alarm adds its effect independently of the others.
            Notification notification = builder2.build();
            if (alarm.vibrate) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            if (alarm.soundEnabled) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            if (alarm.ledEnabled) {
                notification.defaults |= Notification.DEFAULT_LIGHTS;
            }

            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(alarm.alarmId, notification);
        } catch (Exception e) {
        }
    }
}
