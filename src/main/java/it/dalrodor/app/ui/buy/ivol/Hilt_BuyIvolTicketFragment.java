/*
 * Adds Hilt dependency injection to a fragment built on ProductFragment. The first attach stores a
 * context wrapper tied to this fragment. The lazily built, cached fragment component then injects
 * the BuyIvolTicketFragment subclass once. getContext, the layout inflater and the view-model
 * factory depend on that wrapper or component, so injected fields are usable only after attach.
 */
package it.dalrodor.app.ui.buy.ivol;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import it.lanrotor.stibm.ProductFragment;

public abstract class Hilt_BuyIvolTicketFragment extends ProductFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContextWrapper;

  public boolean fragmentGetContextFixDisabled;

  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  /**
   * Only attach and getContext call this private method. The first call fixes both the wrapper and
   * the flag for the life of the instance.
   */
  private void initializeComponentContext() {
    if (this.componentContextWrapper == null) {
      this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the underlying context is null, as before attach. If the flag read at
    // first attach turned the check off, the stored wrapper is returned.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
      return null;
    }
    this.initializeComponentContext();
    return this.componentContextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContextWrapper;
    // Throws IllegalStateException if an earlier wrapper was built for a different activity. That
    // happens when this instance outlives its activity and is attached again.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.cachedComponentManager == null) {
      synchronized (this.componentManagerLock) {
        // Checked again under the lock so only the first thread builds the manager. The volatile
        // field makes that manager visible to the other threads.
        if (this.cachedComponentManager == null) {
          this.cachedComponentManager = this.createComponentManager();
        }
      }
    }
    return this.cachedComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed along so Hilt can serve view models through this fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!this.injected) {
      // Set before injecting, since one attach can pass through both onAttach overloads.
      this.injected = true;
      ((BuyIvolTicketFragment_GeneratedInjector) this.generatedComponent()).injectBuyIvolTicketFragment(UnsafeCasts.<BuyIvolTicketFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
