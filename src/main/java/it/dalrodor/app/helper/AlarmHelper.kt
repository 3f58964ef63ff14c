package it.dalrodor.app.helper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import it.dalrodor.app.model.TNAlarm

/**
 * The train alarms: stored in their own database ("alarm" table of TNAlarm) and handed to the
 * AlarmManager, which wakes TNAlarmBroadcastReceiver with the alarm as JSON ("ARG_ALARM").
 */
object AlarmHelper {

    // TNAlarmBroadcastReceiver, in the app's root package, rings the alarm and schedules its next
    // time.
    private const val RECEIVER = "it.dalrodor.app.TNAlarmBroadcastReceiver"
    private const val ARG_ALARM = "ARG_ALARM"

    /**
     * Kept in its own alarms.db at version 1; onCreate only creates the TNAlarm table when it is
     * absent.
     */
    private class AlarmDatabase(context: Context) : OrmLiteSqliteOpenHelper(context, "alarms.db", null, 1) {
        override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
            TableUtils.createTableIfNotExists(connectionSource, TNAlarm::class.java)
        }

        override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        }
    }

    /**
     * One helper per process, built from the application context so it does not keep an Activity
     * alive.
     */
    private var database: AlarmDatabase? = null

    /**
     * Synchronized so that two threads making the first call cannot create two helpers on the same
     * file.
     */
    @Synchronized
    private fun dao(context: Context): Dao<TNAlarm, Int> {
        val db = database ?: AlarmDatabase(context.applicationContext ?: context).also { database = it }
        return db.getDao(TNAlarm::class.java)
    }

    @JvmStatic
    fun getAlarms(context: Context): List<TNAlarm> = dao(context).queryForAll()

    @JvmStatic
    fun getAlarms(trainCode: String?, context: Context): List<TNAlarm> =
        dao(context).queryForEq("train_code", trainCode)

    /**
     * Readies an alarm for saving: a one-off alarm gets the day of its next ring.
     */
    @JvmStatic
    fun prepareAlarm(alarm: TNAlarm, context: Context): TNAlarm {
        // Only one-off alarms get their ring day set here; repeating alarms keep what they have.
        if (!alarm.hasRepeatDays()) {
            alarm.scheduleNextTrigger()
        }
        return alarm
    }

    /**
     * Stores the alarm (a new one gets its id) and schedules its next ring.
     */
    @JvmStatic
    fun saveAlarm(alarm: TNAlarm, context: Context) {
        // Runs before scheduling because the PendingIntent request code is alarmId, which a new
        // alarm only gets when it is stored.
        dao(context).createOrUpdate(alarm)
        scheduleAlarm(alarm, context)
    }

    @JvmStatic
    fun removeAlarm(alarm: TNAlarm, context: Context) {
        // Cancels before deleting the row. The match uses the request code and the intent's
        // target; the extras do not take part, so the JSON in the extras may differ.
        alarmManager(context).cancel(pendingIntent(alarm, context))
        dao(context).deleteById(alarm.alarmId)
    }

    /**
     * Sets the next ring of the alarm; an alarm with no next ring (a one-off alarm whose time has
     * passed) is only cancelled.
     */
    @JvmStatic
    fun scheduleAlarm(alarm: TNAlarm, context: Context) {
        val pendingIntent = pendingIntent(alarm, context)
        val next = alarm.nextTriggerCalendar
        if (next == null) {
            alarmManager(context).cancel(pendingIntent)
        } else {
            // On API 19 and above, set() is inexact, so the system may deliver the ring later than
            // the requested time.
            alarmManager(context).set(AlarmManager.RTC_WAKEUP, next.timeInMillis, pendingIntent)
        }
    }

    private fun pendingIntent(alarm: TNAlarm, context: Context): PendingIntent {
        // FLAG_UPDATE_CURRENT puts fresh JSON in an existing PendingIntent. Two alarms with the
        // same alarmId would share one PendingIntent.
        val intent = Intent().setClassName(context, RECEIVER).putExtra(ARG_ALARM, Gson().toJson(alarm))
        return PendingIntent.getBroadcast(
            context, alarm.alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun alarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
