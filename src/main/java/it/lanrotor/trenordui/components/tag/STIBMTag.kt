/*
 * Renders a pill-shaped tag for a fare zone. The zone's text, background colour and background
 * drawable go into a TagState with black text, and Tag draws it. The preview shows the MI1 zone
 * inside the app theme.
 */
package it.lanrotor.trenordui.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import it.lanrotor.trenordui.components.tag.states.TagState
import it.lanrotor.trenordui.theme.TagShape
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun STIBMTag(
    stibmZone: STIBMTagZone,
    modifier: Modifier = Modifier
) {
    Tag(
        TagState(
            text = stibmZone.text,
            textColor = Color.Black,
            backgroundColor = stibmZone.backgroundColor,
            backgroundDrawable = stibmZone.backgroundColorDrawable
        ),
        shape = TagShape.pill,
        modifier = modifier,
    )
}

@Composable
@Preview
fun STIBMTagPreview() {
    LanrotorTheme {
        STIBMTag(
            stibmZone = STIBMTagZone.MI1
        )
    }
}
