/*
 * Collects small adapters for several library callback interfaces, plus static helpers. The
 * adapters are a version extractor that reads the app's target SDK from a Context, a predicate
 * that accepts everything and a check for whether a cursor has rows. Each interface method casts
 * its Any argument to the type it needs, so a wrong argument type fails with ClassCastException.
 * The static helpers hash, inflate views, join strings, tag field descriptors and draw paths. The
 * path helpers keep no state and append commands to the caller's PathBuilder in a fixed order, so
 * the shape depends on where the builder's current point is when they run.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.internal.mlkit_common.zzbe
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.platforminfo.LibraryVersionComponent
import functional.FailablePredicates
import org.apache.commons.lang3.function.FailablePredicate

class g_2 :
    SQLiteEventStore.a_2, LibraryVersionComponent.VersionExtractor<Any>,
    FailablePredicate<Any?, Throwable> {

    /**
     * Reads targetSdkVersion from the Context's applicationInfo; a null applicationInfo gives the
     * empty string instead of throwing.
     */
    override fun extract(context: Any): String {
        return (context as Context).applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    companion object {
        /**
         * This is a hash-combining step: if the Color hash of the packed value is 0, offset 7 and
         * factor 31 give (0 + 7) * 31 = 217. Int overflow wraps without error.
         */
        @JvmStatic fun a(hash: Long, offset: Int, factor: Int): Int {
            return (Color.hashCode_impl(hash) + offset) * factor
        }

        /**
         * Inflates the layout resource id passed as themedContext, attaching it to container when
         * localeList is true. When attached, the result is container itself; otherwise it is the
         * inflated layout's root.
         */
        @JvmStatic fun b(inflater: LayoutInflater, inflaterName: String?, themedContext: Int, container: ViewGroup?, localeList: Boolean, viewName: String?): View {
            return inflater.inflate(themedContext, container, localeList)
        }

        /**
         * Joins the four parts in order, and a null part adds the text "null", so c("a", null,
         * "b", "c") gives "anullbc".
         */
        @JvmStatic fun c(prefix: String, value: String?, text: String?, boolean: String?): String {
            return prefix.plus(value).plus(text).plus(boolean)
        }

        /**
         * Appends the Int's decimal text and then lang to the caller's builder, which keeps the
         * added text after the call.
         */
        @JvmStatic fun d(enabled: StringBuilder, to: Int, lang: String?): String {
            return enabled.append(to).append(lang).toString()
        }

        /**
         * Attaches a property carrying tag to builder before building it.
         */
        @JvmStatic fun e(tag: Int, builder: FieldDescriptor.Builder) {
            val annotationBuilder = zzbe()
            annotationBuilder.zza(tag)
            builder.withProperty(annotationBuilder.zzb()).build()
        }

        /**
         * Closes the current subpath, starts a new one at (x, y), then draws a straight segment to
         * the absolute point (lineX, lineY).
         */
        @JvmStatic fun f(builder: PathBuilder, x: Float, y: Float, lineX: Float, lineY: Float) {
            builder.apply {
                close()
                moveTo(x, y)
                lineTo(lineX, lineY)
            }
        }

        /**
         * Draws a staircase of relative vertical, absolute horizontal, relative vertical and
         * relative horizontal edges. From (0, 0) with 2, 5, 3, 1 the points are (0,2), (5,2),
         * (5,5), (6,5).
         */
        @JvmStatic fun g(builder: PathBuilder, dy: Float, x: Float, dy1: Float, dx: Float) {
            builder.apply {
                verticalLineToRelative(dy)
                horizontalLineTo(x)
                verticalLineToRelative(dy1)
                horizontalLineToRelative(dx)
            }
        }

        /**
         * Adds two relative and two absolute edges, then close draws the last edge back to the
         * subpath's start point.
         */
        @JvmStatic fun h(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
            builder.apply {
                horizontalLineToRelative(dx)
                verticalLineToRelative(dy)
                horizontalLineTo(x)
                verticalLineTo(y)
                close()
            }
        }

        /**
         * Starts a fresh subpath at (x, y), goes to absolute y1, then shifts horizontally by dx.
         */
        @JvmStatic fun i(builder: PathBuilder, x: Float, y: Float, y1: Float, dx: Float) {
            builder.apply {
                close()
                moveTo(x, y)
                verticalLineTo(y1)
                horizontalLineToRelative(dx)
            }
        }

        /**
         * Mixes absolute and relative moves. From (1, 1) with 4, 2, 3, -1 the points are (1,4),
         * (3,4), (6,3).
         */
        @JvmStatic fun j(builder: PathBuilder, y: Float, dx: Float, dx1: Float, dy1: Float) {
            builder.apply {
                verticalLineTo(y)
                horizontalLineToRelative(dx)
                lineToRelative(dx1, dy1)
            }
        }
    }

    /**
     * Accepts every input, including null.
     */
    override fun test(obj: Any?): Boolean {
        return true
    }

    /**
     * Returns true when the cursor has at least one row; the cursor is neither moved nor closed
     * here.
     */
    override fun apply(input: Any): Any {
        return (input as Cursor).count > 0
    }

    /**
     * negate, or and and pass this instance as the first operand to FailablePredicates.
     */
    override fun negate(): FailablePredicate<Any?, Throwable> {
        return FailablePredicates.negate(this)
    }

    override fun or(predicate: FailablePredicate<in Any?, Throwable>): FailablePredicate<Any?, Throwable> {
        return FailablePredicates.or(this, predicate)
    }

   override infix fun and(predicate: FailablePredicate<in Any?, Throwable>): FailablePredicate<Any?, Throwable> {
      return FailablePredicates.and(this, predicate)
    }

}
