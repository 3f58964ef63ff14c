/*
 * Base fragment that injects a HafasSolutionTrainsDetailFragment on attach. The first attach
 * builds contextWrapper and reads the context-fix flag. inject, guarded by the injected flag, then
 * takes the component of a lazily created FragmentComponentManager and asks it through
 * HafasSolutionTrainsDetailFragment_GeneratedInjector to fill the fragment's fields. getContext
 * returns that wrapper, and inflation and ViewModel creation also pass through Hilt helpers.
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

public abstract class Hilt_HafasSolutionTrainsDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The Hilt {@link FragmentComponentManager}, retrieved via {@link #componentManager()} and
   * created via {@link #createComponentManager()}.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  /**
   * The lock for lazily instantiating {@link #fragmentComponentManager}.
   */
  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // A detached fragment gets null unless contextFixDisabled is true. The flag is only read once
    // initializeComponentContext has run, so before the first attach it is false and the result is
    // null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  /**
   * Public final here, so other code can call it but subclasses cannot override it. The null check
   * makes later calls no-ops.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment was attached before and its wrapper's activity differs from the one
    // now passed.
    Preconditions.checkState(contextWrapper == null ||
            FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the base inflater unchanged, while inflation for this fragment uses a wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager for use in creating the component.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      // The lock is taken only while the field is null. The inner check prevents a second manager
      // when two threads race past the outer one.
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's own default factory is handed to DefaultViewModelFactories, which returns the
    // factory actually used.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((HafasSolutionTrainsDetailFragment_GeneratedInjector) generatedComponent()).injectHafasSolutionTrainsDetailFragment(UnsafeCasts.<HafasSolutionTrainsDetailFragment>unsafeCast(this));
    }
  }
}
