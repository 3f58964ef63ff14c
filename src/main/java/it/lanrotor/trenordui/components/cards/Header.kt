/*
 * Draws a card header as a vertically centred row: an optional leading icon, then a column with a
 * bold title and an optional subtitle of at most two lines, all read from one HeaderState. While
 * isLoading is true, each drawn element is covered by a shimmering placeholder, and each carries a
 * test tag so tests can find it.
 */
package it.lanrotor.trenordui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.trenordui.components.cards.models.HeaderState

/**
 * The caller's modifier goes only on the outer row; every child builds its own modifier starting
 * from a plain Modifier.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    headerState: HeaderState
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon resource nothing is drawn before the text column, so the 16dp gap
        // disappears too.
        headerState.icon?.let {
            // A non-null iconColor selects a tinted Icon; without it the same resource is drawn as
            // an Image in its own colours, with the same tag, padding and placeholder.
            if (headerState.iconColor != null)
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("header_icon")
                        .padding(end = 16.dp)
                        .placeholder(
                            headerState.isLoading,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    tint = headerState.iconColor,
                )
            else
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("header_icon")
                        .padding(end = 16.dp)
                        .placeholder(
                            headerState.isLoading,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                )
        }
        Column {
            // The explicit 14sp fontSize overrides the size from the h4 style, while the style's
            // other attributes still apply.
            Text(
                headerState.title,
                modifier = Modifier
                    .placeholder(
                        headerState.isLoading,
                        highlight = PlaceholderHighlight.shimmer(),
                    )
                    .testTag("header_title"),
                color = headerState.titleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h4
            )
            // The subtitle colour is always the theme's primaryVariant, not taken from the state;
            // a null subtitle leaves the title alone in the column.
            headerState.subtitle?.let {
                Text(
                    it,
                    modifier = Modifier
                        .placeholder(
                            headerState.isLoading,
                            highlight = PlaceholderHighlight.shimmer(),
                        )
                        .testTag("header_subtitle"),
                    color = MaterialTheme.colors.primaryVariant,
                    fontSize = 14.sp,
                    maxLines = 2,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
