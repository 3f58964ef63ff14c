/*
 * Material shape sets; LanrotorTheme installs shapes, whose large corners are square.
 */
package it.lanrotor.trenordui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(0.dp)
)

/**
 * Medium is not set here, so it keeps Material's default.
 */
val userCardShape = Shapes(
    small = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(20.dp)
)
