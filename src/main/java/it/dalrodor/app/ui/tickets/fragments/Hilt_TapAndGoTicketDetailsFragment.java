/*
 * Base class that connects TapAndGoTicketDetailsFragment, a plain AndroidX Fragment, to Hilt. One
 * FragmentComponentManager is created lazily under a lock and supplies the component. On either
 * onAttach overload the fragment first builds a context wrapper around the platform context, then
 * runs inject(), which casts the component to TapAndGoTicketDetailsFragment_GeneratedInjector and
 * passes this fragment in. getContext, the layout inflater and the default ViewModel factory are
 * all wrapped so that code going through them reaches the fragment component.
 */
package it.dalrodor.app.ui.tickets.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment that inherits from {@link androidx.fragment.app.Fragment} but is hilt-android
 * compatible.
 */
public abstract class Hilt_TapAndGoTicketDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Made on first use while attached, then reused for the rest of the instance's life.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read once, with the wrapper. It decides whether getContext still returns the wrapper after
   * detach.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile, so a manager written inside the lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Ensures that members are injected only once per instance, although both onAttach overloads
   * call inject().
   */
  public boolean injected = false;

  /**
   * Private here, unlike in Hilt_MyTripsFragment, because nothing shown extends this class.
   */
  private void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // When detached and the flag is false (the default), getContext returns null rather than a
    // wrapper over a null context.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return this.contextWrapper;
  }

  @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override // androidx.fragment.app.Fragment
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The check passes on first attach, when no wrapper exists, or when reattached to the same
    // activity. It fails otherwise, which blocks retained-fragment reuse.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater uses a new wrapper on every call, so inflated views can look up this
    // fragment's component.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first creation, callers skip the lock. The inner check
    // stops two racing threads from each creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from the Fragment class is passed in and kept as the fallback for
    // non-Hilt ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (this.injected) {
      return;
    }
    // The flag is set before calling the component, so a re-entrant inject() during injection is
    // ignored.
    this.injected = true;
    ((TapAndGoTicketDetailsFragment_GeneratedInjector) generatedComponent()).injectTapAndGoTicketDetailsFragment((TapAndGoTicketDetailsFragment) UnsafeCasts.unsafeCast(this));
  }
}
