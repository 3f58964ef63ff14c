/*
 * Two tag corner styles: a 20.dp pill and a 6.dp near-square.
 */
package it.lanrotor.trenordui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object TagShape {
    val pill = RoundedCornerShape(20.dp)
    val squared = RoundedCornerShape(6.dp)
}
