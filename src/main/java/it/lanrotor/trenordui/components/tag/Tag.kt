/*
 * Draws a small label from a TagState: a flat card whose color falls back to the theme surface, an
 * optional image stretched to fill it, and padded text on top of that image. The test tags let UI
 * tests find the card and the text.
 */
package it.lanrotor.trenordui.components.tag

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.lanrotor.trenordui.components.tag.states.TagState
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun Tag(
    tagState: TagState,
    shape: Shape,
    modifier: Modifier = Modifier
) {
    // A null backgroundColor in the state picks the theme's surface color, so callers may leave it
    // out.
    val backgroundColor = tagState.backgroundColor
        ?: MaterialTheme.colors.surface

    Card(
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        shape = shape,
        modifier = modifier.testTag("background_card")
    ) {
        Box(
            modifier = Modifier
        ) {
            // The image is drawn first so the text below paints over it; matchParentSize fits the
            // image to the box the text sets, and nothing is drawn when the id is null.
            tagState.backgroundDrawable?.let { drawableId ->
                Image(
                    painter = painterResource(id = drawableId),
                    contentDescription = "",
                    modifier = Modifier
                        .matchParentSize(),
                    contentScale = ContentScale.FillWidth
                )
            }

            Text(
                text = tagState.text,
                color = tagState.textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .testTag("text_tag")
            )
        }
    }
}

@Preview
@Composable
fun TagPreview() {
    LanrotorTheme {
    }
}
