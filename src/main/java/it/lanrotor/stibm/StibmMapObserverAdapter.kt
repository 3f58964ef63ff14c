/*
 * Lets a plain Kotlin function be registered as a LiveData observer. Each value change is passed
 * straight to the wrapped function.
 */
package it.lanrotor.stibm

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
@Suppress("KotlinFunctionalInterface")
internal class StibmMapObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T): Unit = function.invoke(value)

    /**
     * Two adapters around the same function instance compare equal, so an observer can be removed
     * using a new wrapper of that function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override val functionDelegate: Function<*>
        get() = function

    /**
     * The hash comes from the same delegate as equals, which keeps the equals and hashCode
     * contract.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
