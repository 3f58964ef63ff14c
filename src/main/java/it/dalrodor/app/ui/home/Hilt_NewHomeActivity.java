/*
 * Base activity that gives NewHomeActivity field injection as soon as a context is available. The
 * constructor registers a context-available listener, and that listener calls inject. inject casts
 * this activity to a component holder, takes its component as NewHomeActivity_GeneratedInjector
 * and hands the instance over.
 */
package it.dalrodor.app.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.ui.activity.LanrotorActivity;

public abstract class Hilt_NewHomeActivity extends LanrotorActivity {
   public boolean injected = false;

   public Hilt_NewHomeActivity() {
      this._initHiltInternal();
   }

   public final void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_NewHomeActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      // The flag is set before injecting, so a second context-available callback returns at once
      // and fields are injected only once.
      if (!this.injected) {
         this.injected = true;
         ((NewHomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
               .generatedComponent()).injectNewHomeActivity((NewHomeActivity) UnsafeCasts.unsafeCast(this));
      }
   }
}
