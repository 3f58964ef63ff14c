/*
 * Draws a circular progress indicator with 16dp vertical padding, centered horizontally, as a
 * lazy-list row.
 */
package it.lanrotor.orderhistory.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeps the outer ColumnScope because align(Alignment.CenterHorizontally) is a ColumnScope
 * modifier extension that LazyItemScope does not offer.
 */
internal class LoadingItem(private val columnScope: ColumnScope) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // run makes columnScope the receiver so that align resolves; the lazyItemScope argument is
        // not needed for this.
        columnScope.run {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
