/*
 * Holds a list function that returns null, static PathBuilder helpers and a null-check helper for
 * three named values. It also has a helper that writes a measure policy and composition locals
 * through composers and then wraps one composer as a SkippableUpdater. Helper b returns a new
 * builder with a starting point, and the other path helpers extend a caller's builder in place, so
 * they can follow b to add segments and close the shape.
 */
package androidx.camera.core

import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Intrinsics

class w_2 : Function<List<*>?, Any?> {


    /**
     * Ignores the list, null or not, and returns null.
     */
    override fun apply(input: List<*>?): Any? {
        return null
    }
    companion object {
        /**
         * Starts a new path at (x0, y0) and adds three relative edges; (0,0), 4, 2, -4 traces
         * (4,0), (4,2), (0,2).
         */
        @JvmStatic fun b(x0: Float, y0: Float, dx1: Float, dy2: Float, dx3: Float): PathBuilder {
            return PathBuilder().apply {
                moveTo(x0, y0)
                horizontalLineToRelative(dx1)
                verticalLineToRelative(dy2)
                horizontalLineToRelative(dx3)
            }
        }

        /**
         * Draws a relative diagonal, then a horizontal edge to absolute x, then closes back to the
         * subpath's start.
         */
        @JvmStatic fun c(builder: PathBuilder, dx: Float, dy2: Float, hLineTo: Float) {
            builder.apply {
                lineToRelative(dx, dy2)
                horizontalLineTo(hLineTo)
                close()
            }
        }


        /**
         * Arguments alternate between absolute x and relative y. From (0,0) with 3, 2, 1, 2 the
         * points are (3,0), (3,2), (1,2), (1,4).
         */
        @JvmStatic fun f(builder: PathBuilder, hLineTo: Float, dx: Float, vLineTo: Float, dy3: Float) {
            builder.apply {
                horizontalLineTo(hLineTo)
                verticalLineToRelative(dx)
                horizontalLineTo(vLineTo)
                verticalLineToRelative(dy3)
            }
        }

        /**
         * Opens a subpath at (move, line), goes to absolute y close, then shifts horizontally by
         * hLine.
         */
        @JvmStatic fun g(builder: PathBuilder, move: Float, line: Float, close: Float, hLine: Float) {
            builder.apply {
                moveTo(move, line)
                verticalLineTo(close)
                horizontalLineToRelative(hLine)
            }
        }

        /**
         * All four steps are absolute: the first and third arguments are x targets, and the second
         * and fourth are y targets.
         */
        @JvmStatic fun d(builder: PathBuilder, vLineTo: Float, hLineTo: Float, vLineTo2: Float, dx: Float) {
            builder.apply {
                horizontalLineTo(vLineTo)
                verticalLineTo(hLineTo)
                horizontalLineTo(vLineTo2)
                verticalLineTo(dx)
            }
        }


        /**
         * Each check throws if its value is null, naming the paired string in the message. The
         * checks run in order, so the first null stops the rest.
         */
        @JvmStatic fun e(firstValue: String?, firstName: String?, secondValue: String?, secondName: String?, thirdValue: String?, thirdName: String?) {
            Intrinsics.checkNotNullParameter(firstValue, firstName)
            Intrinsics.checkNotNullParameter(secondValue, secondName)
            Intrinsics.checkNotNullParameter(thirdValue, thirdName)
        }
        /**
         * Writes policy through policyComposer and localMap through localsComposer, using the
         * companion's two setters, then returns updaterComposer boxed as a SkippableUpdater.
         */
        @JvmStatic fun a(companion: ComposeUiNode.Companion, policyComposer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap, updaterComposer: Composer): SkippableUpdater<Composer> {
            Updater.set_impl_2(policyComposer, policy, companion.SetMeasurePolicy)
            Updater.set_impl_2(localsComposer, localMap, companion.SetResolvedCompositionLocals)
            return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl<Composer>(updaterComposer))
        }
    }
}
