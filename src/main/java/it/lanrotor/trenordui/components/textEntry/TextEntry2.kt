/*
 * Shows a read-only text block built from a TextEntry2State: a small label above a primary line
 * and an optional second line, stacked top-to-start in a Column. The caller's modifier applies
 * only to the Column, while each line has its own 4dp start inset and a test tag. While isLoading
 * is true, both value lines are covered by a shimmering placeholder, but the label stays readable.
 */
package it.lanrotor.trenordui.components.textEntry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder

import it.lanrotor.trenordui.components.textEntry.models.TextEntry2State
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * All displayed content and the loading flag come from the one state object, and the composable
 * keeps no state of its own.
 */
@Composable
fun TextEntry2(
    textEntryState: TextEntry2State,
    modifier: Modifier = Modifier,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit fontWeight parameter takes precedence over the weight inside style, so the
        // label renders SemiBold, not Medium.
        Text(
            text = textEntryState.label,
            modifier = Modifier
                .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .testTag("label"),
            fontWeight = FontWeight.SemiBold,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.5.sp,
                lineHeight = 16.sp
            ),
        )
        // The placeholder modifier comes after padding, so the shimmer covers the area inside the
        // 4dp start inset rather than the inset itself.
        Text(
            text = textEntryState.line1,
            modifier = Modifier
                .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .testTag("line1")
                .placeholder(
                    visible = textEntryState.isLoading,
                    color = Color.Unspecified,
                    highlight = PlaceholderHighlight.shimmer()
                ),
            fontWeight = FontWeight.Normal,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.44.sp,
                lineHeight = 24.sp
            ),
        )
        // When line2 is null, no third Text is emitted, so the column is two lines tall and tests
        // find no node tagged "line2".
        if (textEntryState.line2 != null) {
            Text(
                text = textEntryState.line2,
                modifier = Modifier
                    .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .testTag("line2")
                    .placeholder(
                        visible = textEntryState.isLoading,
                        color = Color.Unspecified,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                fontWeight = FontWeight.Normal,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.44.sp,
                    lineHeight = 24.sp
                ),
            )
        }
    }
}

/**
 * Previews the loaded state with all three lines filled in, wrapped in LanrotorTheme.
 */
@Preview(showBackground = true)
@Composable
fun TextEntry2Preview() {
    LanrotorTheme {
        TextEntry2(
            TextEntry2State(
                isLoading = false,
                label = "Name",
                line1 = "Line1",
                line2 = "Line2"
            )
        )
    }
}
