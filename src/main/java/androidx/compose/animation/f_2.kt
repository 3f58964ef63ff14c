/*
 * Combines several single-method callbacks with static helpers. The callbacks are a Crashlytics
 * JSON step, a lock-timeout exception wrapper, a POSIX file-attribute supplier and a constant int
 * function. The helpers open nested Compose groups and read the remembered slot, build or extend
 * PathBuilder paths, tag a FieldDescriptor and join strings with StringBuilder.
 */
package androidx.compose.animation

import android.util.JsonReader
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.core.app.x_2
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.gms.internal.mlkit_vision_common.zzad
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.encoders.FieldDescriptor
import java.nio.file.attribute.FileAttribute
import java.nio.file.attribute.PosixFilePermissions
import net.bytebuddy.description.type.TypeDescription
import org.apache.commons.lang3.function.FailableToIntBiFunction

class f_2 : SQLiteEventStore.a_2, com.google.common.io.k.b_2.a_2, CrashlyticsReportJsonTransform.a_2,
    FailableToIntBiFunction<Any?, Any?, Throwable> {

    /**
     * Passes the same reader on to CrashlyticsReportJsonTransform.b.
     */
    override fun a(reader: JsonReader) = CrashlyticsReportJsonTransform.b(reader)
    /**
     * Always throws; the argument must be a Throwable and becomes the cause.
     */
    override fun apply(input: Any): Any {
        throw SynchronizationException("Timed out while trying to acquire the lock.", input as Throwable)
    }

    /**
     * Wraps the permission set from x_2.d() as a FileAttribute for use when files or directories
     * are created.
     */
    override fun get(): FileAttribute<*> = PosixFilePermissions.asFileAttribute(
        x_2.d())
    /**
     * Returns 0 for any pair.
     */
    override fun applyAsInt(t: Any?, u: Any?): Int = 0


    companion object {
        /**
         * Opens two nested replaceable groups, reset outside and factory inside, then reads the
         * remembered value at the current slot. The caller must end both groups. If nothing has
         * been remembered there yet, Compose returns Composer.Empty.
         */
        @JvmStatic fun d(composer: Composer, reset: Int, factory: Int): Any? {
            composer.startReplaceableGroup(reset)
            composer.startReplaceableGroup(factory)
            return composer.rememberedValue()
        }

        /**
         * Starts a new path at (x0, y0) and adds one relative vertical edge.
         */
        @JvmStatic fun b(x0: Float, y0: Float, lineToRelative: Float): PathBuilder {
            return PathBuilder().apply {
                moveTo(x0, y0)
                verticalLineToRelative(lineToRelative)
            }
        }

        /**
         * initialCapacity only presizes the builder; the result is xVector alone, or "null" when
         * it is null.
         */
        @JvmStatic fun e(initialCapacity: Int, xVector: String?, text: String?): String {
            return StringBuilder(initialCapacity).append(xVector).toString()
        }

        /**
         * A null TypeDescription is appended as "null".
         */
        @JvmStatic fun f(xVector: String, text: TypeDescription?): String {
            return StringBuilder(xVector).append(text).toString().plus("")
        }

        /**
         * Appends to the caller's builder, which keeps both additions after the call.
         */
        @JvmStatic fun g(sb: StringBuilder, from: String?, to: String?): String {
            return sb.append(from).append(to).toString().plus("")
        }

        /**
         * Returns the builder itself so the caller can keep appending; x sets the capacity, not
         * the content.
         */
        @JvmStatic fun h(x: Int, y: String?): StringBuilder {
            return StringBuilder(x).append(y)
        }

        /**
         * Every move after the start is absolute: x, then y, then x.
         */
        @JvmStatic fun c(x0: Float, y0: Float, hLineTo1: Float, vLineTo: Float, hLineTo2: Float): PathBuilder {
            return PathBuilder().apply {
                moveTo(x0, y0)
                horizontalLineTo(hLineTo1)
                verticalLineTo(vLineTo)
                horizontalLineTo(hLineTo2)
            }

        }

        /**
         * Adds an absolute y, a relative x, an absolute y and a close, then returns the full node
         * list.
         */
        @JvmStatic fun i(builder: PathBuilder, lineTo: Float, lineToRelative: Float, lineTo1: Float): List<PathNode> {
            return builder.apply {
                verticalLineTo(lineTo)
                horizontalLineToRelative(lineToRelative)
                verticalLineTo(lineTo1)
                close()
            }.nodes
        }

        /**
         * Attaches a property carrying tag to builder before building it; nothing is returned.
         */
        @JvmStatic fun j(tag: Int, builder: FieldDescriptor.Builder) {
            val annotationBuilder = zzad()
            annotationBuilder.zza(tag)
            builder.withProperty(annotationBuilder.zzb()).build()
        }


        /**
         * Finishes at absolute x, closes and starts the next subpath at (x, y).
         */
        @JvmStatic fun k(builder: PathBuilder, hLineTo: Float, x: Float, y: Float) {
            builder.apply {
                horizontalLineTo(hLineTo)
                close()
                moveTo(x, y)
            }
        }

        /** 🔺 Triangle (closed) */
        @JvmStatic fun l(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
            // Both points are absolute; close adds the third edge back to the subpath's start.
            builder.apply {
                lineTo(x1, y1)
                lineTo(x2, y2)
                close()
            }
        }
    }

}
