/*
 * Hooks NotificationsSolutionSearchFragment into Hilt. The first attach wraps the host context in
 * a ContextWrapper tied to this fragment. inject then fetches the entry point from the lazily
 * created component and fills the fragment, guarded so this happens once. The same wrapper is
 * returned by getContext, inflated views get a wrapped context, and view models come from Hilt's
 * factory layered over Fragment's default.
 */
package it.dalrodor.app.ui.profile.notifications;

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

public abstract class Hilt_NotificationsSolutionSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextFixDisabled;

  public boolean injected = false;

  public Hilt_NotificationsSolutionSearchFragment() {
    super();
  }

  public Hilt_NotificationsSolutionSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity once a wrapper already exists, which is the case a
    // retained fragment would hit after its activity is recreated.
    Preconditions.checkState(contextWrapper==null || FragmentComponentManager.findActivity(contextWrapper)==activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Both fields are set from the raw super context on the first call only, so later attaches reuse
   * them unchanged.
   */
  private void initializeComponentContext() {
    if (contextWrapper==null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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

  public void inject() {
    // Setting the flag first means that when onAttach(Context) and its nested onAttach(Activity)
    // both run during one attach, the fragment is still injected only once.
    if (!injected) {
      injected = true;
      NotificationsSolutionSearchFragment_GeneratedInjector injector = ((NotificationsSolutionSearchFragment_GeneratedInjector) generatedComponent());
      NotificationsSolutionSearchFragment uncheckedFragment = UnsafeCasts.<NotificationsSolutionSearchFragment>unsafeCast(this);
      injector.injectNotificationsSolutionSearchFragment(uncheckedFragment);
    }
  }

  @Override
  public Context getContext() {
    // Null is passed through while detached; if the FragmentGetContextFix reading taken at first
    // attach says disabled, the old wrapper is returned even then.
    if (super.getContext() == null && !contextFixDisabled) {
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
  public final FragmentComponentManager componentManager() {
    // The unlocked first read of the volatile field covers the common case; the locked second read
    // prevents duplicate managers when threads race on first access.
    if (componentManager==null) {
      synchronized (componentManagerLock) {
        if (componentManager==null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
