/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value straight to
 * it.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Equal to any observer wrapping the same function, so hashCode hashes that function too.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
