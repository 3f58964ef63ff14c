/*
 * Returns a zero Dp spacing for any arrangement that is both horizontal and vertical; the argument
 * is unused, and b delegates to a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Dp;

public final class f_2 {
    public static float a(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return Dp.constructor_impl(0);
    }

    public static float b(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return a(horizontalOrVertical);
    }
}
