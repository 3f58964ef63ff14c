/*
 * Wraps one object that works as a success callback when it is a Function1, or as the holder of a
 * future's completer when it is z_2; calling the other role's method fails the cast.
 */
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.jvm.functions.Function1

class x_2(@JvmField val a: Any?) : CallbackToFutureAdapter.Resolver<Any?>, OnSuccessListener<Any?> {

    override fun onSuccess(t: Any?) {
        (a as Function1<Any?, Unit>).invoke(t)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
            a as z_2
            // Stores the completer while holding a.h's lock; the returned string becomes the
            // future's debug label.
            synchronized(a.h) {
                a.k = completer
                val name = "CaptureProcessorPipeline-close"
                return name
            }
        }

}
