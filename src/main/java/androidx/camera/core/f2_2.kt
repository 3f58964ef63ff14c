/*
 * Runs one of two deferred actions picked by a, with b cast to its target: resetting a video
 * capture, or reporting an intercepted Room statement.
 */
package androidx.camera.core

import androidx.room.QueryInterceptorStatement
import androidx.room.RoomDatabase

class f2_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val capture = b as VideoCapture
                capture.x = null
                // capture.x is cleared in every case, but capture.f and notifyReset run only while
                // a camera is attached.
                if (capture.camera != null) {
                    val cameraId = capture.cameraId
                    capture.f(capture.attachedSurfaceResolution, cameraId)
                    capture.notifyReset()
                }
            }
            else -> {
                // Any value of a other than 0 passes statement.b and statement.e to the onQuery of
                // statement.d.
                val statement = b as QueryInterceptorStatement
                val callback: RoomDatabase.QueryCallback = statement.d
                val bindArgs = statement.e
                callback.onQuery(statement.b, bindArgs)
            }
        }
    }
}
