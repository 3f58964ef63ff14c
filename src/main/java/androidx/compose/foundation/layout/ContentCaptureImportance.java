/*
 * Static helper that sets a view's content capture importance mode.
 */
package androidx.compose.foundation.layout;

import android.view.View;

public final class ContentCaptureImportance {
    public static void setImportantForContentCapture(int mode, View view) {
        view.setImportantForContentCapture(mode);
    }
}
