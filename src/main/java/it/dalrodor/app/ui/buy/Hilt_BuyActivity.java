/*
 * Base for BuyActivity that fills its fields through Hilt. The constructor registers a listener
 * that calls inject once a context is available. inject casts this activity to
 * GeneratedComponentManagerHolder, takes its component as BuyActivity_GeneratedInjector and asks
 * it to inject the activity.
 */
package it.dalrodor.app.ui.buy;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.ui.activity.LanrotorActivity;

public abstract class Hilt_BuyActivity extends LanrotorActivity {
    public boolean injected = false;

    public Hilt_BuyActivity() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public final void onContextAvailable(Context context) {
                Hilt_BuyActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The injected flag turns repeat calls into no-ops, so only the first call reaches the
        // component.
        if (!this.injected) {
            this.injected = true;
            ((BuyActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBuyActivity((BuyActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
