/*
 * Base class for CrowdingStatusConfirmFragment that adds dependency injection to a plain androidx
 * Fragment. Each attach builds a wrapped context once, if it is still missing, and then calls
 * inject. inject fills the fragment's fields at most once, using the component from a lazily
 * created FragmentComponentManager. getContext, the layout inflater and the default view model
 * factory all expose wrappers tied to that component.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CrowdingStatusConfirmFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the base context; later attaches compare against it and do not replace it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Assigned together with contextWrapper, so before the first initialization it is false and
   * getContext returns null when detached.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so the double-checked read in componentManager never sees a partly built object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps inject from running the injector twice when both onAttach overloads fire for one attach.
   */
  public boolean injected = false;

  public Hilt_CrowdingStatusConfirmFragment() {
    super();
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
    // Guarded so repeated calls from getContext and onAttach keep the first wrapper and flag
    // values.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag was set during initialization, in which case the
    // stored wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // Super runs before initialization so the base context the wrapper is built from is already
    // set.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Captured before initialization so the check compares against the earlier attach, failing
    // when the activity differs.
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
      // Set before the injector call, so a nested call to inject does nothing.
      injected = true;
      ((CrowdingStatusConfirmFragment_GeneratedInjector) generatedComponent()).injectCrowdingStatusConfirmFragment(UnsafeCasts.<CrowdingStatusConfirmFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the clone get a context that resolves to this fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's default factory is kept as the base of the returned factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the manager is null, and the inner check makes sure only one
    // manager is ever stored.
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
