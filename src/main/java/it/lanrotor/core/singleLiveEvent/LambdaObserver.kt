/*
 * Adapts a lambda to the LiveData Observer interface, forwarding each value.
 */
package it.lanrotor.core.singleLiveEvent

import androidx.lifecycle.Observer

internal class LambdaObserver<T>(private val action: (it: T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = action(value)
}
