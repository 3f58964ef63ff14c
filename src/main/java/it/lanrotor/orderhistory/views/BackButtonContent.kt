/*
 * Wraps a back callback in a Material icon button; its drawn content comes from lambda2().
 */
package it.lanrotor.orderhistory.views

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val onBackClick: () -> Unit) {

    @Composable
    fun invoke() {
        // Each press calls onBackClick directly.
        IconButton(
            onClick = onBackClick,
            content = lambda2()
        )
    }
}
