/*
 * The Material type scale installed by LanrotorTheme. Every style uses the default font family,
 * and any style not set here keeps Material's default.
 */
package it.lanrotor.trenordui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Sizes fall from 22 to 18 to 16 sp for h3 to h5. h6 then drops to 10 sp bold, below body1 and
 * button at 16 sp, and caption is the smallest at 7 sp.
 */
val typography = Typography(
    h3 = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default
    ),
    h4 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default
    ),
    h5 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default
    ),
    h6 = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    ),
    body1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    ),
    button = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.Default
    ),
    caption = TextStyle(
        fontSize = 7.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    )
)
