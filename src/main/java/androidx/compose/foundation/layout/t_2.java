/*
 * Extends LayoutModifier with two abstract members that implementors must supply: one returning a
 * boolean, and one that takes a measure scope, a measurable and packed long constraints and
 * returns a long.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;

import org.jetbrains.annotations.NotNull;

public interface t_2 extends LayoutModifier {
    boolean b();

    long a(@NotNull MeasureScope measureScope, @NotNull Measurable measurable, long constraints);
}
