/*
 * Drives the alarm flow for one train through Robolectric: TNSetAlarmActivity opens with a
 * one-journey solution as JSON, its add button asks to start TNAlarmSetupActivty, and that very
 * intent is then used to build the setup screen, where one day is picked and saved. The outcome is
 * checked in three places: the alarms AlarmHelper keeps for train 2615, the alarms scheduled on
 * the AlarmManager shadow, and the alarm list of a fresh TNSetAlarmActivity. The order matters,
 * because the setup screen gets its data only through the intent the first screen produced.
 */
package it.dalrodor.app.ui.activity

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import it.dalrodor.app.R
import it.dalrodor.app.helper.AlarmHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A solution's train gets an alarm through TNSetAlarmActivity and TNAlarmSetupActivty. */
@RunWith(RobolectricTestRunner::class)
class AlarmScreensTest {

    /**
     * One train, 2615, with two stops: the departure station S01066 is the code the saved alarm
     * must carry, and the upper-case arrival name is compared with "Como Lago" ignoring case.
     */
    private val solution = """{"journey_list":[{"train":{"train_id":"2615","train_name":"2615","train_category":"R"},
        "pass_list":[{"station":{"station_ori_name":"MILANO CADORNA","station_id":"S01066"},"dep_time":"07:10:00"},
                     {"station":{"station_ori_name":"COMO LAGO","station_id":"S01529"},"arr_time":"08:12:00"}]}]}"""

    @Test
    fun anAlarmSetForATrainIsSavedScheduledAndListed() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val c = TNSetAlarmActivity::class.java
        // setup() takes the activity through create, start and resume, so its views are filled
        // before any findViewById.
        val list = Robolectric.buildActivity(c, Intent(app, c).putExtra("ARG_SOLUTION", solution)).setup().get()
        assertTrue(list.findViewById<TextView>(R.id.tv__arrival).text.toString().equals("Como Lago", ignoreCase = true))
        list.findViewById<View>(R.id.floating__add).performClick()
        // Robolectric records the start request instead of launching a screen; this takes that
        // intent so its extras can be checked and reused.
        val toSetup = shadowOf(list).nextStartedActivity
        assertEquals(TNAlarmSetupActivty::class.java.name, toSetup.component!!.className)

        val setup = Robolectric.buildActivity(TNAlarmSetupActivty::class.java, toSetup).setup().get()
        // Picks a repeat day, which is what hasRepeatDays() below relies on.
        setup.findViewById<Button>(R.id.btn__day0).performClick()
        setup.findViewById<Button>(R.id.btn__save).performClick()
        assertTrue(setup.isFinishing)

        val alarms = AlarmHelper.getAlarms("2615", app)
        assertEquals(1, alarms.size)
        assertEquals("S01066", alarms[0].stationMirCode)
        assertTrue(alarms[0].hasRepeatDays())
        // The shadow AlarmManager lists what the save scheduled.
        assertFalse(shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.isEmpty())

        // A new instance with the same solution must read the stored alarm back, giving one row in
        // the container.
        val back = Robolectric.buildActivity(c, Intent(app, c).putExtra("ARG_SOLUTION", solution)).setup().get()
        assertEquals(1, back.findViewById<LinearLayout>(R.id.ll__alarm_container).childCount)
    }
}
