package it.dalrodor.app.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath

import it.dalrodor.app.R

/**
 * Utility to create Shapes with Rounded Corners to apply on CardView
 */
object CardViewUtils {
    /**
     * @return a Shape with rounded bottom corners and concave top corners
     */
    fun getTicketBottomShape(context: Context, backGroundColor: Int): MaterialShapeDrawable {
        val cornerRadius: Float = context.resources.getDimension(
            R.dimen.radius_card
        )

        // Top corners are concave and bottom corners rounded, so this piece sits under
        // getTicketTopShape, whose bottom corners are concave, and the two read as one ticket with
        // notches at the join.
        val model = ShapeAppearanceModel().toBuilder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopLeftCorner(ConcaveRoundedCornerTreatment())
            .setTopLeftCornerSize(cornerRadius)
            .setTopRightCorner(ConcaveRoundedCornerTreatment())
            .setTopRightCornerSize(cornerRadius)
            .build()

        val shapeDrawable = MaterialShapeDrawable(model)
        // backGroundColor is a color resource id passed to getColorStateList, not a packed ARGB
        // value.
        shapeDrawable.fillColor = ContextCompat.getColorStateList(context, backGroundColor)
        shapeDrawable.elevation =
            context.resources.getDimension(R.dimen.default_elevation)
        return shapeDrawable
    }

    /**
     * @return a Shape with rounded top corners and concave bottom corners
     */
    fun getTicketTopShape(context: Context): MaterialShapeDrawable {
        val cornerRadius: Float = context.resources.getDimension(R.dimen.radius_card)

        val model = ShapeAppearanceModel().toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .setBottomLeftCorner(ConcaveRoundedCornerTreatment())
            .setBottomLeftCornerSize(cornerRadius)
            .setBottomRightCorner(ConcaveRoundedCornerTreatment())
            .setBottomRightCornerSize(cornerRadius)
            .build()

        val shapeDrawable = MaterialShapeDrawable(model)
        // The top piece is always white; only the bottom piece takes a caller-chosen color.
        shapeDrawable.fillColor = ContextCompat.getColorStateList(context, R.color.white)
        shapeDrawable.elevation = context.resources.getDimension(R.dimen.default_elevation)
        return shapeDrawable
    }

    /**
     * Corner treatment that draws a concave rounded corner
     */
    class ConcaveRoundedCornerTreatment : CornerTreatment() {
        companion object {
            const val ANGLE_LEFT = 180f
            const val ANGLE_BOTTOM = 90f
        }

        override fun getCornerPath(
            shapePath: ShapePath,
            angle: Float,
            interpolation: Float,
            radius: Float
        ) {
            // Start and arc end both scale with interpolation, so at interpolation 0 the corner
            // collapses to a point and at 1 it uses the full radius.
            val apY = radius * interpolation
            // Start a new subpath at (0, y). The radius of the corner and the given angle are
            // used to determine the arc size.
            shapePath.reset(0f, apY, ANGLE_LEFT, ANGLE_LEFT - angle)

            val apX = radius * interpolation
            //Add the concave corner to the shapePath
            shapePath.addArc(-apX, -apX, apX, apX, ANGLE_BOTTOM, -angle)
        }
    }
}
