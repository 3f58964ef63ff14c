/*
 * Abstract Fragment base that carries out Hilt injection for PassOrderSummaryFragment. During
 * attach it creates a fragment-bound ContextWrapper and then hands the instance to the
 * PassOrderSummaryFragment_GeneratedInjector entry point. That entry point is cast from the
 * component of a FragmentComponentManager that is built lazily. The wrapper replaces the host
 * context in getContext and in the layout inflater, and view-model creation is routed through
 * DefaultViewModelFactories.
 */
package it.dalrodor.app.ui.buy.pass;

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

public abstract class Hilt_PassOrderSummaryFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Decides what getContext does once the base context is null: true keeps handing out the
   * wrapper, false yields null.
   */
  public boolean fragmentGetContextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PassOrderSummaryFragment() {
  }

  /**
   * Forwards the layout id to Fragment so the view can be inflated from it without overriding
   * onCreateView.
   */
  public Hilt_PassOrderSummaryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Guards against rebuilding, so the wrapper and flag reflect whichever base context was
    // present on first use.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach both the base context and wrapper are null, so with the fix active
    // callers get null here.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A retained fragment moved to a new activity would keep its old wrapper, so that case fails
    // with the given message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Uses the inflater's own context as the base of the wrapper rather than the fragment's cached
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    // The lock is only taken while the manager is still null; after that the volatile read alone
    // returns it.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public void inject() {
    if (!injected) {
      // Prevents double injection when both onAttach overloads run for the same attach.
      injected = true;
      ((PassOrderSummaryFragment_GeneratedInjector) generatedComponent()).injectPassOrderSummaryFragment(UnsafeCasts.<PassOrderSummaryFragment>unsafeCast(this));
    }
  }
}
