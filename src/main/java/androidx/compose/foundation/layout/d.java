/*
 * Holds stateless integer and string helpers, vector path builders and two interface callbacks.
 * The callbacks fade a view to an animator's value and ignore a double-valued consumer call. Path
 * helpers d and h create their own PathBuilder, while i and j extend one the caller passes in.
 */
package androidx.compose.foundation.layout;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.material.internal.MultiViewUpdateListener;

import java.util.List;

import org.apache.commons.lang3.function.FailableObjDoubleConsumer;

public final class d implements MultiViewUpdateListener.a_2, FailableObjDoubleConsumer {
    /**
     * Adds before multiplying: a(1, 2, 3, 4) = (1 + 2) * 3 + 4 = 13, and large values wrap on int
     * overflow.
     */
    public static int a(int baseOffset, int nestedOffset, int innerOffset, int outerOffset) {
        return ((baseOffset + nestedOffset) * innerOffset) + outerOffset;
    }

    /**
     * A null text throws on hashCode; the product wraps silently on overflow.
     */
    public static int c(String text, int baseHash, int nestedHash) {
        return (text.hashCode() + baseHash) * nestedHash;
    }

    /**
     * The animator must produce Float values, and the view's alpha follows each frame's value.
     */
    @Override // com.google.android.material.internal.MultiViewUpdateListener.a_2
    public void b(ValueAnimator animation, View view) {
        view.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
    }

    @Override // org.apache.commons.lang3.function.FailableObjDoubleConsumer
    public void accept(Object obj, double value) {
    }

    /**
     * Leaves the path open after the horizontal extension; d(0, 0, 4, 4, 2) ends at (6,4).
     */
    public static PathBuilder d(float startX, float startY, float endX, float endY, float extraWidth) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(endX, endY);
        builder.horizontalLineToRelative(extraWidth);
        return builder;
    }

    /**
     * Capacity only presizes the buffer and does not limit the result; e(16, "x", 3) gives "x3",
     * and a negative capacity throws.
     */
    public static String e(int capacity, String label, int value) {
        return new StringBuilder(capacity).append(label).append(value).toString();
    }

    /**
     * Mutates the caller's builder in place, so a builder holding "M" ends up holding and
     * returning "M10L" for f(sb, 10, 'L').
     */
    public static String f(StringBuilder sb, int num, char letter) {
        sb.append(num);
        sb.append(letter);
        return sb.toString();
    }

    public static StringBuilder g(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Traces a closed outline; h(0, 0, 4, 3, 0) visits (0,0), (4,0), (4,3), (0,3) and closes back
     * to (0,0).
     */
    public static List h(float startX, float startY, float deltaX, float deltaY, float endX) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(deltaX);
        builder.verticalLineToRelative(deltaY);
        builder.horizontalLineTo(endX);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Mixes absolute vertical lines with one relative horizontal step, then closes the current
     * subpath.
     */
    public static void i(PathBuilder builder, float startY, float deltaX, float endY) {
        builder.verticalLineTo(startY);
        builder.horizontalLineToRelative(deltaX);
        builder.verticalLineTo(endY);
        builder.close();
    }

    /**
     * Closes the current subpath before moving, so the vertical line to y starts a new open
     * subpath at (moveX, moveY).
     */
    public static void j(PathBuilder builder, float x, float moveX, float moveY, float y) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(y);
    }
}
