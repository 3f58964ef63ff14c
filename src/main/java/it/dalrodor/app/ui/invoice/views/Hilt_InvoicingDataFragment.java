/*
 * Base class for InvoicingDataFragment that hooks dependency injection into the fragment lifecycle
 * on top of TNFragment. On attach it first builds a wrapped context through
 * initializeComponentContext, then calls inject. inject asks the lazily created
 * FragmentComponentManager for its component and fills the fragment's fields at most once per
 * instance. getContext, onGetLayoutInflater and the default view model factory hand out wrappers,
 * so code inside the fragment reaches the same component.
 */
package it.dalrodor.app.ui.invoice.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.app.TNFragment;

public abstract class Hilt_InvoicingDataFragment extends TNFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call and then reused; onAttach(Activity) checks it
   * against each later attach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the base context at the same moment contextWrapper is built, so it stays false until
   * the first initialization.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so the unsynchronized first null check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so a second onAttach does not overwrite fields that were already injected.
   */
  public boolean injected = false;

  public Hilt_InvoicingDataFragment() {
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Mirrors Fragment.getContext by returning null while detached. Because the flag is only set
    // during initialization, the flag-true branch is reached only after a wrapper exists, and it
    // then returns that earlier wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // Super runs first so super.getContext() is non-null when the wrapper is created from it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Captured before initializeComponentContext, so an attach to a second, different activity
    // fails the state check instead of silently keeping the first wrapper.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Flag is set before the component call, so a re-entrant inject during injection does
      // nothing.
      injected = true;
      ((InvoicingDataFragment_GeneratedInjector) generatedComponent()).injectInvoicingDataFragment(UnsafeCasts.<InvoicingDataFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment, so they can look up the fragment's
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is passed in as the fallback the wrapping factory builds on.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
