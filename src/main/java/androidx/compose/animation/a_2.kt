/*
 * Bundles several single-method callbacks behind one class. They move a view vertically from an
 * animator, follow HTTP redirects as a retry rule, list transport contexts that have stored
 * events, and return fixed results. Each interface method casts its argument to the type it
 * expects, so callers must pass the matching type. Static helpers build or extend PathBuilder
 * paths, fill a HashMap, join strings, lowercase text for a chosen locale and raise a Compose
 * runtime error.
 */
package androidx.compose.animation

import android.animation.ValueAnimator
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.internal.MultiViewUpdateListener
import functional.FailableLongUnaryOperators
import java.util.HashMap
import java.util.Locale
import kotlin.KotlinNothingValueException
import org.apache.commons.lang3.function.FailableIntFunction
import org.apache.commons.lang3.function.FailableLongUnaryOperator

class a_2 : SQLiteEventStore.a_2, MultiViewUpdateListener.a_2,
    FailableLongUnaryOperator<Throwable>, RetryStrategy, FailableIntFunction<Any?, Throwable> {
    /**
     * Copies the animator's current value into translationY; the animator must produce Float
     * values, or the cast throws.
     */
    override fun b(animation: ValueAnimator, view: View) {
        view.translationY = animation.animatedValue as Float
    }

    override fun apply(value: Int): Any? {
        return null
    }

    /**
     * Follows a redirect by building a new request to redirectUrl that keeps the original
     * logRequest and apiKey. Without a redirect the result is null, so no follow-up request is
     * produced.
     */
    override fun shouldRetry(input: Any, result: Any): Any? {

        val request = input as transport.TransportBackend.HttpRequest
        val response = result as transport.TransportBackend.HttpResponse

        return if (response.redirectUrl != null) {
                Logging.d("CctTransportBackend", "Following redirect to: %s", response.redirectUrl)
            transport.TransportBackend.HttpRequest(response.redirectUrl, request.logRequest, request.apiKey)
        } else {
            null
        }
    }

    /**
     * Maps every operand to 0.
     */
    override fun applyAsLong(operand: Long): Long {
        return 0L
    }

    /**
     * andThen and compose pass this operator as the first argument to FailableLongUnaryOperators.
     */
    override fun andThen(after: FailableLongUnaryOperator<Throwable>): FailableLongUnaryOperator<Throwable> {
        return FailableLongUnaryOperators.andThen(this, after)
    }

    override fun compose(before: FailableLongUnaryOperator<Throwable>): FailableLongUnaryOperator<Throwable> {
        return FailableLongUnaryOperators.compose(this, before)
    }

    /**
     * Lists each transport context that has at least one event, and DISTINCT keeps a context with
     * many events to one row. The query passes no selection arguments. The cursor goes to
     * SQLiteEventStore.e together with a new b_2, and the result is cast to List.
     */
    override fun apply(database: Any): List<*> {
        database as SQLiteDatabase
        return SQLiteEventStore.e(
            database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                emptyArray()
            ),
            androidx.recyclerview.widget.b_2()
        ) as List<*>
    }

    companion object {
        /**
         * Starts a new path at (x0, y0) with relative vertical, horizontal and vertical edges;
         * (0,0), 2, 3, -2 gives (0,2), (3,2), (3,0).
         */
        @JvmStatic fun a(x0: Float, y0: Float, vLineTo: Float, hLineTo: Float, dx4: Float): PathBuilder {
            return PathBuilder().apply {
                moveTo(x0, y0)
                verticalLineToRelative(vLineTo)
                horizontalLineToRelative(hLineTo)
                verticalLineToRelative(dx4)
            }
        }

        /**
         * Stores two entries and returns the second key. If key equals secondKey, the second value
         * overwrites the first; HashMap also accepts a null key.
         */
        @JvmStatic fun c(map: HashMap<Any?, Any?>, key: Int?, value: String?, secondKey: Int, secondValue: String?): Int? {
            map[key] = value
            map[secondKey] = secondValue
            return secondKey
        }


        /**
         * Appends the float's text and then the char, so 1.5 and 'f' add "1.5f".
         */
        @JvmStatic fun d(sb: StringBuilder, param: Float, suffix: Char): String {
            return sb.append(param).append(suffix).toString()
        }

        /**
         * composeRuntimeError always throws, so its error ends this call before the
         * KotlinNothingValueException is created.
         */
        @JvmStatic fun g(message: String): KotlinNothingValueException {
            composeRuntimeError(message)
            return KotlinNothingValueException()
        }

        /**
         * The result depends on targetLocale: "TITLE" becomes "title" in English but "tıtle" in
         * Turkish.
         */
        @JvmStatic fun e(locale: Locale, localeName: String?, text: String, targetLocale: Locale, resultName: String?): String {
            return text.lowercase(targetLocale)
        }

        /**
         * Adds an absolute vertical edge, a line to (x1, y1) and a close, then returns all the
         * builder's nodes, including those added before this call.
         */
        @JvmStatic fun f(builder: PathBuilder, y: Float, x1: Float, y1: Float): List<PathNode> {
            return builder.apply {
                verticalLineTo(y)
                lineTo(x1, y1)
                close()
            }.nodes
        }

        /**
         * Draws a line to (x, y), then a horizontal edge to absolute x hLineTo1, then closes.
         */
        @JvmStatic fun h(builder: PathBuilder, x: Float, y: Float, hLineTo1: Float) {
            builder.apply {
                lineTo(x, y)
                horizontalLineTo(hLineTo1)
                close()
            }
        }

        /** 🔁 Zigzag */
        @JvmStatic fun i(builder: PathBuilder, hLineTo: Float, dy2: Float, hLineTo1: Float, dy3: Float) {
            // All four moves are relative, so the same shape appears from wherever the current
            // point is.
            builder.apply {
                horizontalLineToRelative(hLineTo)
                verticalLineToRelative(dy2)
                horizontalLineToRelative(hLineTo1)
                verticalLineToRelative(dy3)
            }
        }

        /**
         * Adds three relative edges, then goes to absolute y hLineTo2 before closing.
         */
        @JvmStatic fun j(builder: PathBuilder, hLineTo: Float, dy2: Float, hLineTo1: Float, hLineTo2: Float) {
            builder.apply {
                horizontalLineToRelative(hLineTo)
                verticalLineToRelative(dy2)
                horizontalLineToRelative(hLineTo1)
                verticalLineTo(hLineTo2)
                close()
            }
        }
    }
}
