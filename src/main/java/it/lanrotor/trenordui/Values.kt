/*
 * Shared UI dimension constants, grouped in nested objects by component.
 */
package it.lanrotor.trenordui

import androidx.compose.ui.unit.dp

object Values {
    object Card {
        val elevation = 4.dp
    }
}
