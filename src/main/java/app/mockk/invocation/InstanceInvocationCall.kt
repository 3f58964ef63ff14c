/*
 * Wraps a call to the handler's invocation for one instance and its arguments, passing null for
 * both the method and the super call.
 */
package app.mockk.invocation

import io.mockk.proxy.MockKInvocationHandler

import java.util.concurrent.Callable

class InstanceInvocationCall(
    val handler: MockKInvocationHandler,
    val instance: Any,
    val arguments: Array<Any?>
) : Callable<Any?> {
    override fun call(): Any? =
        handler.invocation(
            instance,
            null,
            null,
            arguments
        )
}
