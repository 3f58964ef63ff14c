/*
 * Shared Compose colour constants, each built from a 0xAARRGGBB literal. LanrotorTheme builds its
 * light palettes positionally from Green, BlueGrey50, Grey95, Chicago, AthensGrey, Grey99, Red40,
 * Grey30-range greys and Red20.
 */
package it.lanrotor.trenordui.theme

import androidx.compose.ui.graphics.Color

/**
 * The alpha byte is 00, so this colour is fully transparent despite its name, and anything drawn
 * with it shows nothing.
 */
val Black = Color(0x00000000)

val Chicago = Color(0xFF5B5B5B)
val ChateauGray = Color(0xFFA4AAB3)
val LavanderGray = Color(0xFFC7C7CD)
val AthensGrey = Color(0xFFEFEFF4)
val DisableGrey = Color(0xFFF7F7F9)
val White = Color(0xFFFFFFFF)
val HeaderWhite = Color(0xFFF1F1F1)

val DarkGreen = Color(0xFF00622F)
/**
 * SalleGreen and TexasGreen hold the same value, 0xFF34712E, but they are separate constants, so
 * changing one leaves the other as it is.
 */
val SalleGreen = Color(0xFF34712E)
val TexasGreen = Color(0xFF34712E)
val Green = Color(0xFF55AF64)
val OffGreen = Color(0xFFE0EFE2)

val Narvik = Color(0xFFF0FAF2)

val DarkBlue10 = Color(0xFF00036B)
val DarkBlue20 = Color(0xFF000BA6)
val DarkBlue30 = Color(0xFF1026D3)
val DarkBlue40 = Color(0xFF3648EA)
val DarkBlue80 = Color(0xFFBBC2FF)
val DarkBlue90 = Color(0xFFDEE0FF)

val Yellow10 = Color(0xFF261900)
val Yellow20 = Color(0xFF402D00)
val Yellow30 = Color(0xFF5C4200)
val Yellow40 = Color(0xFF7A5900)
val Yellow80 = Color(0xFFFABD1B)
val Yellow90 = Color(0xFFFFDE9C)

val Red10 = Color(0xFF410001)
val Red20 = Color(0xFF680003)
val Red30 = Color(0xFF930006)
val Red40 = Color(0xFFBA1B1B)
val Red80 = Color(0xFFFFB4A9)
val Red90 = Color(0xFFFFDAD4)
val red99 = Color(0xFFFFF0F2)
val rossoCorsa = Color(0xFFCC0018)

val Grey10 = Color(0xFF191C1D)
val Grey20 = Color(0xFF2D3132)
val Grey80 = Color(0xFFC4C7C7)
val Grey90 = Color(0xFFE0E3E3)
val Grey95 = Color(0xFFEFF1F1)
val Grey98 = Color(0xFFEDFDDF)
val Grey99 = Color(0xFFFBFDFD)

val BlueGrey30 = Color(0xFF45464F)
val BlueGrey50 = Color(0xFF767680)
val BlueGrey60 = Color(0xFF90909A)
val BlueGrey80 = Color(0xFFC6C5D0)
val BlueGrey90 = Color(0xFFE2E1EC)

/**
 * The alpha byte is 00 here too, so the 818FFF colour part shows only if the colour is copied with
 * a new alpha.
 */
val DematLightBlue = Color(0x00818FFF)
