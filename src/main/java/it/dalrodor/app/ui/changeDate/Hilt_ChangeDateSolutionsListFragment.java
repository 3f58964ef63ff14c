/*
 * Base class that wires Hilt injection into ChangeDateSolutionsListFragment. Attaching caches a
 * wrapper of the host context and then injects the fragment once, using a component from a manager
 * created lazily under a lock. getContext and the layout inflater hand out wrapped contexts, and
 * view models come from a Hilt factory.
 */
package it.dalrodor.app.ui.changeDate;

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

public abstract class Hilt_ChangeDateSolutionsListFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the lock-free first check in componentManager() is reliable across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures the injector writes the fragment's fields at most once, however often onAttach runs.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;
  public boolean contextFixDisabled;

  public Hilt_ChangeDateSolutionsListFragment() {
    super();
  }

  public Hilt_ChangeDateSolutionsListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The wrapper and the fix flag are fixed by the first attached context and never replaced.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A cached wrapper must come from the same activity; reattaching to another one makes
    // checkState throw.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Layout inflation uses a wrapper bound to this fragment so inflated views can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Only the first thread that finds the field null while holding the lock creates the
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first means a repeated or nested call returns without injecting again.
      injected = true;
      ((ChangeDateSolutionsListFragment_GeneratedInjector) generatedComponent()).injectChangeDateSolutionsListFragment(UnsafeCasts.<ChangeDateSolutionsListFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports null; otherwise the wrapper from the last
    // attach is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models and falls back to the default factory passed here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
