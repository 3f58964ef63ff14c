/*
 * Holds what Tag draws; either background field may be left null.
 */
package it.lanrotor.trenordui.components.tag.states

import androidx.compose.ui.graphics.Color

data class TagState(
    val text: String,
    val textColor: Color,
    val backgroundColor: Color? = null,
    val backgroundDrawable: Int? = null
)
