/*
 * Implements nine callback interfaces on one class, and each method casts target to a different
 * type, so an instance is usable only through the interface that matches what it wraps. Several
 * methods hand work onward instead of finishing it. execute wraps the same s_2 in a
 * ResponseWrapper, whose invoke stores the context and queues more steps. then queues a request
 * and returns a task that the client completes later. The transfer callback pairs with
 * ResponseWrapper.invoke, which passes the same parameters to response instead of rcpResponse.
 */
package app.callbacks

import android.animation.Animator
import android.database.Cursor

import androidx.camera.camera2.internal.c0_2
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.view.CameraController
import androidx.camera.view.RotationProvider
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.rcpResponse
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.animation.AnimatableView
import com.google.common.io.k

import it.obsanix.vts.sdk.core.VtsSyncService
import it.obsanix.vts.sdk.utils.ListenableFuture
import it.lanrotor.aep.repositories.AEP
import it.lanrotor.aep.services.SynchronizationService

import java.io.IOException
import java.nio.file.attribute.FileAttribute

import org.junit.platform.engine.support.hierarchical.ThrowableCollector
import org.junit.platform.engine.support.hierarchical.s_2

import messaging.RequestClient
import messaging.SubscriptionRequest

/**
 * Shared callback implementation; each interface method treats [target] as the object it works on.
 * */
class MultiCallbackWrapper(@JvmField val target: Any?) :
        CallbackToFutureAdapter.Resolver<Any?>, RotationProvider.Listener,
        DoubleFunction,
       SQLiteEventStore.a_2<Cursor, Any?>,
        AnimatableView.Listener,
        k.b_2.a_2,
       SuccessContinuation<RequestClient, Void>,
        ListenableFuture.OnResultReadyListener<Throwable?>,
        ThrowableCollector.Executable{

        // Groups the (key, value) metadata rows of the cursor by event id into the target map
        override fun apply(cursor: Cursor): Any? {
        val tar = target as MutableMap<Long, MutableSet<SQLiteEventStore.b_2>>
        // Reading starts from the cursor's current position, and an empty cursor leaves the map
        // unchanged.
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var set = tar[id]
            // A set is created the first time an id appears: rows (5,a,1), (5,b,2), (7,a,3) yield
            // {5: {a=1, b=2}, 7: {a=3}}.
            if (set == null) {
                set = HashSet()
                tar[id] = set
            }
            set.add(SQLiteEventStore.b_2(cursor.getString(1), cursor.getString(2)))
        }
        // The result lives only in the target map, which is filled in place.
        return null
}

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val tar = target as Camera2CameraControl
        val runnableWrapper = c0_2(1, tar, completer)
        tar.d.execute(runnableWrapper)
        // The returned string only tags the future for debugging.
        return "addCaptureRequestOptions"
}

        override fun execute() {
        val tar = target as s_2
        val runnableWrapper = ResponseWrapper(tar)
        // The ResponseWrapper receives the same s_2, so its invoke overwrites tar.f with the
        // context that around supplies.
        tar.c.around(tar.f, runnableWrapper)
        }

        @Throws(IOException::class)
        override fun get(): FileAttribute<*> {
        val tar = target as IOException
        // get never returns normally, and the wrapped exception is kept as the cause.
        throw IOException("Could not find user", tar)
        }

        override fun invoke(d: Double): Double {
        val tar = target as TransferParameters
        return rcpResponse(d, tar.a, tar.b, tar.c, tar.d, tar.gamma)
}

        override fun onAnimationEnd() {
        val tar =target as Animator
        // Each end notification starts the wrapped animator again.
        return tar.start()
        }

        // Forces a synchronization once the operation finished without error
        override fun onResultReady(error: Throwable?) {
        val tar = target as AEP
        // A non-null error skips synchronization without logging or retrying.
        if (error == null) {
            VtsSyncService.forceSynchronization(tar.context, SynchronizationService::class.java, true)
        }
}

        override fun onRotationChanged(rotation: Int) {
        val tar = target as CameraController
        // All three fields receive the same rotation value.
        tar.k.setTargetRotation(rotation)
        tar.e.setTargetRotation(rotation)
        tar.m.setTargetRotation(rotation)
}

        // Queues a subscription request for the topic held in target and returns its pending task
        override fun then(client: RequestClient): Task<Void> {
        val tar = target as String
        val request = SubscriptionRequest("S", tar)
        val store = client.store
        // Locking the store serializes concurrent additions to its queue.
        synchronized(store) {
            store.queue.add(request.serialized)
        }
        val source = TaskCompletionSource<Void>()
        // The source is registered before processing starts, so a result produced during
        // startProcessing can find it.
        client.registerCompletion(request, source)
        val task = source.task
        client.startProcessing()
        // The method does not wait, and the task finishes only when the client completes the
        // registered source.
        return task
        }


}
