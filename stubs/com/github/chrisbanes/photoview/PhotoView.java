// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, served only by JitPack): the
// app's layouts inflate it and the code uses it as an ImageView, so it is an AppCompatImageView without the
// pinch-zoom handling.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Lacks the library's setScale, setZoomable and photo tap listeners.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
