/*
 * Hilt base for TNStationSearchDistanceFragment, a TNFragment. It lazily creates a
 * FragmentComponentManager, wraps the context and inflater for Hilt, and injects dependencies once
 * when attached. On attach, the wrapper is built first and then
 * injectTNStationSearchDistanceFragment runs on the generated component. getContext, inflation and
 * the view-model factory reuse this setup.
 */
package it.dalrodor.app.ui.fragments;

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

import it.dalrodor.app.app.TNFragment;

public abstract class Hilt_TNStationSearchDistanceFragment extends TNFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once from the base context and kept for the fragment's lifetime; onAttach checks new
   * activities against it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix when the wrapper is created. When true, a cached wrapper is
   * returned even without a base context.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field avoids the lock on later calls, and the inner
    // null test ensures only one manager is ever stored.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Marking injected before the call means every later attach skips injection.
    if (!injected) {
      injected = true;
      ((TNStationSearchDistanceFragment_GeneratedInjector) generatedComponent()).injectTNStationSearchDistanceFragment(UnsafeCasts.<TNStationSearchDistanceFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, getContext returns null as soon as the base context is gone, even if a
    // wrapper was cached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  /**
   * Only the first call does any work. Both the wrapper and the flag are computed from the same
   * base context.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Reattaching to a different activity than the cached wrapper's own activity fails here with
    // the given message.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped for this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view-model creation and keeps the superclass factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
