/*
 * Returns a zero Dp spacing for any vertical arrangement, ignoring the argument; b delegates to a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Dp;

public final class g_2 {
    public static float a(Arrangement.Vertical vertical) {
        return Dp.constructor_impl(0);
    }

    public static float b(Arrangement.Vertical vertical) {
        return a(vertical);
    }
}
