/*
 * Shows a row of up to four step markers inflated from one layout. setMaxProgress decides how many
 * markers are visible, and setProgress decides how many are drawn at full opacity, with the rest
 * at the inactive alpha. Both methods reach their child views through getCachedView, which fills a
 * per-view map on the first lookup so that later calls skip findViewById. The two setters do not
 * depend on each other and can be called in either order.
 */
package it.dalrodor.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An extended frame layout which contains all the views for the steps indicator
 */
public final class StepView extends FrameLayout {

    /**
     * Maps a resource id to its child view and is created on the first lookup. A null result is
     * stored but reads as absent, so an id missing from the layout is searched again on each call.
     */
    private HashMap viewCache;
    /**
     * Opacity given to steps not yet reached. It is fixed at 0.2 and exposed through getALPHA.
     */
    private final float inactiveAlpha;

    public StepView(Context context) {
        // Mask 6 sets bits 0x2 and 0x4, so the five-argument constructor replaces the attribute
        // set with null and the style with 0.
        this(context, null, 0, 6, null);
    }

    public StepView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 0x4, so the given attribute set is kept and the style defaults to
        // 0.
        this(context, attributeSet, 0, 4, null);
    }

    public StepView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context,
                attributeSet,
                defStyleAttr);
        this.inactiveAlpha = 0.2F;
        // Inflates the step layout as children of this view. Every id used below must exist in it,
        // because getCachedView searches within this view.
        inflate(context, R.layout.include__step, this);
    }

    public StepView(Context paramContext, AttributeSet paramAttributeSet, int paramInt,
                    int paramInt2, DefaultConstructorMarker paramTNFirstLaunchActivity) {
        // Each set mask bit discards the matching argument: 0x2 replaces the attribute set with
        // null, and 0x4 replaces defStyleAttr with 0.
        this(paramContext, (paramInt2 & 0x2) != 0 ? null : paramAttributeSet,
                (paramInt2 & 0x4) != 0 ? 0 : paramInt);
    }

    /**
     * Asks findViewById only when the cache holds no non-null entry for resId. The int key is
     * boxed to Integer for both get and put, so the two calls use equal keys.
     */
    private View getCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View currView = (View) viewCache.get(resId);
        if (currView == null) {
            currView = findViewById(resId);
            viewCache.put(resId, currView);
        }
        return currView;
    }

    public final float getALPHA() {
        return this.inactiveAlpha;
    }

    public final void setMaxProgress(int maxProgress) {
        // Each threshold shows one more step. For example, maxProgress 2 makes steps 1 and 2
        // visible, and any value above 4 still shows only the four steps.
        if (maxProgress > 0) {
            FrameLayout firstStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_1);
            firstStepLayout.setVisibility(View.VISIBLE);
        }

        if (maxProgress > 1) {
            FrameLayout secondStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_2);
            secondStepLayout.setVisibility(View.VISIBLE);
        }

        if (maxProgress > 2) {
            FrameLayout thirdStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_3);
            thirdStepLayout.setVisibility(View.VISIBLE);
        }

        if (maxProgress > 3) {
            FrameLayout fourthStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_4);
            fourthStepLayout.setVisibility(View.VISIBLE);
        }

        // This group hides the steps past the maximum with INVISIBLE, so they keep their space in
        // the layout. With maxProgress 2, steps 3 and 4 are hidden, and zero or less hides all
        // four.
        if (maxProgress < 4) {
            FrameLayout fourthStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_4);
            fourthStepLayout.setVisibility(View.INVISIBLE);
        }
        if (maxProgress < 3) {
            FrameLayout thirdStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_3);
            thirdStepLayout.setVisibility(View.INVISIBLE);
        }
        if (maxProgress < 2) {
            FrameLayout secondStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_2);
            secondStepLayout.setVisibility(View.INVISIBLE);
        }
        if (maxProgress <= 0) {
            FrameLayout firstStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_1);
            firstStepLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set the current Alpha to the current step views
     * @param progress The current step
     */
    public final void setProgress(int progress) {
        // Steps up to progress get full opacity and later ones get the inactive alpha. For
        // example, progress 2 lights the first step bar and step 2, and dims steps 3 and 4 to 0.2.
        if (progress > 0) {
            View firstStepView = this.getCachedView(R.id.step_bar_1);
            firstStepView.setAlpha(1.0F);
        }

        if (progress > 1) {
            FrameLayout secondStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_2);
            secondStepLayout.setAlpha(1.0F);
        }

        if (progress > 2) {
            FrameLayout thirdStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_3);
            thirdStepLayout.setAlpha(1.0F);
        }

        if (progress > 3) {
            FrameLayout fourthStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_4);
            fourthStepLayout.setAlpha(1.0F);
        }

        // Steps 2 to 4 each fall into exactly one of their two branches, so their alpha is
        // rewritten on every call whatever it was before.
        if (progress < 4) {
            FrameLayout fourthStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_4);
            fourthStepLayout.setAlpha(this.inactiveAlpha);
        }
        if (progress < 3) {
            FrameLayout thirdStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_3);
            thirdStepLayout.setAlpha(this.inactiveAlpha);
        }
        if (progress < 2) {
            FrameLayout secondStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_2);
            secondStepLayout.setAlpha(this.inactiveAlpha);
        }
        if (progress <= 0) {
            FrameLayout firstStepLayout = (FrameLayout)this.getCachedView(R.id.fl__step_1);
            firstStepLayout.setAlpha(this.inactiveAlpha);
        }
    }

}
