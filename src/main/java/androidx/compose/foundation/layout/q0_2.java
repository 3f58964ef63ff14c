package androidx.compose.foundation.layout;

import android.view.View;

public final class q0_2 {
    public static void b(int mode, View view) {
        // mode must be one of the View content-capture importance constants.
        view.setImportantForContentCapture(mode);
    }
}
