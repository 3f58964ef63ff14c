/*
 * Lets a plain (T) -> Unit lambda be registered where a LiveData Observer is required, passing
 * each onChanged value straight to it.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer
class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    /**
     * Equality and hashCode follow the wrapped function, so two adapters around the same lambda
     * compare equal.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
