/*
 * Supplies Hilt injection to InformativeSubFragment. On attach it builds, once, a ContextWrapper
 * around the host context bound to this fragment, then injects the fragment a single time through
 * the entry point cast from its component. The wrapper is what getContext returns and what
 * inflated views receive, so they resolve through the same component. The default view model
 * factory is Hilt's, wrapping the one Fragment would give.
 */
package it.dalrodor.app.ui.profile.informative;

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

public abstract class Hilt_InformativeSubFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextFixDisabled;

  public boolean injected = false;

  public Hilt_InformativeSubFragment() {
    super();
  }

  public Hilt_InformativeSubFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment attached to a new activity would still carry the old activity's wrapper;
    // the state check rejects that case rather than serve the stale context.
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
   * Public and final, so subclasses may call it but cannot override it; after the first call the
   * wrapper and the FragmentGetContextFix reading stay fixed.
   */
  public final void initializeComponentContext() {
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
    if (!injected) {
      // The flag is set before injecting, so the nested onAttach(Activity) call made during
      // onAttach(Context) does not inject a second time.
      injected = true;
      InformativeSubFragment_GeneratedInjector injector = ((InformativeSubFragment_GeneratedInjector) generatedComponent());
      InformativeSubFragment uncheckedFragment = UnsafeCasts.<InformativeSubFragment>unsafeCast(this);
      injector.injectInformativeSubFragment(uncheckedFragment);
    }
  }

  @Override
  public Context getContext() {
    // Null means the fragment has no host context; the stored wrapper is returned then only if
    // FragmentGetContextFix was reported disabled when the wrapper was built.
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
    // The volatile field allows an unlocked read once set; the inner null check stops two threads
    // that both saw null from creating two managers.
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
