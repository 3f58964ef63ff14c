/*
 * Base class that wires Hilt injection into SolutionDetailFragment. Either onAttach overload first
 * caches a wrapper of the attached context, then injects the fragment once through the component
 * that componentManager() builds lazily. The wrapper also serves getContext and the layout
 * inflater, and the default view model factory is replaced by Hilt's.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment;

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

public abstract class Hilt_SolutionDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, which is why it is volatile.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the fragment's fields are written at most once per instance.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;
  public boolean contextFixDisabled;

  public Hilt_SolutionDetailFragment() {
    super();
  }

  public Hilt_SolutionDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the wrapper only once; later attaches keep the first one and the fix flag read with
   * it.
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
    // Throws if the fragment is attached again to a different activity than the one its cached
    // wrapper wraps.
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
    // Inflation goes through a wrapper of the inflater's context tied to this fragment.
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
      // The lock makes concurrent first calls agree on one manager; later calls skip it.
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
      // The flag is set before the injector call, so a re-entrant or repeated call does nothing.
      injected = true;
      ((SolutionDetailFragment_GeneratedInjector) generatedComponent()).injectSolutionDetailFragment(UnsafeCasts.<SolutionDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the fix flag is still false, so this returns null whenever the
    // underlying context is null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build the view models, passing the default in as the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
