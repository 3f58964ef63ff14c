/*
 * Adapts a lambda into an androidx Observer that forwards each changed value to it unchanged.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?): Unit = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality goes by the wrapped lambda, so any Observer that is also a FunctionAdapter with an
     * equal delegate matches, and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return ((other is Observer<*>) && (other is FunctionAdapter) &&
                function == other.functionDelegate)
    }

    override fun hashCode(): Int = function.hashCode()
}
