package it.lanrotor.orderSummary.orderSummary.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/* Back navigation icon of the order summary screen. */
internal val lambda1: @Composable () -> Unit = {
    Icon(
            Icons.Filled.ArrowBack,
            contentDescription = "backIcon",
    )
}
