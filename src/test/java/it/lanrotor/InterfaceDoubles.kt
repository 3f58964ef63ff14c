package it.lanrotor

import android.os.Looper
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/**
 * Interface double for the tests: a call answers with answers[methodName] (a suspend call gets
 * the value as its result), any other call answers null.
 */
internal fun <T> interfaceDouble(type: Class<T>, answers: Map<String, Any?> = emptyMap()): T = type.cast(
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, _ ->
        when {
            // Answers are looked up first, so a test can also override hashCode, equals and
            // toString.
            method.name in answers -> answers[method.name]
            // Identity hash, so the double can be a key in hash maps and sets.
            method.name == "hashCode" -> System.identityHashCode(proxy)
            // A double never equals anything, not even itself.
            method.name == "equals" -> false
            method.name == "toString" -> type.simpleName
            else -> null
        }
    }
)

/** Runs the main looper until [done] holds: view models do their work on IO and publish on Main. */
internal fun awaitMain(done: () -> Boolean) {
    // The 5 s limit covers IO work plus the publish on Main.
    val deadline = System.currentTimeMillis() + 5_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Checked after idling and after done(), so work that ends just before the deadline still
        // passes.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(10)
    }
}
