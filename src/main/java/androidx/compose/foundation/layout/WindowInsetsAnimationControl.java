/*
 * Starts caller-controlled insets animation for the given inset types on a WindowInsetsController,
 * passing a cancellation signal and listener through.
 */
package androidx.compose.foundation.layout;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class WindowInsetsAnimationControl {
    public static void controlWindowInsetsAnimation(WindowInsetsController windowInsetsController, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // -1 marks no predetermined duration, and the null interpolator applies none, leaving
        // progress entirely to whoever drives the controller.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }
}
