/*
 * Base class for StartupService that creates a service component manager lazily and injects the
 * service's fields once, during onCreate and before the job service's own setup runs.
 */
package it.dalrodor.app.service;

import androidx.annotation.CallSuper;
import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StartupService extends JobIntentService implements GeneratedComponentManagerHolder  {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first check see a fully built
    // manager, and the second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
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
      // The flag is set before injecting, so repeated calls, including calls from a subclass,
      // inject at most once, even if the first attempt throws.
      injected = true;
      ((StartupService_GeneratedInjector) generatedComponent()).injectStartupService(UnsafeCasts.<StartupService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the injected fields are already set when the
    // superclass setup runs.
    inject();
    super.onCreate();
  }
}
