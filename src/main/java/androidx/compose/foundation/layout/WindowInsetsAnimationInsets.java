/*
 * Static helper that applies insets to an insets animation controller.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

public final class WindowInsetsAnimationInsets {
    public static void setInsetsAtFullAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha is fixed at fully opaque (1.0) and the reported progress fraction at 0.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }
}
