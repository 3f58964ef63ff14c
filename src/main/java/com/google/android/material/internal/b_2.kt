/*
 * Combines an animation listener, which applies one animated float to both scale axes, with
 * helpers that append fixed sequences of line commands to a PathBuilder. The path helpers change
 * the builder passed in, and only c closes the path and returns its nodes.
 */
package com.google.android.material.internal

import android.animation.ValueAnimator
import android.view.View

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

import kotlin.jvm.internal.Intrinsics
import kotlin.sequences.Sequence

import org.apache.commons.lang3.function.FailableLongToIntFunction

public class b_2 : MultiViewUpdateListener.Listener, FailableLongToIntFunction<Throwable> {

    /**
     * Returns 0 for every input and never throws.
     */
    public override fun applyAsInt(value: Long): Int = 0

    public override fun onAnimationUpdate(animator: ValueAnimator, view: View): Unit {
        // The animator must yield Float values; any other value type fails the cast.
        val floatValue = animator.animatedValue as Float
        view.scaleX = floatValue
        view.scaleY = floatValue
    }

    public companion object {
        // Checks both arguments under the caller's parameter names before iterating.
        @JvmStatic
        public fun checkedIterator(
            sequence: Sequence<*>?,
            sequenceParamName: String,
            function: Function1<*, *>?,
            functionParamName: String,
        ): Iterator<*> {
            Intrinsics.checkNotNullParameter(sequence, sequenceParamName)
            Intrinsics.checkNotNullParameter(function, functionParamName)
            // Both arguments were checked for null just above, so the !! cannot throw here.
            return sequence!!.iterator()
        }

        @JvmStatic
        public fun c(builder: PathBuilder, x: Float, y: Float, dy: Float): List<PathNode> {
            builder.lineTo(x, y)
            builder.verticalLineToRelative(dy)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        public fun d(builder: PathBuilder, dy1: Float, dx: Float, dy2: Float) {
            builder.verticalLineToRelative(dy1)
            builder.horizontalLineToRelative(dx)
            builder.verticalLineToRelative(dy2)
        }

        @JvmStatic
        public fun e(builder: PathBuilder, dx: Float, dy: Float, x: Float) {
            builder.horizontalLineToRelative(dx)
            builder.verticalLineToRelative(dy)
            builder.horizontalLineTo(x)
        }

        @JvmStatic
        public fun f(builder: PathBuilder, y: Float, x: Float, dy: Float) {
            builder.verticalLineTo(y)
            builder.horizontalLineTo(x)
            builder.verticalLineToRelative(dy)
        }
    }
}
