/*
 * Static helpers that combine hashes, set up a Box measure policy, ask Moshi for an adapter, join
 * text and append line sequences to a caller's PathBuilder. None of them keep state, and the path
 * helpers depend on the builder's current point.
 */
package androidx.compose.animation

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.fragment.app.Fragment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import net.bytebuddy.description.type.TypeDescription

class g_2 {
    companion object {
        /**
         * Computes (hashCode + hash) * factor with Int wraparound; a description hash of 10, hash
         * 2 and factor 31 give 372.
         */
        @JvmStatic fun a(description: TypeDescription, hash: Int, factor: Int): Int {
            return (description.hashCode().plus(hash)).times(factor)
        }
        /**
         * Remembers a Box policy aligned TopStart under resetKey, then opens replaceable group
         * factoryKey, which the caller must end.
         */
        @JvmStatic fun b(companion: Alignment.Companion, propagateMinConstraints: Boolean, composer: Composer, resetKey: Int, factoryKey: Int): MeasurePolicy {
            val policy = BoxKt.rememberBoxMeasurePolicy(companion.TopStart, propagateMinConstraints, composer, resetKey)
            composer.startReplaceableGroup(factoryKey)
            return policy
        }
        /**
         * Requests an adapter with no qualifier annotations; cacheKey fills Moshi's field-name
         * argument, which appears in its error messages.
         */
        @JvmStatic fun c(moshi: Moshi, elementType: Class<*>, cacheKey: String?, methodName: String?): JsonAdapter<*> {
            return moshi.adapter<Any>(elementType, emptySet(), cacheKey)
        }

        /**
         * The fragment is appended through its toString, and null parts print as "null".
         */
        @JvmStatic fun d(prefix: String, fragment: Fragment?, suffix: String?): String {
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        /**
         * Appends the list's toString, so "x", [1, 2] and ')' give "x[1, 2])".
         */
        @JvmStatic fun e(builder: StringBuilder, list: List<*>?, suffix: Char): String {
            return builder.append(list).append(suffix).toString()
        }
        /**
         * Alternates relative x and absolute y.
         */
        @JvmStatic fun g(builder: PathBuilder, dx: Float, y: Float, dx1: Float, y1: Float) {
            builder.apply {
                horizontalLineToRelative(dx)
                verticalLineTo(y)
                horizontalLineToRelative(dx1)
                verticalLineTo(y1)
            }
        }
        /**
         * Adds one relative horizontal edge and a close, then returns all nodes in the builder.
         */
        @JvmStatic fun f(builder: PathBuilder, hLineTo1: Float): List<PathNode> {
            return builder.apply {
                horizontalLineToRelative(hLineTo1)
                close()
            }.nodes

        }
        /**
         * From (0,0) with 1, 1, 2, 3 the points are (1,1), (3,1), (3,4).
         */
        @JvmStatic fun h(builder: PathBuilder, lineTo: Float, lineToRelative: Float, lineTo1: Float, lineToRelative1: Float) {
            builder.apply {
                lineToRelative(lineTo, lineToRelative)
                horizontalLineToRelative(lineTo1)
                verticalLineToRelative(lineToRelative1)

            }
        }
        /**
         * All three moves are relative; from (0,0) with 2, 1, 1, -3 the points are (2,0), (3,1),
         * (3,-2).
         */
        @JvmStatic fun i(builder: PathBuilder, vLineTo: Float, dx: Float, dy: Float, dy1: Float) {
            builder.apply {
                horizontalLineToRelative(vLineTo)
                lineToRelative(dx, dy)
                verticalLineToRelative(dy1)
            }
        }
        /**
         * Draws a relative diagonal, goes to absolute y and then absolute x, and closes.
         */
        @JvmStatic fun j(builder: PathBuilder, dx: Float, dy: Float, verticalLineTo: Float, hLineTo: Float) {
            builder.apply {
                lineToRelative(dx, dy)
                verticalLineTo(verticalLineTo)
                horizontalLineTo(hLineTo)
                close() }
        }
    }
}
