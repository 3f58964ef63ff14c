/*
 * Guards a once-only flag with the instance monitor, so concurrent callers cannot both reach
 * super.close.
 */
package androidx.camera.core;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;

/** Closes the wrapped image at most once. */
@RequiresApi(21)
public final class z1_2 extends ForwardingImageProxy {
    @GuardedBy("this")
    public boolean c = false;

    public z1_2(ImageProxy imageProxy) {
        super(imageProxy);
    }

    @Override
    public final synchronized void close() {
        if (!this.c) {
            this.c = true;
            super.close();
        }
    }
}
