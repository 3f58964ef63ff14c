/*
 * Base class for MyTripsFragment that connects a plain AndroidX Fragment to Hilt.
 * componentManager() lazily creates one FragmentComponentManager per fragment, and
 * generatedComponent() reads the component through it. Each onAttach overload first builds a
 * context wrapper around the platform context, then calls inject(), which casts the component to
 * MyTripsFragment_GeneratedInjector and passes this fragment to it. getContext and
 * onGetLayoutInflater hand out wrappers so that code using them reaches the fragment component.
 * The default ViewModel factory is wrapped so that Hilt ViewModels can be created.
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
public abstract class Hilt_MyTripsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Cached wrapper around the platform context. It stays null until the first attach or the first
   * getContext call made while attached.
   */
  public ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper. When true, getContext keeps returning the cached wrapper
   * even after the platform context goes null.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked creation in componentManager() publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject() so the members are set only once per instance, even though both onAttach
   * overloads call it.
   */
  public boolean injected = false;

  /**
   * Final, so subclasses that need the same step keep their own private copy with separate fields.
   */
  public final void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // With the flag false (the default), a null platform context yields null. A detached fragment
    // therefore reports no context.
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
    // Fails if a wrapper was already made for another activity; this catches retained fragments
    // being attached again.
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
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
  public final FragmentComponentManager componentManager() {
    // Double-checked: the unsynchronised read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from creating two managers.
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
    // Wraps the default factory from the Fragment class rather than replacing it. Hilt ViewModels
    // are served alongside those that factory already supports.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (this.injected) {
      return;
    }
    // Setting the flag first makes a re-entrant call return early instead of injecting twice.
    this.injected = true;
    ((MyTripsFragment_GeneratedInjector) generatedComponent()).injectMyTripsFragment((MyTripsFragment) UnsafeCasts.unsafeCast(this));
  }
}
