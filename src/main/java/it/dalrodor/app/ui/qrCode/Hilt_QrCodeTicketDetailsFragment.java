/*
 * Base class for the QR code ticket details fragment that gives Hilt a per-fragment component, a
 * wrapped context and a view model factory, and injects fields on attach. Either onAttach overload
 * builds the context wrapper once from the host context and then calls inject. inject gets its
 * injector from the FragmentComponentManager, which is created lazily. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw host context, and the null
 * checks and the injected flag make repeated attach calls do no extra work.
 */
package it.dalrodor.app.ui.qrCode;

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

public abstract class Hilt_QrCodeTicketDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {

    // region: Variables
    public ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is first built; while it is true, getContext keeps returning the
     * stored wrapper even after the host context is gone.
     */
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads; componentManagerLock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    // endregion

    // region: Init
    public Hilt_QrCodeTicketDetailsFragment() {
        super();
    }

    public Hilt_QrCodeTicketDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    // endregion

    // region: Utils
    private void initializeComponentContext () {
        // Only the first call builds the wrapper, so both the wrapper and the fix flag come from
        // the first host context seen.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable hook; componentManager calls it at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    // endregion

    // region: GeneratedComponentManagerHolder Overrides
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps the common path lock-free, and the
        // recheck under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    // endregion
    
    // region: Lifecycle Overrides
    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null, so with the fix enabled this returns
        // null; with it disabled the stored wrapper is returned instead.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) { return null; }
        else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that view models registered with Hilt can be
        // built, and passes that default factory in for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes injection run only once, even though both onAttach overloads call this.
        if (!injected) {
            injected = true;
            QrCodeTicketDetailsFragment_GeneratedInjector injector = ((QrCodeTicketDetailsFragment_GeneratedInjector) generatedComponent());
            QrCodeTicketDetailsFragment uncastedFragment = UnsafeCasts.unsafeCast(this);
            injector.injectQrCodeTicketDetailsFragment(uncastedFragment);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to an activity other than the one the stored wrapper was built from,
        // because that wrapper would keep pointing at the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Built before inject, so getContext already returns the wrapper while fields are being
        // injected.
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
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper context, so views inflated for this fragment get a
        // context bound to the fragment rather than the bare host context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
    // endregion

}
