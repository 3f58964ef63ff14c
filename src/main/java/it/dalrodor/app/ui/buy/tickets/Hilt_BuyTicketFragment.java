/*
 * Base fragment that hooks a BuyTicketFragment into injection at attach time. onAttach first makes
 * sure contextWrapper exists. inject then gets the component through a FragmentComponentManager,
 * created lazily under componentManagerLock, and has it set the fragment's fields via
 * BuyTicketFragment_GeneratedInjector. Context lookups through getContext and the layout inflater
 * return wrappers from FragmentComponentManager.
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

public abstract class Hilt_BuyTicketFragment extends Fragment implements GeneratedComponentManagerHolder {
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

  /**
   * Taken from FragmentGetContextFix at the same moment as the wrapper. When it is true,
   * getContext keeps returning the wrapper after the fragment detaches.
   */
  public boolean contextFixDisabled;

  public boolean injected = false;

  public Hilt_BuyTicketFragment() {
  }

  /**
   * Passes the layout id to Fragment, which then inflates that layout as the default view.
   */
  public Hilt_BuyTicketFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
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
    // The check passes on a first attach, when no wrapper exists yet, or when the wrapper still
    // resolves to this same activity.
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
    // The inflater's own context is wrapped, so inflated views resolve through this fragment's
    // wrapper.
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
    // Lazy, thread-safe creation: only the thread that finds the field still null inside the lock
    // builds the manager. Every later caller reads the volatile field without locking.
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
    // The flag is set before the call, so both onAttach overloads and any repeat attach inject
    // this instance at most once.
    if (!injected) {
      injected = true;
      ((BuyTicketFragment_GeneratedInjector) generatedComponent()).injectBuyTicketFragment(UnsafeCasts.<BuyTicketFragment>unsafeCast(this));
    }
  }
}
