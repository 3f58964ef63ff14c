/*
 * Wraps one target and, depending on the interface used, schedules a camera request, evaluates a
 * transfer curve, or continues an engine invocation. invoke with a context must run before the
 * queued tasks read tar.f.
 */
package app.callbacks

import androidx.camera.camera2.internal.d0_2
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.response
import androidx.concurrent.futures.CallbackToFutureAdapter

import engine.EngineTask

import org.junit.platform.engine.support.hierarchical.EngineExecutionContext
import org.junit.platform.engine.support.hierarchical.Node
import org.junit.platform.engine.support.hierarchical.s_2

/**
 * Shared callback implementation; each interface method treats [target] as the object it works on.
 * */
class ResponseWrapper(@JvmField val target: Any?) :
        CallbackToFutureAdapter.Resolver<Any?>,
        DoubleFunction,
        Node.Invocation<EngineExecutionContext?> {


        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val tar = target as Camera2CameraControl
        val runnableWrapper = d0_2(1, tar, completer)
        tar.d.execute(runnableWrapper)
        // The returned string only serves as the future's debugging tag.
        return "setCaptureRequestOptions"
}

        override fun invoke(d: Double): Double {
        val tar = target as TransferParameters
        return response(d, tar.a, tar.b, tar.c, tar.d, tar.gamma)
}

        // Stores the context, then schedules the two follow-up steps on the target's executor
        override fun invoke(invocationContext: EngineExecutionContext?) {
        val tar = target as s_2
        // The context is stored before either task is queued, so both tasks can read it.
        tar.f = invocationContext
        // Both tasks go to the same tar.i, so their relative run order depends on that executor.
        tar.i.execute(androidx.compose.ui.graphics.colorspace.e(tar))
        tar.i.execute(EngineTask(tar))
        }


}
