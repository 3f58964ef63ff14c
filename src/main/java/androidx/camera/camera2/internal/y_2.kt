/*
 * Another single-object adapter: each override casts a to the type its interface needs, so only
 * the matching callback works and the others throw ClassCastException. It covers releasing a
 * camera, clamping a color transfer value, closing a test store resource, handing content
 * committed by the input method to a view, and starting message sync once a request client is
 * ready.
 */
package androidx.camera.camera2.internal

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging

import org.junit.jupiter.api.extension.ExtensionContext
import org.junit.platform.engine.support.hierarchical.ThrowableCollector

import topics.RequestClient

class y_2(@JvmField val a: Any) : CallbackToFutureAdapter.Resolver<Any?>, DoubleFunction,
    ThrowableCollector.Executable, InputConnectionCompat.OnCommitContentListener,
    OnSuccessListener<Any?> {
    /**
     * Hands the camera and completer to v_2 and submits it through camera.c.execute instead of
     * running it here. The tag uses getAndIncrement, so with camera.n at 3 the tag reads
     * Release[request=3] and the counter becomes 4, which gives each call its own number.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val camera = a as Camera2CameraImpl
        val release = v_2(camera, completer)
        camera.c.execute(release)
        return "Release[request=" + camera.n.getAndIncrement() + "]"
    }

    override fun execute() {
        (a as ExtensionContext.Store.CloseableResource).close()
    }

    override fun invoke(d: Double): Double {
        val rgb = a as Rgb
        // Clamps the output of rgb.k into the range from rgb.e to rgb.f. With bounds 0 and 1, an
        // output of 1.2 yields 1.0 and -0.1 yields 0.0. coerceIn throws IllegalArgumentException
        // if rgb.e exceeds rgb.f.
        return rgb.k.invoke(d).coerceIn(rgb.e.toDouble(), rgb.f.toDouble())
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = a as View
        var extras = opts
        // flag 1: the IME grants read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            // A failed permission request rejects the content outright by returning false.
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // Copies opts, or starts a fresh Bundle, before adding the unwrapped object, so the
            // caller's Bundle is not modified.
            val parcelable = inputContentInfo.unwrap() as Parcelable?
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // source 2: content inserted by the input method
        val payload = ContentInfoCompat.Builder(clip, 2)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        // performReceiveContent returns whatever the view did not consume, so true means the view
        // took the whole payload.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    override fun onSuccess(result: Any?) {
        val messaging = a as FirebaseMessaging
        val client = result as RequestClient
        // Sync starts only when auto-init is enabled; otherwise the ready client is left idle.
        if (messaging.isAutoInitEnabled()) {
            client.startSyncIfNeeded()
        }
    }
}
