/*
 * A Compose Shape: a rounded rectangle with a half-circle notch cut into its left and right edges
 * at the same height. createOutline builds the rounded rectangle and a notched plain rectangle as
 * two paths, then intersects them, so the corners come from one path and the notches from the
 * other.
 */
package it.lanrotor.trenordui.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle with a semicircular notch cut into each side,
 * [cutPositionFromBottom] above the bottom edge.
 */
class TicketShape(
    private val circleRadius: Dp,
    private val cutPositionFromBottom: Dp,
    private val cornerSize: CornerSize
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The corner size is resolved against the full size, so a percentage CornerSize also
        // works, and all four corners get the same radius.
        val r = RoundRect(
            rect = size.toRect(),
            cornerRadius = CornerRadius(cornerSize.toPx(size, density))
        )
        val p1 = Path().apply { addRoundRect(r) }
        // Example: with height 200px, a cut of 40px and a radius of 10px, cutY is 160, so each
        // notch spans y 150 to 170 and reaches 10px inward.
        val cutY = size.height - density.run { cutPositionFromBottom.toPx() }
        val cutRadius = density.run { circleRadius.toPx() }

        val p2 = Path().apply {
            reset()
            lineTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, cutY)
            // The circle is centred on the right edge. Starting at its top (270°) and sweeping
            // -180° passes through its leftmost point, so the edge dips inward.
            arcTo(
                rect = Rect(
                    left = size.width - cutRadius,
                    top = cutY - cutRadius,
                    right = size.width + cutRadius,
                    bottom = cutY + cutRadius
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false
            )
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            lineTo(0f, cutY)
            // This mirrors the right notch: the arc runs from bottom to top through the rightmost
            // point of a circle on the left edge.
            arcTo(
                rect = Rect(
                    left = -cutRadius,
                    top = cutY - cutRadius,
                    right = cutRadius,
                    bottom = cutY + cutRadius
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false
            )
            lineTo(0f, 0f)
        }

        // Intersect keeps only the area inside both paths, so it keeps the rounded corners and the
        // notches.
        val p3 = Path.combine(operation = PathOperation.Intersect, path1 = p1, path2 = p2)

        return Outline.Generic(p3)
    }
}
