/*
 * Connects SolutionDetailStopsFragment to Hilt on top of TNFragment. Attaching wraps the host
 * context, a FragmentComponentManager is created on first use, and its component injects the
 * subclass once. getContext and the reattach check share the wrapper, and manager creation is
 * serialized by componentLock. The view-model factory and the layout inflater are also routed
 * through Hilt-aware wrappers.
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

public abstract class Hilt_SolutionDetailStopsFragment extends TNFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Volatile, so the lock-free read in componentManager never sees a partially constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initializeComponentContext() {
    // Guarded by the null check, so the wrapper and the fix flag are set once and kept for later
    // attaches.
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
      // Double-checked locking: one lock acquisition at most per racing thread, and exactly one
      // manager is stored.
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
    // Example: a detached fragment has a null base context, so this returns null when the fix is
    // enabled but returns the earlier wrapper when it is disabled. Before any attach the flag
    // defaults to false, so null is returned.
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
    // A later attach must resolve to the same activity as the existing wrapper, or this check
    // fails.
    Preconditions.checkState(wrappedContext == null ||  FragmentComponentManager.findActivity(wrappedContext) ==
        activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
@CallSuper
  public void onAttach(Context context) {
    // The super call may already run onAttach(Activity) and inject; the flag makes the inject
    // below do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so re-entrant calls return at once and an exception does
      // not lead to a retry.
      injected = true;
      ((SolutionDetailStopsFragment_GeneratedInjector) this.generatedComponent()).injectSolutionDetailStopsFragment(UnsafeCasts.<SolutionDetailStopsFragment>unsafeCast(this));
    }
  }

  @Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to Hilt's factory so view models for this fragment can use Hilt
    // bindings.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater bound to a component-aware wrapper, so inflated views use
    // that context.
    return localInflater.cloneInContext( FragmentComponentManager.createContextWrapper(localInflater,  this));
  }
}
