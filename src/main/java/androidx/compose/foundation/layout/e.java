/*
 * Returns a zero-width Dp spacing for any horizontal arrangement, ignoring the argument; b just
 * delegates to a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Dp;

public final class e {
    public static float a(Arrangement.Horizontal horizontal) {
        return Dp.constructor_impl(0);
    }

    public static float b(Arrangement.Horizontal horizontal) {
        return a(horizontal);
    }
}
