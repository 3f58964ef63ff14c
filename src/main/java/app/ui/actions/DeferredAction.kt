/*
 * Runnable that dispatches on kind: 0 continues settling a side sheet, 1 disposes a subscription,
 * and any other kind syncs alert news through the startup service with debug logs on either side.
 */
package app.ui.actions

import android.util.Log

import androidx.customview.widget.ViewDragHelper

import com.google.android.material.sidesheet.SideSheetBehavior

import io.reactivex.rxjava3.disposables.Disposable

import it.dalrodor.app.service.StartupService

class DeferredAction(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val settleRunnable = target as SideSheetBehavior.b_2
                settleRunnable.b = false
                val behavior = settleRunnable.`this$0`
                val dragHelper: ViewDragHelper? = behavior.j
                // When continueSettling(true) reports that the drag helper is still moving, the
                // stored value a goes back to the runnable's a; a null helper or a finished settle
                // falls through to the branch below.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settleRunnable.a(settleRunnable.a)
                } else if (behavior.h == 2) {
                    // Still settling without an active drag helper: apply the target state directly.
                    behavior.b(settleRunnable.a)
                }
            }
            1 -> {
                val disposable = target as Disposable
                disposable.dispose()
            }
            else -> {
                val startupService = target as StartupService
                // Both log lines use the START_SYNC tag, so the start and end of the sync can be
                // paired in logcat.
                Log.d("START_SYNC", "StartupService - news/t2timetable")
                startupService.syncAlertNews()
                Log.d("START_SYNC", "StartupService - news/t2timetable - finish")
            }
        }
    }
}
