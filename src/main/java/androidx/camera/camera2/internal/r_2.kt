/*
 * Runs one of four unrelated tasks, chosen by the integer kind `a`, casting receiver `b` and
 * argument `c` when it runs. Kind 0 reports a completed capture and kind 1 reports an
 * image-processing failure. Kind 2 shows the soft keyboard, and any other kind passes an intent to
 * a static handler.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult

class r_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        // The kind selects which of the bundled tasks runs
        val kind = this.a
        val argument = this.c
        val target = this.b

        when (kind) {
            0 -> {
                target as CameraCaptureCallback; argument as CameraCaptureResult

                target.onCaptureCompleted(argument)
            }
            1 -> {
                target as androidx.camera.core.o1_2.e; argument as Exception

                val message: String? = argument.message
                val cause: Throwable? = argument.cause
                // The target must pass two casts, first to `o1_2.e` and then to `o0_2`, before its
                // `a` is used as the callback.
                val callback = (target as androidx.camera.core.o0_2).a as ImageCapture.h_2

                Logger.e("ImageCapture", "Processing image failed! $message")
                // The exception itself is not passed on, only its message and cause, either of
                // which may be null.
                callback.b(2, message, cause)
            }
            2 -> {
                target as InputMethodManager; argument as androidx.compose.ui.text.input.b_2

                target.showSoftInput(argument.a, 0)
            }
            else -> {
                // This cast only checks the target's type, because the call below is static and
                // never uses the target.
                target as com.google.firebase.messaging.b_2

                com.google.firebase.messaging.b_2.a(argument as Intent?)
            }
        }
    }
}
