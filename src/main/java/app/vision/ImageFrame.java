/*
 * Wraps one android.media.Image in an immutable holder object.
 */
package app.vision;

import android.media.Image;

public final class ImageFrame {

    public final Image image;

    public ImageFrame(Image image) {
        this.image = image;
    }
}
