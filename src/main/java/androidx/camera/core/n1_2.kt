/*
 * Groups short, fixed sequences of PathBuilder calls used to assemble vector paths, plus helpers
 * for string building, a mock matcher and a message call. Every path helper changes the builder it
 * is given, so calls must follow the path order the caller wants. Closing a subpath and then
 * moving starts a new subpath.
 */
package androidx.camera.core

import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

import com.google.android.gms.measurement.internal.zzfy

import io.mockk.InvokeMatcher
import io.mockk.MockKGateway

import kotlin.jvm.internal.Intrinsics

class n1_2 : Function<Void?, Any?> {
    /**
     * Ignores its input and always returns null.
     */
    override fun apply(input: Void?): Any? {
        return null
    }

    companion object {
        @JvmStatic
        fun <T : Any> a(id: Int, typeParameter: String, type: Class<T>, recorder: MockKGateway.CallRecorder, matcher: InvokeMatcher<*>): T {
            Intrinsics.reifiedOperationMarker(id, typeParameter)
            return recorder.matcher(matcher, type.kotlin)
        }

        @JvmStatic
        fun b(builder: StringBuilder, flag: Boolean, suffix: Char): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun c(builder: PathBuilder, dy: Float, dx: Float): List<PathNode> {
            builder.verticalLineToRelative(dy)
            builder.horizontalLineToRelative(dx)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun d(builder: PathBuilder, dx: Float, dy: Float, y: Float) {
            builder.lineToRelative(dx, dy)
            builder.verticalLineTo(y)
            builder.close()
        }

        @JvmStatic
        fun e(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
            builder.lineToRelative(dx, dy)
            builder.close()
            builder.moveTo(x, y)
        }

        @JvmStatic
        fun f(service: zzfy, message: String) {
            // Passes message through service.zzay().zzd().zza without any formatting.
            service.zzay().zzd().zza(message)
        }

        @JvmStatic
        fun g(builder: PathBuilder, dy: Float, x: Float, y: Float, dx: Float) {
            builder.verticalLineToRelative(dy)
            builder.close()
            builder.moveTo(x, y)
            builder.horizontalLineToRelative(dx)
        }

        @JvmStatic
        fun h(builder: PathBuilder, dy: Float, dx1: Float, dy1: Float, y: Float) {
            builder.verticalLineToRelative(dy)
            builder.lineToRelative(dx1, dy1)
            builder.verticalLineTo(y)
            builder.close()
        }
    }
}
