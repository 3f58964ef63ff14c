package app.callbacks

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.QueryInterceptorDatabase

/**
 * Runnable whose action is selected by [type]: 0 completes a camera control request, any other value reports a query.
 * */
class DispatchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {

    override fun run() {
        when (type){
            // Any type other than 0 is treated as a query report, with an empty list of bind
            // arguments.
            0 -> (target as Camera2CameraControl).b(arg as CallbackToFutureAdapter.Completer<Void>)
            else -> (target as QueryInterceptorDatabase).c.onQuery(arg as String, emptyList())


        }
    }


}
