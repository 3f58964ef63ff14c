/*
 * Static helpers for Compose groups, path building, parser text and map filling. One helper opens
 * a replaceable group and another closes a fixed nest of groups and nodes, so these calls must
 * balance with what the composer has open.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import org.xmlpull.mxp1.MXParser

class e {
    companion object {
        /**
         * Truncates number toward zero (3.9 becomes 3) and opens a replaceable group keyed by
         * reset, which the caller must end later.
         */
        @JvmStatic fun a(number: Number, removableTags: Modifier, closeTag: String?, status: Composer, reset: Int): Int {
            val intValue = number.toInt()
            status.startReplaceableGroup(reset)
            return intValue
        }

        /**
         * moveToRelative offsets from (x0, y0): (1,1) then (2,3) leaves the current point at (3,4)
         * with no visible segment.
         */
        @JvmStatic fun b(x0: Float, y0: Float, x2: Float, y2: Float): PathBuilder {
            return PathBuilder().apply {
                moveTo(x0, y0)
                moveToRelative(x2, y2)
            }
        }

        @JvmStatic fun c(x0: Float, y0: Float, dx: Float, dy: Float, verticalLineTo: Float): PathBuilder {
            return PathBuilder().apply {
                moveTo(x0, y0)
                lineToRelative(dx, dy)
                verticalLineTo(verticalLineTo)
            }
        }

        /**
         * Appends parser.printable's text for p1 to the shared buffer and returns the buffer's
         * whole content.
         */
        @JvmStatic fun d(parser: MXParser, p1: Char, name: StringBuffer): String {
            return name.append(parser.printable(p1)).toString()
        }


        /**
         * Replaces any value stored under the key with a new empty list and returns that list, so
         * items added to it show up in the map.
         */
        @JvmStatic fun <K : Any?, V : Any?> e(map: MutableMap<Any?, Any?>, includeTypeInferredDefaults: K): ArrayList<V> {
            val newList = ArrayList<V>()
            map[includeTypeInferredDefaults] = newList
            return newList
        }



        @JvmStatic fun f(builder: PathBuilder, dx: Float, x: Float, y: Float) {
            builder.apply {
                horizontalLineToRelative(dx)
                lineTo(x, y)
                close()
            }
        }

        /**
         * Alternates relative vertical and horizontal edges, taking the first argument as a y
         * offset, then closes.
         */
        @JvmStatic fun g(builder: PathBuilder, dx: Float, dy2: Float, dx3: Float, dy4: Float) {
            builder.apply {
                verticalLineToRelative(dx)
                horizontalLineToRelative(dy2)
                verticalLineToRelative(dx3)
                horizontalLineToRelative(dy4)
                close()
            }
        }

        /**
         * Starts at (x0, y0), moves by (lineTo, lineTo1), then runs horizontally to absolute x
         * hLineTo1.
         */
        @JvmStatic fun i(x0: Float, y0: Float, lineTo: Float, lineTo1: Float, hLineTo1: Float): PathBuilder {
            return PathBuilder().apply {
                moveTo(x0, y0)
                lineToRelative(lineTo, lineTo1)
                horizontalLineTo(hLineTo1)
            }


        }
        /**
         * Closes six replaceable groups and two nodes in this exact order, which must mirror the
         * earlier start calls in reverse. Returns whether tracing is active.
         */
        @JvmStatic fun h(composer: Composer): Boolean {
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return isTraceInProgress()
        }
    }


}
