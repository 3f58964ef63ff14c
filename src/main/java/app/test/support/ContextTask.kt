/*
 * Supplier whose result depends on kind: 0 delegates to a_2.e, and any other kind builds a message
 * naming an extension context.
 */
package app.test.support

import io.reactivex.rxjava3.internal.jdk8.a_2

import java.util.function.Supplier

import org.junit.jupiter.api.extension.ExtensionContext

class ContextTask(
    val target: Any,
    val kind: Int
) : Supplier<Any?> {
    override fun get(): Any? {
        return when (kind) {
            // The target must be a Sequence, and its iterator is what gets passed on.
            0 -> a_2.e((target as Sequence<*>).iterator())
            else -> {
                val extensionContext = target as ExtensionContext
                "Caught exception while closing extension context: $extensionContext"
            }
        }
    }
}
