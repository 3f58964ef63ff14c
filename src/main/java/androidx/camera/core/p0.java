/*
 * Static helpers for integer arithmetic, packed offsets and Compose path building, plus stateless
 * interface methods. The path helpers each append a fixed sequence of segments to a shared
 * PathBuilder, so calling several in a row draws a longer shape. c ends such a sequence by closing
 * it and returning every node gathered so far.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import com.google.common.truth.MapSubject;
import com.google.common.truth.Ordered;

import java.util.List;

import org.apache.commons.lang3.function.FailableDoubleToIntFunction;

public final class p0 implements FailableDoubleToIntFunction, Function, Ordered {
    /**
     * Returns i2 times i plus i3 plus i4; for example a(3, 4, 5, 6) gives 4*3 + 5 + 6 = 23, and
     * int overflow wraps.
     */
    public static int a(int i, int i2, int i3, int i4) {
        return (i2 * i) + i3 + i4;
    }

    /**
     * Builds a new packed offset whose x is i2 and whose y is j's y plus i; j's own x is dropped.
     */
    public static long b(long j, int i, int i2) {
        return IntOffsetKt.IntOffset(i2, IntOffset.getY_impl(j) + i);
    }

    /**
     * Absolute line to (f, f2), then a horizontal step of f3 relative to the current x, then a
     * vertical line to y = f4.
     */
    public static void d(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * Closes the current subpath before starting a new one at (f, f2), so earlier segments stay a
     * separate contour.
     */
    public static void e(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void f(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static void g(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * The returned list holds nodes from earlier helper calls on the same builder too, not just
     * these four.
     */
    public static List c(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        int i = ImageCapture.ERROR_UNKNOWN;
        return null;
    }

    @Override
    public final int applyAsInt(double d) {
        return 0;
    }

    @Override
    public final void inOrder() {
        android.support.v4.media.s_2 instance = MapSubject.g;
    }
}
