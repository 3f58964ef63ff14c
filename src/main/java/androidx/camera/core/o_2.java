/*
 * Static capability checks on a camera that all return false, whatever camera info or
 * focus-metering action is passed in.
 */
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public final class o_2 {
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static boolean b(CameraInfo cameraInfo) {
        return false;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static boolean c(CameraInfo cameraInfo) {
        return false;
    }

    public static boolean a(CameraInfo cameraInfo, @NonNull FocusMeteringAction focusMeteringAction) {
        return false;
    }
}
