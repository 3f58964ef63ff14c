package it.lanrotor.buyUserCard.userCardPhotoSelection.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Holds the composable lambda once so recompositions reuse the same instance.
 */
object ComposableSingletonsUserCardPhotoSelectionKt {
    // Back arrow icon shown on the photo selection screen
    internal val lambda1: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "backIcon")
    }
}
