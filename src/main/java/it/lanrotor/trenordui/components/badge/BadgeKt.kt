/*
 * Draws a badge: a coloured bar with three rounded corners and a small black triangle under its
 * right end, with a leaf icon and one line of text on top. Badge works out its width from a text
 * measurement first. It then stacks a Canvas for the shape and a Row for the content in one Box,
 * so both share that width. A preview shows one sample badge inside the app theme.
 */
package it.lanrotor.trenordui.components.badge

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun Badge(modifier: Modifier, cornerColor: Color, text: String) {
    // Badge width follows the measured text width plus room for the icon
    val paint = Paint().asFrameworkPaint()
    // The size is the raw value 14 with no density conversion, so the measurement is in pixels for
    // 14-pixel text, while the drawn text uses 12sp.
    paint.textSize = 14.sp.value
    // The pixel result is later used as a dp count: text measuring 200 gives a width of 240, so
    // the box is 240dp wide.
    val textWidth = paint.measureText(text) + 40

    // 35dp tall: 25dp for the bar plus room for the 10dp triangle below it.
    Box(
        modifier = modifier
            .size(textWidth.dp, 35.dp)
    ) {
        Canvas(
            modifier = Modifier
                .size(textWidth.dp, 35.dp)
        ) {
            val notchSize = 10.dp.toPx()
            val height = 25.dp.toPx()
            val notchWidth = textWidth.dp.toPx()
            // The radius comes straight from textWidth in pixels, not dp; for a width of 240 each
            // rounded corner has a 12 pixel radius.
            val notchCornerRadius = CornerRadius(textWidth / 20f, textWidth / 20f)

            val trapezioPath = Path().apply {
                // No bottom-right radius is given, so that corner stays square and meets the
                // triangle drawn under it.
                addRoundRect(
                    RoundRect(
                        rect = Rect(offset = Offset(0f, 0f),
                            size = Size(width = notchWidth, height = height)),
                        topLeft = notchCornerRadius,
                        topRight = notchCornerRadius,
                        bottomLeft = notchCornerRadius
                    )
                )
            }

            drawPath(
                path = trapezioPath,
                color = cornerColor,
            )

            // Three points: the bar's bottom-right corner, 10dp left of it, and 10dp below that;
            // filling closes them into a right triangle hanging under the bar's right end.
            val trianglePath = Path().apply {
                moveTo(
                    x = notchWidth,
                    y = height,
                )
                lineTo(x = notchWidth - notchSize,
                    y = height
                )
                lineTo(x = notchWidth - notchSize,
                    y = height + notchSize
                )
            }

            drawPath(
                path = trianglePath,
                color = Color.Black,
            )
        }

        // The 25dp height matches the bar, so the Row centres icon and text on the bar rather than
        // on the whole 35dp box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is scaled to fill the row height, with 8dp on each side.
                Image(
                    painterResource(id = R.drawable.ic_leaf),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    contentScale = ContentScale.FillHeight
                )
                // onPrimary is read from whatever MaterialTheme encloses the badge.
                Text(
                    text = text,
                    color = MaterialTheme.colors.onPrimary,
                    fontSize = 12.sp,
                    maxLines = 1,
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun BadgePreview() {
    // The theme wrapper supplies the MaterialTheme colours that the badge text reads.
    LanrotorTheme {
        Row(modifier = Modifier.padding(25.dp)) {
            Badge(modifier = Modifier, cornerColor = Color(0xFF00622F), text = "scelta piu sostenibile asdfasdf")
        }
    }
}
