/*
 * Timer task that hands the application's notifyHandler a one-item list holding "HOME_UPDATE"; the
 * activity schedules it while resumed.
 */
package it.dalrodor.app.ui.activity

import it.dalrodor.app.app.TNApplication
import java.util.ArrayList
import java.util.TimerTask

class HomeRefreshTask(private val activityReference: MalpensaExpressActivity) : TimerTask() {

    override fun run() {
        val handlers = ArrayList<CharSequence>()
        handlers.add("HOME_UPDATE")
        (activityReference.application as TNApplication).notifyHandler(handlers)
    }
}
