/*
 * Forwards a future's outcome: k() runs on success and on failure, and only a failure completes
 * the completer, with the thrown error, after k() returns.
 */
package androidx.camera.core;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class z0_2 implements FutureCallback<Void> {
    public final CallbackToFutureAdapter.Completer a;
    public final ImageCapture b;

    public z0_2(ImageCapture imageCapture, CallbackToFutureAdapter.Completer completer) {
        this.b = imageCapture;
        this.a = completer;
    }

    @Override
    public final void onFailure(Throwable thrown) {
        this.b.k();
        this.a.setException(thrown);
    }

    @Override
    public final void onSuccess(Void ignored) {
        this.b.k();
    }
}
