/*
 * Hilt base class that injects TNTripSolutionDetailDetailFragment once it attaches to its host.
 * Attach creates a context wrapper bound to the fragment and then runs inject, which gets the
 * fragment component from a component manager created on first use and calls the generated
 * injector with this fragment. getContext, the layout inflater and the default view model factory
 * are overridden so that everything the fragment hands out can reach the same component.
 */
package it.dalrodor.app.ui.fragments.solution;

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

public abstract class Hilt_TNTripSolutionDetailDetailFragment extends TNFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach from the host context and kept for the object's lifetime, so
     * getContext can still return it later.
     */
    public ContextWrapper componentContext;

    public boolean contextFixDisabled;

    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injectionDone;

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        this.initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            // Read from the host context at the same moment as the wrapper, so the first attach
            // fixes this flag.
            contextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // True when no wrapper exists yet or the wrapper's activity is the one attaching now;
        // otherwise checkState fails instead of keeping a stale context.
        boolean hasActivity = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                hasActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /*fragment=*/ this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    // Only the first thread through the lock creates the manager;
                    // createComponentManager can be overridden to supply a different one.
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injectionDone) {
            // Setting the flag first means both onAttach overloads, which can both run in one
            // attach, inject only once.
            injectionDone = true;
            TNTripSolutionDetailDetailFragment_GeneratedInjector injector = (TNTripSolutionDetailDetailFragment_GeneratedInjector) generatedComponent();
            injector.injectTNTripSolutionDetailDetailFragment((UnsafeCasts.<TNTripSolutionDetailDetailFragment>unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested by this fragment can be created by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
