/*
 * Covers the alarm cycle end to end. setUp clears the database AlarmHelper caches, and alarm()
 * builds a train alarm two hours ahead. Each test saves alarms through AlarmHelper, which
 * schedules them on the shadowed AlarmManager. The test then takes the intent saved in the
 * scheduled PendingIntent and hands it straight to TNAlarmBroadcastReceiver.onReceive, or calls
 * TNBootBroadcastReceiver with a boot intent. Finally it inspects the NotificationManager shadow
 * and the remaining scheduled alarms.
 */
package it.dalrodor.app

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import it.dalrodor.app.helper.AlarmHelper
import it.dalrodor.app.model.TNAlarm
import it.dalrodor.app.model.TNSolution
import it.dalrodor.app.model.compact.TNTrainCompact
import it.dalrodor.app.ui.activity.TNTrainDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.DateFormat
import java.util.Calendar

/**
 * Train alarms: a saved alarm is handed to the AlarmManager; when it rings the receiver shows the
 * notification that opens the train, and schedules the next ring; after a reboot the stored alarms
 * are scheduled again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TNAlarmBroadcastReceiverTest {

    private lateinit var context: Context
    private lateinit var alarmManager: AlarmManager

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmHelper keeps its database for the life of the process; each test is a new "process"
        AlarmHelper::class.java.getDeclaredField("database").apply { isAccessible = true }.set(AlarmHelper, null)
    }

    /**
     * The time is only hour and minute of now plus two hours; at 22:30, for example, that gives
     * 0:30, because Calendar.add wraps past midnight.
     */
    private fun alarm(trainId: String, everyDay: Boolean): TNAlarm {
        val journey = TNSolution.TNJourney().apply { train = TNTrainCompact().apply { this.trainId = trainId } }
        val inTwoHours = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        return TNAlarm(journey, "S01066", inTwoHours.get(Calendar.HOUR_OF_DAY), inTwoHours.get(Calendar.MINUTE)).apply {
            offsetSeconds = 600
            // All seven low bits set is what these tests treat as every day; an alarm without them
            // is one-off, and the boot test gives it a day through noRepeatingDayTimestamp.
            if (everyDay) daysBit = 0b1111111
        }
    }

    @Test
    fun aRingingAlarmShowsTheTrainAndIsScheduledAgain() {
        val alarm = alarm("24867", everyDay = true)
        AlarmHelper.saveAlarm(alarm, context)
        val scheduled = shadowOf(alarmManager).nextScheduledAlarm!!
        // saveAlarm must schedule exactly at the alarm's computed next trigger.
        assertEquals(alarm.nextTriggerCalendar.timeInMillis, scheduled.triggerAtTime)

        val ringing = shadowOf(scheduled.operation).savedIntent
        // Cancelling the original first means the single scheduled alarm counted at the end must
        // come from the receiver.
        alarmManager.cancel(scheduled.operation)
        TNAlarmBroadcastReceiver().onReceive(context, ringing)

        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(alarm.alarmId)
        assertNotNull("no notification for alarm ${alarm.alarmId}", notification)
        // the station is unknown: only the train action, and the station code in the text
        assertEquals(1, notification.actions.size)
        val trainIntent = shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals(TNTrainDetailActivity::class.java.name, trainIntent.component!!.className)
        assertEquals("24867", trainIntent.getStringExtra("ARG_TRAIN_ID"))
        assertTrue(shadowOf(notification).contentText.contains("S01066"))
        // One alarm remains: the next ring the receiver scheduled.
        assertEquals(1, shadowOf(alarmManager).scheduledAlarms.size)
    }

    @Test
    fun afterABootOnlyAlarmsThatStillRingAreScheduled() {
        val everyDay = alarm("100", everyDay = true)
        val passed = alarm("200", everyDay = false).apply {
            // 2 × 24 × 3600 × 1000 = 172,800,000 ms, so this one-off alarm's day is two days in
            // the past.
            noRepeatingDayTimestamp = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L
        }
        AlarmHelper.saveAlarm(everyDay, context)
        AlarmHelper.saveAlarm(passed, context)
        // Clears what saveAlarm scheduled, so only the boot receiver's scheduling is counted.
        shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation) }

        TNBootBroadcastReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        // The passed alarm is still stored; the boot receiver only skips scheduling it.
        assertEquals(2, AlarmHelper.getAlarms(context).size)
        val scheduled = shadowOf(alarmManager).scheduledAlarms
        assertEquals(listOf(everyDay.nextTriggerCalendar.timeInMillis), scheduled.map { it.triggerAtTime })
    }

    @Test
    fun theNotificationShowsTheTrainsTime() {
        val alarm = alarm("24867", everyDay = true)
        AlarmHelper.saveAlarm(alarm, context)
        val ringing = shadowOf(shadowOf(alarmManager).nextScheduledAlarm!!.operation).savedIntent
        TNAlarmBroadcastReceiver().onReceive(context, ringing)

        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(alarm.alarmId)
        // Only the time of day is formatted, so the date this Calendar carries does not matter.
        val trainTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, alarm.trainHour); set(Calendar.MINUTE, alarm.trainMinutes)
        }
        val text = shadowOf(notification).contentText.toString()
        // The message argument prints the full notification text if the time is not found.
        assertTrue(text, text.contains(DateFormat.getTimeInstance(DateFormat.SHORT).format(trainTime.time)))
    }
}
