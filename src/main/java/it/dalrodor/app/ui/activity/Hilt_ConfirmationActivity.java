/*
 * Base activity for ConfirmationActivity that owns its Hilt activity component and asks that
 * component to inject the activity once. The component manager is built on first use,
 * generatedComponent goes through it, and inject casts the component to the ConfirmationActivity
 * entry point; the constructor registers a ConfirmationContextListener.
 */
package it.dalrodor.app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConfirmationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ConfirmationActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new ConfirmationContextListener(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field makes a manager created under the lock visible to
    // other threads, and the second check stops two threads that both saw null from each building
    // one.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory AppCompatActivity would return, so ViewModels of this activity can also be
    // built from Hilt bindings.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the component call, so a repeat call, including one made during
    // injection, does nothing.
    if (!injected) {
      injected = true;
      ((ConfirmationActivity_GeneratedInjector) generatedComponent()).injectConfirmationActivity(UnsafeCasts.<ConfirmationActivity>unsafeCast(this));
    }
  }
}
