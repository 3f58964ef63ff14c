/*
 * Five opaque colours; MI7 is the primary colour of stibmColors, used when the flavor is not
 * "prod".
 */
package it.lanrotor.trenordui.theme

import androidx.compose.ui.graphics.Color

object STIBMColor{
    val MI4 = Color(0xFF5C63AB)
    val MI5 = Color(0xFF67AB6B)
    val MI6 = Color(0xFFEEEA78)
    val MI7 = Color(0xFFEAAC6C)
    val MI8 = Color(0xFFF07D00)
}
