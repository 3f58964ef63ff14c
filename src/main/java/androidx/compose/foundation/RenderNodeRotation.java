/*
 * Static helper that hands a Z-axis rotation value straight to a platform RenderNode.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class RenderNodeRotation {
    public static void setRotationZ(RenderNode renderNode, float rotation) {
        renderNode.setRotationZ(rotation);
    }
}
