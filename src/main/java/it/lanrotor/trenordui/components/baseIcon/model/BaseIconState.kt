/*
 * Holds BaseIcon's inputs; color is only used when isCircleIcon is false.
 */
package it.lanrotor.trenordui.components.baseIcon.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class BaseIconState(
    @DrawableRes val drawable: Int,
    val isCircleIcon: Boolean = false,
    val color: Color,
)
