package it.lanrotor.trenordui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Never passed to MaterialTheme; LanrotorTheme uses only the light palettes.
 */
private val unusedDarkColors = darkColors(Green,BlueGrey50, Grey95, Chicago, AthensGrey, Grey99, Red40, Grey95, BlueGrey30, Grey10, Grey20, Red20)

val lanrotorColors = lightColors(Green,BlueGrey50, Grey95, Chicago, AthensGrey, Grey99, Red40, Grey95, BlueGrey30, Grey10, Grey20, Red20)
/**
 * Same as lanrotorColors except the primary colour, so flavors differ only in primary.
 */
val stibmColors = lightColors(STIBMColor.MI7,BlueGrey50, Grey95, Chicago, AthensGrey, Grey99, Red40, Grey95, BlueGrey30, Grey10, Grey20, Red20)

// darkTheme is not applied; the palette depends only on the flavor
@Composable
fun LanrotorTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    flavor: String? = "prod",
    content: @Composable () -> Unit
) {
    // Any flavor other than exactly "prod", including null, gets the STIBM palette.
    MaterialTheme(
        colors = if(flavor == "prod") lanrotorColors else stibmColors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
