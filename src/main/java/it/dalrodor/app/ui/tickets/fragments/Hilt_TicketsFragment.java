/*
 * Adds Hilt injection for TicketsFragment on top of MyTripsFragment. It uses its own fields,
 * suffixed 4, beside those it inherits. Both onAttach overloads create the wrapper once and then
 * call inject(), which overrides the inherited one. That inject() resolves the component through
 * the superclass holder and passes this fragment to TicketsFragment_GeneratedInjector. Context and
 * inflater wrappers let views and context users reach the fragment component.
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
public abstract class Hilt_TicketsFragment extends MyTripsFragment {
  public ContextWrapper contextWrapper4;

  public boolean contextFixDisabled4;

  /**
   * Becomes true on the first inject() call; every later call, from either onAttach or inherited
   * code, returns immediately.
   */
  public boolean injected4 = false;

  // Kept apart from the superclass's final initializeComponentContext()
  private void initializeOwnComponentContext() {
    // The null check makes creation happen once. The flag is read only here, so it always matches
    // the wrapper it was read with.
    if (this.contextWrapper4 == null) {
      this.contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // When detached with the flag false, the result is null. With it true, the wrapper from the
    // first attach is still returned.
    if (super.getContext() == null && !this.contextFixDisabled4) {
      return null;
    }
    initializeOwnComponentContext();
    return this.contextWrapper4;
  }

  @Override // androidx.fragment.app.Fragment
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper4;
    // Rejects a second attach to a different activity when a wrapper already exists, as with a
    // retained fragment.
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
    // Builds a new wrapper per call, so every inflated view hierarchy resolves this fragment's
    // component.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public void inject() {
    if (this.injected4) {
      return;
    }
    // Set before the injector runs, so re-entrant calls cannot inject twice.
    this.injected4 = true;
    ((TicketsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTicketsFragment((TicketsFragment) UnsafeCasts.unsafeCast(this));
  }
}
