/*
 * Base activity that wires Hilt into RegistrationUpgradeActivity. Both constructors register a
 * context-available listener, the listener calls inject, and inject takes the injector from the
 * activity component, which componentManager creates lazily. getDefaultViewModelProviderFactory
 * wraps the standard factory so Hilt can build the activity's view models.
 */
package it.lanrotor.login_registration.activities;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for RegistrationUpgradeActivity. It injects fields as soon as the activity's
 * context becomes available.
 */
public abstract class Hilt_RegistrationUpgradeActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject run only once, even if the context listener fires again.
   */
  public boolean injected = false;

  public Hilt_RegistrationUpgradeActivity() {
    _initHiltInternal();
  }

  public Hilt_RegistrationUpgradeActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists; the locked check stops two
    // threads from both creating one.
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
      // Set before injecting, so a nested call to inject during injection returns at once.
      injected = true;
      ((RegistrationUpgradeActivity_GeneratedInjector) generatedComponent()).injectRegistrationUpgradeActivity(UnsafeCasts.<RegistrationUpgradeActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
