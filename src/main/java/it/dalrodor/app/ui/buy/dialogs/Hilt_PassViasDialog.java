/*
 * Base BottomSheetDialogFragment that ties PassViasDialog to Hilt: the first attach wraps the host
 * context and triggers a single injection through a lazily built fragment component. inject()
 * depends on generatedComponent(), which goes through componentManager(), and both onAttach
 * overloads run initializeComponentContext first. getContext and the layout inflater expose the
 * wrapped context, and the default ViewModel factory is replaced with a Hilt-aware one.
 */
package it.dalrodor.app.ui.buy.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PassViasDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Lazily assigned by componentManager(); volatile so the double-checked read sees a fully built
   * object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the fields are filled only once per instance, whichever onAttach runs
   * first.
   */
  public boolean injected = false;

  public Hilt_PassViasDialog() {
  }

  public Hilt_PassViasDialog(int contentLayoutId) {
    // Forwards the layout id so the bottom sheet can inflate that layout as its content.
    super(contentLayoutId);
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
    // Checked once without locking for speed and again under componentManagerLock so concurrent
    // first calls produce a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Detached with the fix on gives null; with the fix off, the saved wrapper from an earlier
    // attach is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Guarded so the wrapper and the fix flag are set once, from the first attached context.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this bottom sheet instead of the raw inflater
    // context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();

    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Allows a first attach or a repeat attach to the same activity; reattaching to another
    // activity fails because the kept wrapper would still refer to the old one.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");

    initializeComponentContext();

    inject();
  }

  public void inject() {
    if (!injected) {
      // Flag first, then the injector, so any second call returns without injecting.
      injected = true;
      ((PassViasDialog_GeneratedInjector) generatedComponent()).injectPassViasDialog(UnsafeCasts.<PassViasDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory for ViewModels that Hilt does not build.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
