/*
 * Provides two callbacks and a set of static helpers. One callback turns a failure into a
 * SynchronizationException for a database-open timeout, and the other continues a task with an
 * already-finished null result. The helpers build path segments, name an InspectorInfo and return
 * its property list, tag a FieldDescriptor and concatenate text.
 */
package androidx.compose.animation

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.gms.internal.mlkit_vision_common.zzad
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.encoders.FieldDescriptor
import androidx.compose.ui.graphics.vector.PathNode

class d : SQLiteEventStore.a_2, SuccessContinuation<Any?, Any?> {

    /**
     * Always throws, with the given Throwable as the cause; a non-Throwable argument fails the
     * cast first.
     */
    override fun apply(exception: Any): Any {
        throw SynchronizationException("Timed out while trying to open db.", exception as Throwable)
    }

    /**
     * Ignores result and returns a task already completed with null.
     */
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)


    companion object {
        @JvmStatic fun a(x0: Float, y0: Float, hLineTo: Float): PathBuilder {
            return PathBuilder().apply {
                moveTo(x0, y0)
                horizontalLineToRelative(hLineTo)
            }
        }

        // Sets the inspector's name to element and returns its properties so the caller can add
        // entries.
        @JvmStatic fun b(inspectorInfo: InspectorInfo, vector: String?, element: String?): ValueElementSequence {
            inspectorInfo.name = element
            return inspectorInfo.properties
        }

        // Returns the descriptor built after attaching a property that carries tag.
        @JvmStatic fun c(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            val annotationBuilder = zzad()
            annotationBuilder.zza(tag)
            return builder.withProperty(annotationBuilder.zzb()).build()
        }

        // A null library is appended as "null", so d("lib", null) gives "libnull".
        @JvmStatic fun d(load: String, library: Any?): String {
            return StringBuilder(load).append(library).toString().plus("")
        }

        // Adds a relative horizontal edge, a relative diagonal, an absolute horizontal edge and a
        // close, then returns the builder's full node list.
        @JvmStatic fun e(builder: PathBuilder, hLineTo: Float, lineTo: Float, lineTo1: Float, hLineTo2: Float): List<PathNode> {
            return builder.apply {
                horizontalLineToRelative(hLineTo)
                lineToRelative(lineTo, lineTo1)
                horizontalLineTo(hLineTo2)
                close()
            }.nodes

        }
        // Ends the current subpath at absolute y lineTo, closes it and begins the next one at (x,
        // y).
        @JvmStatic fun f(builder: PathBuilder, lineTo: Float, x: Float, y: Float) {
            builder.apply {
                verticalLineTo(lineTo)
                close()
                moveTo(x, y)
            }
        }

        // From (0,0) with 2 and 3 the edges reach (0,2) and (3,2); close then returns to the
        // subpath start before the move to (x, y).
        @JvmStatic fun g(builder: PathBuilder, dy2: Float, hLineTo: Float, x: Float, y: Float) {
            builder.apply {
                verticalLineToRelative(dy2)
                horizontalLineToRelative(hLineTo)
                close()
                moveTo(x, y)
            }
        }

        // Arguments alternate: absolute y, absolute x, absolute y, then relative x.
        @JvmStatic fun h(builder: PathBuilder, lineTo: Float, hLineTo: Float, lineTo1: Float, dx3: Float) {
            builder.apply {
                verticalLineTo(lineTo)
                horizontalLineTo(hLineTo)
                verticalLineTo(lineTo1)
                horizontalLineToRelative(dx3)
            }
        }



    }


}
