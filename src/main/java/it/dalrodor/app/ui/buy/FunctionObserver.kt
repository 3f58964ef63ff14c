/*
 * Wraps a one-argument function as a LiveData observer whose identity is the wrapped function, so
 * two wrappers around the same function compare equal.
 */
package it.dalrodor.app.ui.buy

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality compares the delegates, so removeObserver with a fresh wrapper of the same
        // function matches the registered one.
        return other is Observer<*> && other is FunctionAdapter && function == (other as? FunctionAdapter)?.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)

}
