/*
 * Runnable that picks one of three tasks by the code a, with b as the target. Code 0 releases an
 * image-processing owner's resources under its lock. Code 1 calls a static helper on a text input
 * service. Any other code runs a SearchBar load animation: it notifies load callbacks, fades in
 * the text and secondary action, and fades the center view in and out.
 */
package androidx.camera.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.compose.ui.text.input.TextInputServiceAndroid;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.search.SearchBar;

import java.util.Iterator;

import app.callbacks.MultiCallbackWrapper;

public final class s1_2 implements Runnable {
    public final int a;
    public final Object b;

    public s1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                u1_2 owner = (u1_2) obj;
                synchronized (owner.l) {
                    // The m flag makes this idempotent: a second run sees m true and skips, so n,
                    // o and s are closed or released at most once.
                    if (!owner.m) {
                        owner.n.close();
                        owner.o.release();
                        owner.s.close();
                        owner.m = true;
                    }
                }
                return;
            case 1:
                TextInputServiceAndroid.a((TextInputServiceAndroid) obj);
                return;
            default:
                SearchBar searchBar = (SearchBar) obj;
                com.google.android.material.search.k animationHelper = searchBar.a0;
                // Each registered load callback hears of the start before any animator is built.
                Iterator it = animationHelper.a.iterator();
                while (it.hasNext()) {
                    ((SearchBar.OnLoadAnimationCallback) it.next()).onAnimationStart();
                }
                View textView = searchBar.getTextView();
                View centerView = searchBar.getCenterView();
                View secondaryActionMenuItemView = ToolbarUtils.getSecondaryActionMenuItemView(searchBar);
                AnimatorSet animatorSet = new AnimatorSet();
                // The text fades in over 250 ms after a 250 ms set delay, so it is fully opaque
                // 500 ms after the set starts.
                animatorSet.setStartDelay(250);
                ValueAnimator textAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                textAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(textView));
                textAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                textAnimator.setDuration(250);
                animatorSet.play(textAnimator);
                // The secondary action item may be absent; it is animated and hidden only when
                // present.
                if (secondaryActionMenuItemView != null) {
                    ValueAnimator secondaryActionAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                    secondaryActionAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(secondaryActionMenuItemView));
                    secondaryActionAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    secondaryActionAnimator.setDuration(250);
                    animatorSet.play(secondaryActionAnimator);
                }
                animatorSet.addListener(new com.google.android.material.search.e(animationHelper));
                // The helper keeps the set in d so other helper code can reach it.
                animationHelper.d = animatorSet;
                // Alphas go to 0 now so the views don't flash at full opacity during the start
                // delay.
                textView.setAlpha(0.0f);
                if (secondaryActionMenuItemView != null) {
                    secondaryActionMenuItemView.setAlpha(0.0f);
                }
                // An AnimatableView center gets the set wrapped in a callback and runs its own
                // animation. A plain center view gets the fade sequence below. With no center
                // view, the set starts at once.
                if (centerView instanceof AnimatableView) {
                    ((AnimatableView) centerView).startAnimation(new MultiCallbackWrapper(animatorSet));
                } else if (centerView != null) {
                    centerView.setAlpha(0.0f);
                    centerView.setVisibility(0);
                    ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                    fadeInAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView));
                    fadeInAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    // With h true, the fade-in waits 500 ms and ends at 750 ms. The sequential
                    // fade-out then waits 750 ms and ends at 1750 ms. With h false, the fade-in is
                    // instant and the fade-out runs from 750 to 1000 ms.
                    fadeInAnimator.setDuration(animationHelper.h ? 250 : 0);
                    fadeInAnimator.setStartDelay(animationHelper.h ? 500 : 0);
                    ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
                    fadeOutAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView));
                    fadeOutAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    fadeOutAnimator.setDuration(250);
                    fadeOutAnimator.setStartDelay(750);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playSequentially(new Animator[]{fadeInAnimator, fadeOutAnimator});
                    animationHelper.e = animatorSet2;
                    // animatorSet is not started in this branch; it is handed to this listener
                    // with the center view.
                    animatorSet2.addListener(new com.google.android.material.search.f_2(centerView, animatorSet));
                    animationHelper.e.start();
                } else {
                    animatorSet.start();
                }
                return;
        }
    }
}
