/*
 * Wraps one object so it can serve in three roles. As a future resolver it publishes its
 * completer. As an executable it waits for dynamic tests to finish. As a configuration loader
 * callback it forwards results to a ConfigurationCallback.
 */
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.braintreepayments.api.Configuration
import com.braintreepayments.api.ConfigurationCallback
import com.braintreepayments.api.ConfigurationLoaderCallback

import java.util.concurrent.atomic.AtomicReference

import org.junit.platform.engine.support.hierarchical.Node
import org.junit.platform.engine.support.hierarchical.ThrowableCollector

class e2_2(@JvmField val a: Any) : CallbackToFutureAdapter.Resolver<Any?>, ConfigurationLoaderCallback,
    ThrowableCollector.Executable {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val reference = a as AtomicReference<Any?>
        // Exposes the completer through the shared AtomicReference so other code can complete the
        // future later. The tag is fixed.
        reference.set(completer)
        return "startRecording"
    }

    override fun execute() {
        (a as Node.DynamicTestExecutor).awaitFinished()
    }

    override fun onResult(configuration: Configuration?, error: Exception?) {
        val callback = a as ConfigurationCallback
        // A non-null configuration is forwarded with a null error even if an error was given. When
        // both are null, the callback gets two nulls.
        if (configuration != null) {
            callback.onResult(configuration, null)
        } else {
            callback.onResult(null, error)
        }
    }
}
