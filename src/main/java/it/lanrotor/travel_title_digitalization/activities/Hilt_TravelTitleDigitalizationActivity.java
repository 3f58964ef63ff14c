/*
 * Base activity that injects its subclass's members when the first context becomes available, and
 * builds its activity component manager lazily. The constructor registers a
 * ContextAvailableInjector, which calls inject(). inject() reaches the component through
 * generatedComponent() and componentManager(), then passes the activity to the injector entry
 * point. componentManager() must hand back a single instance even across threads.
 */
package it.lanrotor.travel_title_digitalization.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TravelTitleDigitalizationActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TravelTitleDigitalizationActivity() {
    super();
    // Injects the activity's members as soon as a context is available.
    addOnContextAvailableListener(new ContextAvailableInjector(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once it is
    // set, and the second check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeated calls, such as a second context callback, inject only once.
    if (!injected) {
      injected = true;
      ((TravelTitleDigitalizationActivity_GeneratedInjector) this.generatedComponent()).injectTravelTitleDigitalizationActivity(UnsafeCasts.<TravelTitleDigitalizationActivity>unsafeCast(this));
    }
  }
}
