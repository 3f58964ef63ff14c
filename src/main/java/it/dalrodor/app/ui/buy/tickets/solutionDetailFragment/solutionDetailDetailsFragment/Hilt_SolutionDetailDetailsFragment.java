/*
 * Base class that wires Hilt injection into SolutionDetailDetailsFragment. On attach it builds one
 * context wrapper and then injects the fragment once, through a component that componentManager()
 * creates lazily under a lock. getContext and onGetLayoutInflater return wrapped contexts so
 * callers reach the fragment's component. The wrapper, the injected flag and the manager are
 * fields these methods share, and the wrapper is always set before inject() runs.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment;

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

public abstract class Hilt_SolutionDetailDetailsFragment extends Fragment
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so any later call to inject(), such as the one from the second
     * onAttach overload, does nothing.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;

    public Hilt_SolutionDetailDetailsFragment() {
        super();
    }

    public Hilt_SolutionDetailDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The body runs only while no wrapper exists, so the first attached context is the one kept;
     * the fix flag is read at that same moment.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // A wrapper left from an earlier attach must wrap this same activity; otherwise checkState
        // throws rather than reuse components built for another activity.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper so that views inflated for this fragment resolve
        // dependencies through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: only the first caller that still finds the field null under
            // the lock creates the manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SolutionDetailDetailsFragment_GeneratedInjector) generatedComponent())
                    .injectSolutionDetailDetailsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached, the fragment returns null as usual; only with the fix disabled is the
        // wrapper from the last attach handed out instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
