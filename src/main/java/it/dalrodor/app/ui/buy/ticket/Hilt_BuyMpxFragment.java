/*
 * Base fragment that injects a BuyMpxFragment when it attaches. Either onAttach overload builds a
 * context wrapper once and then calls inject, which lazily creates a FragmentComponentManager and
 * asks its component, cast to BuyMpxFragment_GeneratedInjector, to set the fragment's fields. The
 * injected flag limits that to one run per instance. getContext, onGetLayoutInflater and the
 * default ViewModel factory all go through FragmentComponentManager or DefaultViewModelFactories.
 */
package it.dalrodor.app.ui.buy.ticket;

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

public abstract class Hilt_BuyMpxFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The Hilt {@link FragmentComponentManager}, retrieved via {@link #componentManager()} and
   * created via {@link #createComponentManager()}.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  /**
   * The lock for lazily instantiating {@link #fragmentComponentManager}.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set once from the host context and never cleared, so a non-null value also tells onAttach that
   * the fragment was attached before.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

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
    // The wrapper is built only once, so attaching to an activity other than the one it wraps
    // fails this check rather than keeping the old wrapper.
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
    // Views inflated for this fragment get a clone of the inflater whose context is a wrapper over
    // it, not the plain host context.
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
      // The volatile read skips the lock once the field is set. The second check inside the lock
      // stops two threads from each creating a manager.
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
    // A detached fragment with the flag unset gets null. Otherwise the wrapper is returned, and it
    // is built first if this is the first call.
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
    if (!injected) {
      injected = true;
      ((BuyMpxFragment_GeneratedInjector) generatedComponent()).injectBuyMpxFragment(UnsafeCasts.<BuyMpxFragment>unsafeCast(this));
    }
  }
}
