/*
 * Packages a proxied call as a Callable: when called, it hands the receiver or class, the origin
 * method, the super-method call and the arguments to the handler's invocation, and returns that
 * result.
 */
package app.mockk.invocation

import io.mockk.core.ValueClassSupport.boxedValue
import io.mockk.proxy.MockKInvocationHandler
import io.mockk.proxy.android.advice.Advice

import java.lang.reflect.Method
import java.util.concurrent.Callable

class InvocationCall(
    val handler: MockKInvocationHandler,
    val instanceOrClass: Any,
    val origin: Method,
    val superMethodCall: Advice.b_2,
    val arguments: Array<Any?>
) : Callable<Any?> {
    // Non-null results are returned boxed; null passes through unchanged.
    override fun call(): Any? =
        handler.invocation(
            instanceOrClass,
            origin,
            superMethodCall,
            arguments
        )?.boxedValue
}
