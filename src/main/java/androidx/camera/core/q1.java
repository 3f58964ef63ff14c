/*
 * Capture callback subclass that overrides nothing, so it keeps inherited behavior.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CameraCaptureCallback;

public final class q1 extends CameraCaptureCallback {
}
