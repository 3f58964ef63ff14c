/*
 * Forwards each available image to the owner's b method while holding the owner's lock l.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class r1_2 implements ImageReaderProxy.OnImageAvailableListener {
    public final u1_2 a;

    public r1_2(u1_2 owner) {
        this.a = owner;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        u1_2 owner = this.a;
        // Locking l serialises image handling with the close path in s1_2, which takes the same
        // lock.
        synchronized (owner.l) {
            owner.b(imageReaderProxy);
        }
    }
}
