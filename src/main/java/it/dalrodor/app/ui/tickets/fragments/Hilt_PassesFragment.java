/*
 * Adds Hilt injection for PassesFragment on top of MyTripsFragment. The fields suffixed 3 are
 * private to this level and separate from the inherited ones. Attach builds the wrapper once and
 * then runs inject(), which overrides the inherited one. It takes the component that the
 * superclass holds and passes this fragment to PassesFragment_GeneratedInjector. The context and
 * inflater wrappers let callers and inflated views reach the fragment component.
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
public abstract class Hilt_PassesFragment extends MyTripsFragment {
  public ContextWrapper contextWrapper3;

  public boolean contextFixDisabled3;

  /**
   * Flipped on the first inject() call, so any later call from either onAttach overload or from
   * the superclass returns at once.
   */
  public boolean injected3 = false;

  // Kept apart from the superclass's final initializeComponentContext()
  private void initializeOwnComponentContext() {
    // Creation and the flag read happen together and only once. A later attach keeps the first
    // wrapper, which is why onAttach(Activity) checks it against the new activity.
    if (this.contextWrapper3 == null) {
      this.contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // A detached fragment returns null unless the flag was read as true, in which case the wrapper
    // cached at first attach is still returned.
    if (super.getContext() == null && !this.contextFixDisabled3) {
      return null;
    }
    initializeOwnComponentContext();
    return this.contextWrapper3;
  }

  @Override // androidx.fragment.app.Fragment
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper3;
    // Throws when the cached wrapper belongs to a different activity, which happens if a retained
    // fragment is attached again elsewhere.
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
    // Each call clones the inflater with a fresh wrapper, so views inflated by this fragment
    // resolve this fragment's component.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public void inject() {
    if (this.injected3) {
      return;
    }
    // Marked before the injector call, so nested calls to inject() during injection exit early.
    this.injected3 = true;
    ((PassesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPassesFragment((PassesFragment) UnsafeCasts.unsafeCast(this));
  }
}
