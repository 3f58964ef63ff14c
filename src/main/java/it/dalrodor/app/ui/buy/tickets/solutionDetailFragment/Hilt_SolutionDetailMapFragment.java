/*
 * Connects SolutionDetailMapFragment to Hilt on top of TNFragment. Attaching wraps the host
 * context, a lazily built FragmentComponentManager supplies the component, and that component
 * injects the subclass once. componentContext is shared by getContext and the attach check, while
 * the manager is created under componentLock. The default view-model factory and the layout
 * inflater are replaced by Hilt-aware versions.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment;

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

public abstract class Hilt_SolutionDetailMapFragment extends TNFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Volatile so the unlocked read in componentManager sees a manager fully built by another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initializeComponentContext() {
    // The body runs only once; later attaches keep the first wrapper and the flag read with it.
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
      // Double-checked: the outer test avoids locking after creation, and the inner one stops two
      // racing threads from creating two managers.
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
    // Example: once detached, super.getContext() is null, so this returns null unless the fix is
    // disabled, in which case the earlier wrapper is returned. Before the first attach the flag is
    // still false, so null is returned.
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
    // A reattach must resolve to the same activity as the stored wrapper; otherwise this check
    // fails instead of reusing a wrapper bound to another activity.
    Preconditions.checkState(wrappedContext == null ||  FragmentComponentManager.findActivity(wrappedContext) ==
        activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
@CallSuper
  public void onAttach(Context context) {
    // The super call can reach onAttach(Activity), which already injects; the injected flag keeps
    // the call below from injecting again.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Set before the call, so re-entry is a no-op and a failed injection is not retried.
      injected = true;
      ((SolutionDetailMapFragment_GeneratedInjector) this.generatedComponent()).injectSolutionDetailMapFragment(UnsafeCasts.<SolutionDetailMapFragment>unsafeCast(this));
    }
  }

  @Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build view models for this fragment, with the default factory passed in for Hilt
    // to delegate to.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned around a fresh component-aware wrapper, so inflated views see the
    // fragment's component context.
    return localInflater.cloneInContext( FragmentComponentManager.createContextWrapper(localInflater,  this));
  }
}
