/*
 * Preview footer: a Button with a no-op click handler and empty content.
 */
package it.lanrotor.trenordui.components.selectEntry

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

internal val selectEntryExpandedViewContent: @Composable () -> Unit = {
    Button(onClick = {}, content = selectEntryButtonContent)
}
