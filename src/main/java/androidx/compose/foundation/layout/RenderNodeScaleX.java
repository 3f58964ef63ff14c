/*
 * Static helper that forwards a horizontal scale factor to a RenderNode.
 */
package androidx.compose.foundation.layout;

import android.graphics.RenderNode;

public final class RenderNodeScaleX {
    public static void setScaleX(RenderNode renderNode, float scale) {
        renderNode.setScaleX(scale);
    }
}
