/*
 * Base class for CrowdingMonitoringActivity on AppCompatActivity that supplies its dependency
 * component and injects it once. The constructor registers a context listener. inject reaches the
 * component through componentManager, which creates the ActivityComponentManager lazily under a
 * lock. The default view model factory is wrapped so view models can be resolved from the
 * activity's component.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CrowdingMonitoringActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the first null check in componentManager, made outside the lock, sees a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Registers the listener that triggers injection once a context is available.
  public Hilt_CrowdingMonitoringActivity() {
    addOnContextAvailableListener(new CrowdingMonitoringContextListener(this));
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Calling this creates the manager on first use, so it works whether or not inject ran first.
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is passed in and remains the base the returned factory builds on.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector runs, so any repeat call, even a nested one, is ignored.
    if (!injected) {
      injected = true;
      ((CrowdingMonitoringActivity_GeneratedInjector) generatedComponent()).injectCrowdingMonitoringActivity(UnsafeCasts.<CrowdingMonitoringActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked again inside the lock so two threads racing on first access create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
