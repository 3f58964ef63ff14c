package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class y_2 {
    /**
     * Rotation about the Z axis, in degrees.
     */
    public static void d(RenderNode renderNode, float rotation) {
        renderNode.setRotationZ(rotation);
    }
}
