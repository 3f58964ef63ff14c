/*
 * Connects SolutionsListFragment to Hilt. When the fragment attaches, it wraps the host context,
 * lazily builds a FragmentComponentManager and asks the resulting component to inject the subclass
 * once. The wrapped context is shared by getContext and the attach check, and the manager is
 * created under componentLock. View-model factories and layout inflaters are also routed through
 * Hilt-aware wrappers.
 */
package it.dalrodor.app.ui.buy.tickets;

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

public abstract class Hilt_SolutionsListFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set by initializeComponentContext and never cleared here, so every later attach or getContext
   * call reuses the first wrapper.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject so that repeated onAttach calls inject the fields only once per instance.
   */
  public boolean injected = false;

  public Hilt_SolutionsListFragment() {
  }

  public Hilt_SolutionsListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the wrapper; getContext uses it to decide whether a detached
      // fragment still returns the cached wrapper.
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
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner one stops two threads that both saw null from building two managers.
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
    // Example: after detach, super.getContext() is null. With the fix enabled this returns null;
    // with it disabled, the cached wrapper from the earlier attach is returned. Before any attach
    // contextFixDisabled is still false, so null is returned.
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
    // On a later attach the existing wrapper must resolve to this same activity, so a fragment
    // moved to a new activity fails here instead of keeping a wrapper around the old one.
    Preconditions.checkState(wrappedContext == null ||  FragmentComponentManager.findActivity(wrappedContext) ==
        activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
@CallSuper
  public void onAttach(Context context) {
    // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity,
    // so both overrides can run for one attach; the injected flag turns the second inject into a
    // no-op.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call does nothing, and if injection
      // throws it is not retried.
      injected = true;
      ((SolutionsListFragment_GeneratedInjector) this.generatedComponent()).injectSolutionsListFragment(UnsafeCasts.<SolutionsListFragment>unsafeCast(this));
    }
  }

  @Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to Hilt's factory, so view models for this fragment can be built
    // with Hilt bindings.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware context wrapper, so views inflated for this
    // fragment see that context.
    return localInflater.cloneInContext( FragmentComponentManager.createContextWrapper(localInflater,  this));
  }
}
