/*
 * Bundles four unrelated callbacks in one class, and each method casts target to the type it
 * needs. An instance therefore works only through the interface that matches the object it wraps,
 * and any other method fails its cast. attachCompleter hands the completer to a DispatchRunnable
 * of type 0, which completes it later through the control. then turns a finished activation task
 * into a Boolean, and only the task's own failure makes it false.
 */
package app.callbacks

import android.util.Log

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.io.k
import com.google.firebase.abt.AbtException
import com.google.firebase.abt.FirebaseABTesting
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer

import java.nio.file.attribute.FileAttribute

import org.json.JSONArray
import org.json.JSONException

/**
 * Shared callback implementation; each interface method treats [target] as the object it works on.
 * */
class ConfigActivationWrapper(@JvmField val target: Any?) :
        CallbackToFutureAdapter.Resolver<Any?>,
        DoubleFunction,
        k.b_2.a_2, Continuation<ConfigContainer?, Boolean> {


        // Runs the clear request on the camera control's executor
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val tar = target as Camera2CameraControl
        // The completer is not completed here: DispatchRunnable type 0 passes it to the control's
        // b method when the executor runs it.
        val runnableWrapper = DispatchRunnable(0, tar, completer)
        tar.d.execute(runnableWrapper)
        // CallbackToFutureAdapter keeps this returned object only as a debugging tag for the
        // future, so it never affects the result.
        return "clearCaptureRequestOptions"
}

        override fun get(): FileAttribute<*> {
        val tar = target as FileAttribute<*>
        return tar
}

        // Clamps the input to the color space range before applying its transfer function
        override fun invoke(d: Double): Double {
        val tar = target as Rgb
        // coerceIn clamps before the function runs: with bounds 0.0 and 1.0, an input of 1.3
        // becomes 1.0 and -0.2 becomes 0.0.
        return tar.n.invoke(d.coerceIn(tar.e, tar.f))
}

        // Pushes the activated ABT experiments to A/B testing; the result tells whether activation succeeded
        override fun then(task: Task<ConfigContainer?>): Boolean {
        val tar = target as FirebaseRemoteConfig
        if (task.isSuccessful) {
            // This runs before the null check, so it also happens when the activated result is
            // null.
            tar.d.clear()
            if (task.result != null) {
                val abtExperiments: JSONArray = task.result!!.abtExperiments
                val abTesting: FirebaseABTesting? = tar.b
                // Without an A/B testing instance the experiments are skipped, and the method
                // still returns true.
                if (abTesting != null) {
                    try {
                        // Both exceptions are only logged, so a bad experiment list never changes
                        // the returned value.
                        abTesting.replaceAllExperiments(FirebaseRemoteConfig.b(abtExperiments))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            // True records that the task succeeded, even if the result was null or the experiments
            // could not be updated.
            return true
        }
        return false
        }



}
