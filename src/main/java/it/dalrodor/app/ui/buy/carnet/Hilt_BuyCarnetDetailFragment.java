/*
 * Base fragment that wires BuyCarnetDetailFragment into Hilt: on attach it wraps the host context,
 * lazily builds the fragment component and injects the subclass's fields once. Both onAttach
 * overloads set up componentContext before inject(), which reaches the component through
 * generatedComponent() and componentManager(). getContext and onGetLayoutInflater hand out the
 * wrapped context, and the default ViewModel factory is swapped for one that can build Hilt
 * ViewModels.
 */
package it.dalrodor.app.ui.buy.carnet;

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

public abstract class Hilt_BuyCarnetDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Created at most once by componentManager(); volatile so a thread that reads it as non-null
   * also sees the fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped by the first inject() call, so a second attach callback does not inject again.
   */
  public boolean injected = false;

  public Hilt_BuyCarnetDetailFragment() {
  }

  public Hilt_BuyCarnetDetailFragment(int contentLayoutId) {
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
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second read inside the lock stops two racing threads from each creating one.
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
    // With the fix enabled (contextFixDisabled false), a detached fragment reports null just as a
    // plain Fragment does; with it disabled, the call falls through and returns componentContext
    // even after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; a later attach keeps the old
    // wrapper, which is why onAttach(Activity) checks that it still belongs to the same activity.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fragment-bound wrapper so views inflated here get a context
    // tied to this fragment rather than the bare activity.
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
    // Passes on a first attach (no wrapper yet) or when the saved wrapper's activity is this same
    // activity; a retained fragment reattached to a new activity fails here instead of keeping a
    // stale context.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");

    initializeComponentContext();

    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so inject() reached again during injection does
      // nothing.
      injected = true;
      ((BuyCarnetDetailFragment_GeneratedInjector) generatedComponent()).injectBuyCarnetDetailFragment(UnsafeCasts.<BuyCarnetDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory rather than replacing it, so ViewModels that Hilt does not handle
    // still come from the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
