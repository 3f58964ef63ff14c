/*
 * Base DialogFragment that connects PassNoCompatibleCardsDialog to Hilt by wrapping the host
 * context on attach, creating the fragment component on first use and injecting the dialog's
 * fields exactly once. onAttach builds componentContext, then inject() casts generatedComponent()
 * to the dialog's entry point and calls it; getContext and onGetLayoutInflater return contexts
 * wrapped for this dialog. The injected flag keeps the two onAttach overloads from injecting
 * twice, and ViewModels are obtained through a Hilt-aware factory.
 */
package it.dalrodor.app.ui.buy.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PassNoCompatibleCardsDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Written only inside the lock in componentManager(); volatile makes the finished manager
   * visible to readers that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor for creating componentManager, kept separate from the dialog instance
   * itself.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PassNoCompatibleCardsDialog() {
  }

  public Hilt_PassNoCompatibleCardsDialog(int contentLayoutId) {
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
    // First unlocked check is the fast path; the repeat check under the lock ensures that only one
    // of two concurrent first callers creates the manager.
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
    // Returns null while detached unless the context fix is disabled, in which case the previously
    // built wrapper is handed back instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Once set, componentContext is never rebuilt, so contextFixDisabled reflects the context seen
    // at the first attach only.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a dialog-bound wrapper means layouts inflated for this dialog
    // carry a context linked to its component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();

    // inject() comes after initializeComponentContext so the component already has its context
    // when fields are filled.
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Fails if this dialog was attached before to a different activity, since the wrapper kept
    // from that attach would point at the old host.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");

    initializeComponentContext();

    inject();
  }

  public void inject() {
    if (!injected) {
      // Marking injected first means a repeated attach callback, or a re-entrant call, skips the
      // injector.
      injected = true;
      ((PassNoCompatibleCardsDialog_GeneratedInjector) generatedComponent()).injectPassNoCompatibleCardsDialog(UnsafeCasts.<PassNoCompatibleCardsDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the fallback inside the Hilt factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
