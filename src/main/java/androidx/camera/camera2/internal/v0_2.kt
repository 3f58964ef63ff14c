/*
 * Holds stateless static helpers that append fixed sequences of moves, lines and closes to a
 * Compose PathBuilder, plus a bundle key check that sets a class loader first. The instance side
 * gives trivial implementations: a function that always answers true, a linear interpolator, and a
 * long consumer that ignores its input.
 */
package androidx.camera.camera2.internal

import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import kotlin.jvm.internal.Intrinsics
import org.apache.commons.lang3.function.FailableLongConsumer

class v0_2 : Function<Any?, Any?>, Interpolator, FailableLongConsumer<Throwable> {
    companion object {
        @JvmStatic
        fun a(f: Float, f1: Float, f2: Float, f3: Float, f4: Float): PathBuilder {
            val path: PathBuilder = PathBuilder()

            path.moveTo(f, f1)
            path.verticalLineToRelative(f2)
            path.horizontalLineTo(f3)
            path.verticalLineToRelative(f4)
            return path
        }

        @JvmStatic
        fun b(path: PathBuilder, f: Float, f1: Float, f2: Float) {
            path.verticalLineToRelative(f)
            path.lineToRelative(f1, f2)
            path.close()
        }

        @JvmStatic
        fun c(path: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
            path.verticalLineTo(f)
            path.close()
            path.moveTo(f1, f2)
            path.verticalLineToRelative(f3)
        }

        @JvmStatic
        fun containsKeyWithClassLoader(bundle: Bundle?, parameterName: String, target: Class<*>, key: String): Boolean {
            Intrinsics.checkNotNullParameter(bundle, parameterName)
            bundle!!.classLoader = target.classLoader

            return bundle.containsKey(key)
        }

        @JvmStatic
        fun e(path: PathBuilder, f: Float, f1: Float, f2: Float) {
            path.horizontalLineTo(f)
            path.verticalLineTo(f1)
            path.horizontalLineToRelative(f2)
        }

        @JvmStatic
        fun f(path: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
            path.horizontalLineToRelative(f)
            path.verticalLineToRelative(f1)
            path.lineTo(f2, f3)
        }
    }

    override fun accept(value: Long) {
        //Do nothing
    }

    override fun andThen(after: FailableLongConsumer<Throwable>): FailableLongConsumer<Throwable> = super.andThen(after)

    /**
     * Every input, null included, maps to true.
     */
    override fun apply(input: Any?): Any? = true

    /**
     * Linear easing returns its input, so 0.25 maps to 0.25. A fresh easing object is looked up on
     * every call.
     */
    override fun getInterpolation(f: Float): Float = Easing.getInterpolator("linear").get(f.toDouble()).toFloat()
}
