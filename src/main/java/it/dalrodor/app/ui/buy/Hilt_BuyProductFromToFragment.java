/*
 * Hilt base for BuyProductFromToFragment, which has only its implicit no-argument constructor.
 * Attaching first wraps the host context and then calls inject, which takes the fragment component
 * from componentManager() and passes this fragment to BuyProductFromToFragment_GeneratedInjector.
 * The component manager, the context wrapper and the injection each happen once per instance. They
 * are guarded by double-checked locking, a null check and the injected flag respectively.
 */
package it.dalrodor.app.ui.buy;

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

public abstract class Hilt_BuyProductFromToFragment extends Fragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean fragmentGetContextFixDisabled;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public void inject() {
        // The flag is set before the component call, so a nested or repeated call during injection
        // returns at once instead of injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((BuyProductFromToFragment_GeneratedInjector) generatedComponent()).injectBuyProductFromToFragment((BuyProductFromToFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Delegates to componentManager(), so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context once, at wrapping time, and getContext
            // depends on it to decide whether to return null.
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // For example, after onDetach super.getContext() is null: with the flag false this returns
        // null, and with it true it returns the wrapper from the first attach.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now being
        // attached; otherwise it throws with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before inject so it already exists when injection runs; both calls
        // do nothing if onAttach(Activity) already did them.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
