/*
 * Holds two objects that each interface reads differently. For a future, they are a reference that
 * stores the completer and a tag. For authorization, they are a Braintree client and a
 * configuration callback.
 */
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.braintreepayments.api.Authorization
import com.braintreepayments.api.AuthorizationCallback
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ConfigurationCallback

import java.util.concurrent.atomic.AtomicReference

class c2_2(
    @JvmField val a: Any,
    @JvmField val b: Any,
) : CallbackToFutureAdapter.Resolver<Any?>, AuthorizationCallback {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val reference = a as AtomicReference<Any?>
        val tag = b as String
        // Publishes the completer through the shared AtomicReference. With tag "video", the
        // future's tag is "video-status".
        reference.set(completer)
        return "$tag-status"
    }

    override fun onAuthorizationResult(authorization: Authorization?, error: Exception?) {
        val client = a as BraintreeClient
        val callback = b as ConfigurationCallback
        // A non-null authorization wins even if error is also set, and the loaded configuration
        // reaches callback through e2_2.
        if (authorization != null) {
            client.i.loadConfiguration(authorization, e2_2(callback))
        } else {
            callback.onResult(null, error)
        }
    }
}
