/*
 * Pairs a drawable id with a CircularClassColor and computes theme background and tint colours
 * from it on every read, so a copy with another color changes both.
 */
package it.lanrotor.trenordui.components.circularIcon.state

import androidx.compose.ui.graphics.Color
import it.lanrotor.trenordui.theme.Chicago
import it.lanrotor.trenordui.theme.Green
import it.lanrotor.trenordui.theme.LavanderGray
import it.lanrotor.trenordui.theme.OffGreen
import it.lanrotor.trenordui.theme.White

data class CircularIconState(
    val drawableId: Int,
    val color: CircularClassColor
) {
    val background: Color
        get() {
            // Exhaustive over the enum, so a new CircularClassColor will not compile until both
            // getters map it.
            return when (color) {
                CircularClassColor.GREEN -> {
                    OffGreen
                }
                CircularClassColor.WHITE -> {
                    LavanderGray
                }
                // Same as WHITE: the two differ only in tint.
                CircularClassColor.DARK_GREY -> {
                    LavanderGray
                }
            }
        }
    val tint: Color
        get() {
            return when (color) {
                CircularClassColor.GREEN -> {
                    Green
                }
                CircularClassColor.WHITE -> {
                    White
                }
                CircularClassColor.DARK_GREY -> {
                    Chicago
                }
            }
        }
}
