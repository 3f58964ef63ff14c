/*
 * Adds Hilt injection for CarnetsFragment on top of MyTripsFragment. It keeps its own context
 * wrapper, fix flag and injected flag, separate from the ones it inherits. On attach it builds a
 * wrapper bound to this fragment once and then calls inject(), which looks up the component
 * inherited from the superclass and hands this fragment to it as a CarnetsFragment. getContext and
 * onGetLayoutInflater return wrappers around the platform context, so that views and lookups made
 * through them can reach the fragment component.
 */
package it.dalrodor.app.ui.tickets.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment that inherits from {@link androidx.fragment.app.Fragment} but is hilt-android
 * compatible.
 */
public abstract class Hilt_CarnetsFragment extends MyTripsFragment {
  public ContextWrapper contextWrapper2;

  public boolean contextFixDisabled2;

  /**
   * Set on the first inject() call, so later calls from either onAttach overload or from inherited
   * code return early.
   */
  public boolean injected2 = false;

  // Kept apart from the superclass's final initializeComponentContext()
  private void initializeOwnComponentContext() {
    // The wrapper is built only once. The fix flag is read only at that moment, so both fields
    // always describe the same attach.
    if (this.contextWrapper2 == null) {
      this.contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // Before attach, or after detach with the flag false, the platform context is null and so is
    // the result. With the flag true, the cached wrapper from the first attach is returned
    // instead.
    if (super.getContext() == null && !this.contextFixDisabled2) {
      return null;
    }
    initializeOwnComponentContext();
    return this.contextWrapper2;
  }

  @Override // androidx.fragment.app.Fragment
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper2;
    // Fails when a wrapper already exists for a different activity, as happens when a retained
    // fragment is attached to a new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeOwnComponentContext();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeOwnComponentContext();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // A new wrapper is made on each call, so inflated views get a context that can find this
    // fragment's component.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public void inject() {
    if (this.injected2) {
      return;
    }
    // The flag is set before the component call, so a call that re-enters inject() during
    // injection does nothing.
    this.injected2 = true;
    ((CarnetsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCarnetsFragment((CarnetsFragment) UnsafeCasts.unsafeCast(this));
  }
}
