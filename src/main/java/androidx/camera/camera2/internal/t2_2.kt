/*
 * Adapts one held object, `a`, to three interfaces, casting it to the type each override needs. It
 * can serve as an OkHttp listener factory, a single repeating-request runner, or a task
 * continuation that releases a latch.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.EventListener

class t2_2(@JvmField val a: Any?) : WaitForRepeatingRequestStart.SingleRepeatingRequest, Continuation<Any?, Any?>, EventListener.Factory {
    override fun create(call: Call): EventListener {
        // Every call, whatever the Call, gets the same listener instance.
        val eventListener = this.a as EventListener

        return eventListener
    }

    override fun run(captureRequest: CaptureRequest, captureCallback: CameraCaptureSession.CaptureCallback): Int {
        return w2_2.p(this.a as w2_2, captureRequest, captureCallback)
    }

    override fun then(task: Task<Any?>): Any? {
        val countDownLatch = this.a as CountDownLatch

        // The latch is counted down whether the task succeeded, failed or was cancelled, so
        // waiting threads are released in every case.
        countDownLatch.countDown()
        return null
    }
}
