/*
 * Adapts a plain one-argument function into a LiveData observer that passes each emitted value to
 * it.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
