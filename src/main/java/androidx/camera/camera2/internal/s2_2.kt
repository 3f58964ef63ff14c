/*
 * Runs one of five tasks chosen by `a`, using `b` as the only input. The most involved is kind 2,
 * which closes a Room database under the auto-closer's lock, but only after a time limit has
 * passed and a count has reached zero. The other kinds call into `w2_2`, clear and notify a
 * location listener, cancel a future, or run a failable action.
 */
package androidx.camera.camera2.internal

import android.location.Location
import android.os.SystemClock
import androidx.core.location.LocationManagerCompat
import androidx.room.AutoCloser
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Future
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableRunnable

class s2_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        // The kind selects which of the bundled tasks runs
        val kind = this.a
        val target = this.b

        when (kind) {
            0 -> {
                w2_2.m(target as w2_2)
            }
            1 -> {
                target as LocationManagerCompat.f_2

                // `f` is cleared before the listener is notified, so the callback already sees it
                // as null.
                target.f = null
                target.onLocationChanged(null as Location?)
            }
            2 -> {
                target as AutoCloser

                // Closes the database once the timeout has passed with no references left
                synchronized(target.c) {
                    // For example, with `d` at 5000 and `g` at 1000, the check passes at uptime
                    // 6000 (difference 5000) but not at 5999, and `f` must also be exactly 0.
                    if (SystemClock.uptimeMillis() - target.g >= target.d && target.f == 0) {
                        var callback: Runnable? = target.b
                        callback = callback ?: throw IllegalStateException("onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568".toString())
                        // The callback runs before the database is closed. A null callback throws,
                        // leaving the database open.
                        callback.run()
                        val database: SupportSQLiteDatabase? = target.h
                        if (database != null && database.isOpen)
                            database.close()
                        // `h` is cleared even when it was already closed or null.
                        target.h = null
                    }
                }
            }
            // With false, a task that is already running is not interrupted.
            3 -> (target as Future<*>).cancel(false)
            else -> {
                // Any Throwable from the action is rethrown by Failable.run, with checked ones
                // wrapped as unchecked.
                Failable.run(target as FailableRunnable<Throwable>)
            }
        }
    }
}
