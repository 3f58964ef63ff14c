/*
 * Base fragment that sets up injection for an OrderSummaryFragment during attach. Attaching
 * creates the context wrapper once. inject then fetches the component from a
 * FragmentComponentManager made on first use and casts it to
 * OrderSummaryFragment_GeneratedInjector to fill the fragment's fields, and the injected flag
 * stops any further run. The same manager backs generatedComponent, and getContext, the layout
 * inflater and the ViewModel factory return wrapped or delegated objects.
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

public abstract class Hilt_OrderSummaryFragment extends Fragment implements GeneratedComponentManagerHolder {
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

  /**
   * The no-argument form leaves view creation to the subclass. The int form hands a layout id to
   * Fragment for default inflation.
   */
  public Hilt_OrderSummaryFragment() {
  }

  public Hilt_OrderSummaryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // Both values are fixed on the first call only, and later attaches reuse them.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the activity the existing wrapper was built for, otherwise
    // this check fails.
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
    // Double-checked locking on the volatile field ensures at most one manager is created per
    // fragment, even under concurrent calls.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is null and the fix flag is off. In every other case
    // the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the component call, so an exception thrown during injection is not
    // retried on a later attach.
    if (!injected) {
      injected = true;
      ((OrderSummaryFragment_GeneratedInjector) generatedComponent()).injectOrderSummaryFragment(UnsafeCasts.<OrderSummaryFragment>unsafeCast(this));
    }
  }
}
