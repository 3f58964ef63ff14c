/*
 * Draws a row of rounded dots, one per page, where the dot at the selected index is a wider dot in
 * the given color and every other dot is a small, semi-transparent gray circle. When the selection
 * changes, each dot animates its width as it grows or shrinks.
 */
package it.lanrotor.trenordui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun Indicator(active: Boolean, color: Color) {
    // Width moves between 40 dp and 10 dp over recompositions, so toggling active animates instead
    // of jumping.
    val width = animateDpAsState(
        if (active) 40.dp else 10.dp
    )

    Box(
        modifier = Modifier
            .padding(4.dp)
            .height(10.dp)
            .width(width.value)
            .clip(CircleShape)
            .background(if (active) color else Color.Gray.copy(alpha = 0.5f))
    )
}

@Composable
fun PagerIndicator(selectedIndex: Int, count: Int) {

    Row(
        modifier = Modifier.padding(top = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // A count of 0 draws nothing; a selectedIndex outside 0 until count leaves every dot
        // inactive.
        repeat(count) { i ->

            Indicator(i == selectedIndex, MaterialTheme.colors.primary)

        }
    }
}

@Preview(showBackground = true)
@Composable
fun pageIndicatorPreview() {
    LanrotorTheme {
         Indicator(true, Color.Black)
    }
}
