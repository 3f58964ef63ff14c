/*
 * Base class for CrowdingBottomSheetFragment that adds dependency injection to a
 * BottomSheetDialogFragment. Attaching builds a wrapped context once and then injects fields at
 * most once through the lazily created FragmentComponentManager. The wrapped context is what
 * getContext returns and what the inflater is cloned with. The default view model factory is
 * wrapped as well, so everything the sheet creates can reach its component.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CrowdingBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the wrapper built from the base context; it stays non-null once set, even after the
   * fragment detaches.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set only inside initializeComponentContext, alongside contextWrapper, so it is false before
   * the first attach.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so a thread that reads it outside the lock never sees a partly constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a repeat injection when onAttach runs more than once for the same instance.
   */
  public boolean injected = false;

  public Hilt_CrowdingBottomSheetFragment() {
    super();
  }

  public Hilt_CrowdingBottomSheetFragment(int contentLayoutId) {
    // Passes the layout id through to the superclass constructor; injection is unaffected by which
    // constructor is used.
    super(contentLayoutId);
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    // Only the first call does work; later calls, including those from getContext, keep the
    // existing wrapper and flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag still false, a detached fragment returns null. After initialization, a set
    // flag makes it return the stored wrapper instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // Super is called first so super.getContext() is available when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Read before initialization, so a reattach to another activity trips the check rather than
    // reusing a wrapper that points at the old one.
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
      // Marking injected before the call means a nested inject call returns at once.
      injected = true;
      ((CrowdingBottomSheetFragment_GeneratedInjector) generatedComponent()).injectCrowdingBottomSheetFragment(UnsafeCasts.<CrowdingBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps in a context that leads back to this
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's default factory is kept as the fallback inside the returned factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is skipped once the manager exists, and the inner check
    // keeps a second creation from happening.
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
