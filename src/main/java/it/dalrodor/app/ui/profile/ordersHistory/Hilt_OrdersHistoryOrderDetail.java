/*
 * Hooks dependency injection into OrdersHistoryOrderDetail. On attach, the fragment wraps its host
 * context once and lazily creates a FragmentComponentManager. It then casts the component to
 * OrdersHistoryOrderDetail_GeneratedInjector to fill its fields, and the injected flag keeps this
 * to one pass even though both onAttach overloads call inject. getContext and onGetLayoutInflater
 * return the wrapped context, and the view-model factory goes through Hilt's defaults.
 */
package it.dalrodor.app.ui.profile.ordersHistory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrdersHistoryOrderDetail extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free first check in componentManager never sees a half-built manager;
   * componentManagerLock guards only creation, so one manager exists per fragment.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public boolean getContextFixDisabled;

  public ContextWrapper contextWrapper;

  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NonNull
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    // Set once; every later attach keeps the wrapper built from the first host context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Until the first attach the flag is false, so this returns null as a plain Fragment would.
    // With the fix disabled, a null base context returns the cached wrapper instead.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Comes after super.onAttach and the context setup so the fragment already has a host when its
    // component is first created.
    inject();
  }

  public Hilt_OrdersHistoryOrderDetail() {
  }

  public Hilt_OrdersHistoryOrderDetail(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the wrapped context, so views inflated for this fragment resolve against
    // the component's context rather than the raw activity.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException if the fragment is reattached to another activity, since the
    // cached wrapper still refers to the previous one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((OrdersHistoryOrderDetail_GeneratedInjector) generatedComponent()).injectOrdersHistoryOrderDetail(UnsafeCasts.<OrdersHistoryOrderDetail>unsafeCast(this));
  }
}
