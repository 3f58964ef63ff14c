package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

// Detaches the lifecycle observer when the effect leaves the composition
class ObserveAsStateDisposable(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Without this removal the observer stays registered and keeps writing state after the effect
     * ends.
     */
    override fun dispose() = lifecycle.removeObserver(observer)
}
