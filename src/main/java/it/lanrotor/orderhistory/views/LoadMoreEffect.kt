/*
 * Supplies the body of a DisposableEffect that does nothing on entry and returns a
 * ListStateDispose.
 */
package it.lanrotor.orderhistory.views

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class LoadMoreEffect(
    private val listState: LazyListState,
    private val onDispose: () -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * The scope is ignored; only the returned object's dispose, run on leaving composition or
     * restart, decides whether onDispose fires.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ListStateDispose(listState, onDispose)
    }
}
