/*
 * Adds Hilt injection to NotificationsSettingsFragment. Attaching creates, on first use, a
 * ContextWrapper over the host context bound to this fragment, then injects through the
 * component's entry point; both steps run only once per instance. Contexts handed out by
 * getContext and by the layout inflater are wrapped, so lookups from views reach this fragment's
 * component. View models are built by Hilt's factory around the default one.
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

public abstract class Hilt_NotificationsSettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextFixDisabled;

  public boolean injected = false;

  public Hilt_NotificationsSettingsFragment() {
    super();
  }

  public Hilt_NotificationsSettingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when a second attach brings a different activity than the one the existing wrapper
    // was built for, since a retained fragment would otherwise keep the stale wrapper.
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
    // Inflating through the clone gives each view a context wrapped for this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  private void initializeComponentContext() {
    if (contextWrapper==null) {
      // Built once from the raw super context; later calls keep the first wrapper and the first
      // FragmentGetContextFix reading.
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
    if (!injected) {
      injected = true;
      NotificationsSettingsFragment_GeneratedInjector injector = ((NotificationsSettingsFragment_GeneratedInjector) generatedComponent());
      NotificationsSettingsFragment uncheckedFragment = UnsafeCasts.<NotificationsSettingsFragment>unsafeCast(this);
      injector.injectNotificationsSettingsFragment(uncheckedFragment);
    }
  }

  @Override
  public Context getContext() {
    // Without a host, null is returned unless FragmentGetContextFix was disabled at first attach,
    // in which case the previously built wrapper comes back.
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
    // Checked once without the lock for speed and again inside it, so concurrent first calls share
    // a single manager.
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
