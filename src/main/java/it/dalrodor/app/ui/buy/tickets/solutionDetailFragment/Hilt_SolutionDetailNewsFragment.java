/*
 * Connects SolutionDetailNewsFragment to Hilt on top of Fragment. On attach it wraps the host
 * context, lazily creates a FragmentComponentManager, and has the component inject the subclass
 * once. The wrapper is reused by getContext and checked against the activity on reattach, while
 * the manager is created under componentLock. The view-model factory and layout inflater are
 * replaced by Hilt-aware ones.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment;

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

public abstract class Hilt_SolutionDetailNewsFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Volatile so that a manager created under the lock by one thread is seen fully built by the
   * unlocked check on another.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the fix flag; both are kept afterwards.
    if (componentContext == null) {
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
public final FragmentComponentManager componentManager() {
      // The second null check inside the lock stops two threads that passed the first check from
      // both creating a manager.
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
  }

  @Override
  public Context getContext() {
    // Example: after detach the base context is null. With the fix enabled this returns null, and
    // with it disabled it still returns the old wrapper. With no attach yet, the flag is false and
    // null is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
@CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentContext;
    // The stored wrapper must map back to the activity now attaching; a different activity makes
    // this check fail.
    Preconditions.checkState(wrappedContext == null ||  FragmentComponentManager.findActivity(wrappedContext) ==
        activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
@CallSuper
  public void onAttach(Context context) {
    // When the host has an activity, the super call runs onAttach(Activity) first, which injects;
    // the flag below makes this inject a no-op.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Set first, so a nested call during injection does nothing and a throwing injection is not
      // attempted again.
      injected = true;
      ((SolutionDetailNewsFragment_GeneratedInjector) this.generatedComponent()).injectSolutionDetailNewsFragment(UnsafeCasts.<SolutionDetailNewsFragment>unsafeCast(this));
    }
  }

  @Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply view models for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware wrapper so views inflated for this fragment use
    // that context.
    return localInflater.cloneInContext( FragmentComponentManager.createContextWrapper(localInflater,  this));
  }
}
