/*
 * Runs one of three unrelated tasks, chosen by the integer kind `a`, with `b` as the receiver and
 * `c` as the argument, both cast only when the task runs. Kind 0 feeds a camera-control future
 * into a completer, kind 1 hands a surface request to a preview provider, and any other kind logs
 * a strict-mode violation and throws it.
 */
package androidx.camera.camera2.internal

import android.util.Log
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.Violation

class m(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        // The kind selects which of the bundled tasks runs
        val kind = this.a
        val argument = this.c
        val target = this.b

        when (kind) {
            0 -> {
                target as Camera2CameraControlImpl; argument as CallbackToFutureAdapter.Completer<Any?>

                val sessionUpdateId: Long = target.j()

                // The completer ends with whatever result or failure the future built from `n`
                // produces.
                Futures.propagate(CallbackToFutureAdapter.getFuture(n(sessionUpdateId, target)), argument)
            }
            1 -> {
                target as Preview.SurfaceProvider; argument as SurfaceRequest

                target.onSurfaceRequested(argument)
            }
            else -> {
                // Every kind other than 0 and 1, negative values included, reaches this branch.
                target as String?; argument as Violation

                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $target", argument)

                // This path never returns normally, so the violation escapes to whichever thread
                // runs this Runnable.
                throw argument
            }
        }
    }
}
