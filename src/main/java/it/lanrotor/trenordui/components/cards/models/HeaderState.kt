/*
 * Carries a card header's title and colour, optional icon, tint and subtitle, and a loading flag
 * that defaults to false.
 */
package it.lanrotor.trenordui.components.cards.models

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class HeaderState(
    val isLoading: Boolean = false,
    @DrawableRes val icon: Int?,
    val iconColor: Color?,
    val title: String,
    val titleColor: Color,
    val subtitle: String?
)
