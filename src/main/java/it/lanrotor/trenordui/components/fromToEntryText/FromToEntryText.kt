/*
 * Lays out a two-row block: an optional icon and gray heading on top, and below them a start text,
 * an optional icon and an end text side by side. Each piece is drawn only when its argument is
 * non-null, so omitting everything leaves an empty column. A single visible flag puts a shimmer
 * placeholder over every drawn piece at once, so callers show a loading skeleton with true and the
 * real content with false.
 */
package it.lanrotor.trenordui.components.fromToEntryText

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.trenordui.theme.typography

/**
 * Only the column, the top icon, the top text and the bottom row take caller modifiers; the two
 * bottom texts and the bottom icon always start from a plain Modifier.
 */
@Composable
fun FromToEntryText(
    topText: String? = null,
    @DrawableRes topIcon: Int? = null,
    modifier: Modifier = Modifier,
    topTextModifier: Modifier = Modifier,
    topIconModifier: Modifier = Modifier,
    bottomModifier: Modifier = Modifier,
    bottomStartText: String? = null,
    bottomEndText: String? = null,
    @DrawableRes bottomIcon: Int? = null,
    visible: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The placeholder is chained after topIconModifier, so the shimmer follows whatever
            // size or padding the caller set on the icon.
            topIcon?.let { icon ->
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = topIconModifier.placeholder(
                        visible = visible,
                        highlight = PlaceholderHighlight.shimmer()
                    )
                )
            }
            topText?.let { text ->
                Text(
                    text = text,
                    modifier = topTextModifier.placeholder(
                        visible = visible,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    color = Color.Gray,
                    style = typography.h6
                )
            }
        }
        Row(
            modifier = bottomModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When bottomStartText is null, the icon or end text moves to the row's start, because
            // the row arranges its children from the start.
            bottomStartText?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier.placeholder(
                        visible = visible,
                        highlight = PlaceholderHighlight.shimmer()
                    )
                )
            }
            // Padding comes before the placeholder, so the shimmer covers only the icon and leaves
            // the 10 dp gap on each side, 20 dp in all, unshaded.
            bottomIcon?.let { icon ->
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .placeholder(
                            visible = visible,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
            }
            // The end text shimmers along with the others.
            bottomEndText?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier.placeholder(visible = visible, highlight = PlaceholderHighlight.shimmer())
                )
            }
        }
    }
}
