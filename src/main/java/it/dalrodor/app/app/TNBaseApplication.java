/*
 * Holds the application's dependency-injection component and injects TNApplication before the rest
 * of onCreate runs. The component manager builds the component from the supplier when it is first
 * needed and then reuses it, and a flag makes injection happen at most once per object.
 */
package it.dalrodor.app.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TNBaseApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager hiltComponentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The component is bound to this application as its context.
                    return DaggerTNApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(TNBaseApplication.this))
                            .build();
                }
            });
    public boolean hiltInjected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag is set before injecting, so repeated calls do nothing.
        if (!hiltInjected) {
            hiltInjected = true;
            ((TNApplication_GeneratedInjector) generatedComponent())
                    .injectTNApplication(UnsafeCasts.<TNApplication>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // This is a known unsafe cast, but is safe in the only correct use case:
        // TNApplication extends TNBaseApplication
        hiltInternalInject();
        // Injection happens before super.onCreate, so TNApplication's fields are already filled
        // when its onCreate continues past its own super call.
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return hiltComponentManager;
    }
}
