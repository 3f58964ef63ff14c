/*
 * Gives StibmInfoFragment, a DialogFragment, its dependencies. On attach, the host context is
 * wrapped once in a component-aware ContextWrapper, then the fragment is injected once through a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped
 * contexts so that lookups and inflated views see the fragment's component, and the default
 * view-model factory is routed through Hilt. The wrapper and the injected flag are set once per
 * instance and never cleared.
 */
package it.lanrotor.stibm;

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

/**
 * Base of StibmInfoFragment that builds its component on demand and injects it when it is attached.
 */
public abstract class Hilt_StibmInfoFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built by the first initializeComponentContext and kept for the fragment's whole life;
     * onAttach(Activity) checks later attaches against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read by getContext. It stays false until initializeComponentContext runs, so before the
     * first attach a null base context makes getContext return null.
     */
    public boolean fragmentGetContextFixDisabled;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject run at most once across both onAttach overloads and any repeated attach.
     */
    public boolean injected = false;

    public Hilt_StibmInfoFragment() {
    }

    /**
     * Passes the layout resource to DialogFragment, which inflates it as the fragment's view.
     */
    public Hilt_StibmInfoFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the call so re-entry cannot inject twice; the cast only holds
            // while this object is a StibmInfoFragment.
            this.injected = true;
            ((StibmInfoFragment_GeneratedInjector) generatedComponent()).injectStibmInfoFragment((StibmInfoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Forces the manager to exist, so the first call here is what creates it.
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists; the second read under the lock
        // stops two threads from each creating one.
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
        // Runs once: the wrapper captures the base context present at that moment, so it has to
        // run after super.onAttach has set that context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Context getContext() {
        // Before the first attach the flag is false, so a null base context returns null, as a
        // plain fragment would. If the flag was set true at attach, a detached fragment keeps
        // returning the old wrapper here.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.DialogFragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach (no wrapper yet) and on reattaching to the same activity.
        // Attaching to a different activity throws IllegalStateException, because the stored
        // wrapper still belongs to the old activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // super.onAttach has run first, so super.getContext is available when the wrapper is
        // built, and injection follows once the wrapper exists.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.DialogFragment
    @CallSuper
    public void onAttach(Context context) {
        // In androidx, the base onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so that overload may already have injected; the null check and the flag then
        // make the next two calls no-ops.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.DialogFragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of its own context, so views inflated for this
        // fragment resolve the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt's factory can build Hilt view models, with the
        // default factory still passed in for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
