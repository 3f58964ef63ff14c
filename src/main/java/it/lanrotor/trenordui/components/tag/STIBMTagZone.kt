package it.lanrotor.trenordui.components.tag

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.theme.STIBMColor

/**
 * STIBM fare zones as shown in a tag. Single-colour zones carry their STIBMColor; the multi-colour
 * zones (Mi1, which takes in Mi3, and Mi9) carry a background drawable instead, as in the zone map.
 */
enum class STIBMTagZone(
    val text: String,
    val backgroundColor: Color?,
    @DrawableRes val backgroundColorDrawable: Int?
) {
    /**
     * Each entry sets exactly one of backgroundColor and backgroundColorDrawable. A new zone must
     * do the same, or a tag gets no background or two.
     */
    MI1("Mi1", null, R.drawable.stbm_background_mi_1_mi_3),
    MI4("Mi4", STIBMColor.MI4, null),
    MI5("Mi5", STIBMColor.MI5, null),
    MI6("Mi6", STIBMColor.MI6, null),
    MI7("Mi7", STIBMColor.MI7, null),
    MI8("Mi8", STIBMColor.MI8, null),
    MI9("Mi9", null, R.drawable.stbm_background_mi_9)
}
