/*
 * ScrollView that forwards each scroll position change to one optional listener after the
 * framework has handled it.
 */
package eu.zentetix.android.chlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MIAObservableScrollView extends ScrollView {

    /**
     * Only one listener is kept: setting a new one replaces the old one, and null stops
     * forwarding.
     */
    public MIAScrollViewListener scrollViewListener = null;

    public MIAObservableScrollView(Context context) {
        super(context);
    }

    public MIAObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MIAObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollViewListener != null) {
            // l and t are the new horizontal and vertical offsets; oldl and oldt are the previous
            // ones.
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(MIAScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
