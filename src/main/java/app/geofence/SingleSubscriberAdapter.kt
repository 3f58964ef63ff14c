package app.geofence

import androidx.room.rxjava3.EmptyResultSetException

import com.google.android.gms.tasks.OnSuccessListener

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import java.util.concurrent.Callable

import kotlin.jvm.functions.Function1

/**
 * Shared callback implementation; each interface method treats [target] as the object it works on.
 * */
class SingleSubscriberAdapter(@JvmField val target: Any?) :
        SingleOnSubscribe<Any?>,
        OnSuccessListener<Any?> {


        // Emits the callable's result; an empty result set is reported as an error
        override fun subscribe(emitter: SingleEmitter<Any?>) {
        val tar = target as Callable<*>
        try {
            // Any exception other than EmptyResultSetException propagates out of subscribe rather
            // than through the emitter.
            emitter.onSuccess(tar.call())
        } catch (e: EmptyResultSetException) {
            // tryOnError does nothing if the emitter is already disposed, so the error is dropped
            // instead of being routed to the global handler.
            emitter.tryOnError(e)
        }

}

        override fun onSuccess(result: Any?) {
        val tar = target as Function1<Any?, Unit>
        tar.invoke(result)
        }


}
