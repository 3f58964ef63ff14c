/*
 * Mirrors each lifecycle event from the owner into a Compose MutableState, so anything reading
 * state.value recomposes as the lifecycle moves.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class ObserveAsStateLifecycleObserver(
    val state: MutableState<Lifecycle.Event>
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        state.value = event
    }
}
