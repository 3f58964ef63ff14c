/*
 * Sets up injection for PhonePassWithPassesActivity. The constructor registers a listener that
 * calls inject() once the activity has a context, which ComponentActivity signals at the start of
 * onCreate, so the subclass's fields are filled by the time its super.onCreate() returns. inject()
 * obtains the activity component through componentManager(), which builds it on first use, and
 * passes the subclass to the injector method. The injected flag restricts this to a single run.
 */
package it.lanrotor.passCardList.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for PhonePassWithPassesActivity that builds its activity component and injects it once a context exists.
 */
public abstract class Hilt_PhonePassWithPassesActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so a thread that reads a non-null field also sees the finished manager, which the
   * double check in componentManager() relies on.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PhonePassWithPassesActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The repeated check inside the lock keeps two threads that both saw null from building
        // two managers.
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

  /**
   * Wraps the default factory so Hilt view models can be obtained through the activity component.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated context callback, or a call made during injection,
      // does nothing.
      injected = true;
      ((PhonePassWithPassesActivity_GeneratedInjector) this.generatedComponent()).injectPhonePassWithPassesActivity(UnsafeCasts.<PhonePassWithPassesActivity>unsafeCast(this));
    }
  }
}
