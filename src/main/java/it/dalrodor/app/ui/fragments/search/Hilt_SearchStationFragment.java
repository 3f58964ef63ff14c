package it.dalrodor.app.ui.fragments.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.app.TNFragment;

public abstract class Hilt_SearchStationFragment extends TNFragment implements GeneratedComponentManagerHolder {
  /**
   * The lazily-initialized component manager that holds this fragment's injection component.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * An object to guard {@link #componentManager} so it is only initialized once when requested from
   * multiple threads.
   */
  public final Object componentManagerLock = new Object();

  /**
   * A {@link ContextWrapper} to generate the layout inflater and to proxy the return value of
   * {@link #getContext()}
   */
  public ContextWrapper componentContext;

  /**
   * Whether or not Dagger injection has been executed for this fragment.
   */
  public boolean injectionDone = false;

  /**
   * Whether the getContext() fix is disabled for this fragment.
   *
   * <p>See {@link FragmentGetContextFix#isFragmentGetContextFixDisabled(android.content.Context)}
   */
  public boolean contextFixDisabled;

  @Override
  public Context getContext() {
    // Until the fix is disabled, a detached fragment reports no context, even though the wrapper
    // from an earlier attach is still cached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // Creates the wrapper on first use, so the same wrapper is returned on every later call.
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Lazily initiate the ContextWrapper.
   */
  public final void initializeComponentContext() {
    // Runs once: after the first attach, componentContext stays set for the life of the instance.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the base context at the same moment the wrapper is built, so it reflects the
      // first attach only.
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
    // built.
    super.onAttach(context);
    initializeComponentContext();
    // Injection runs on attach, so injected members are available before onCreate.
    inject();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach to a different Activity would leave the cached wrapper pointing at the old
    // one, so it fails fast instead.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fragment-aware wrapper so that views inflated here can reach
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking; the volatile field makes the created manager visible to other
    // threads once it is published.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that is cached. Override this method to provide custom {@link
   * FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject () {
    // The flag is set before injecting, so both onAttach overloads together inject only once.
    if (!injectionDone) {
      injectionDone = true;
      ((SearchStationFragment_GeneratedInjector) generatedComponent())
          .injectSearchStationFragment(((SearchStationFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels obtained from this fragment go through Hilt's
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(
                this,
        super.getDefaultViewModelProviderFactory());
  }
}
