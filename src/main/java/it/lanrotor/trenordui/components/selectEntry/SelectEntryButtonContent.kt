/*
 * Empty row-scoped lambda that supplies the expanded preview button's body.
 */
package it.lanrotor.trenordui.components.selectEntry

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val selectEntryButtonContent: @Composable RowScope.() -> Unit = {
}
