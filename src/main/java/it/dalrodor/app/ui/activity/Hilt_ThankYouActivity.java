/*
 * Hooks ThankYouActivity, which extends a plain ComponentActivity, into Hilt's activity-level
 * dependency graph. The constructor registers a context listener. When the activity receives its
 * context, inject() gets the component through componentManager(), which builds the component on
 * first use and keeps it for this instance. inject() then casts the component to the
 * ThankYouActivity_GeneratedInjector entry point and passes in this instance so its injected
 * members are set. ViewModel creation also goes through Hilt.
 */
package it.dalrodor.app.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint
 * annotated class.
 */
public abstract class Hilt_ThankYouActivity extends ComponentActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Stays null until the first componentManager() call; volatile so a thread that skips the lock
   * still sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Under the lock, componentManager() calls this at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the generated component used by Hilt.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager, using double-checked locking.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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
      // The flag is raised before the injection call, so any later inject() call does nothing,
      // even if this one throws.
      injected = true;
      ((ThankYouActivity_GeneratedInjector) generatedComponent()).injectThankYouActivity((ThankYouActivity) UnsafeCasts.<ThankYouActivity>unsafeCast(this));
    }
  }

  public boolean injected = false;

  public Hilt_ThankYouActivity() {
    super();
    // Injects dependencies once a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds Hilt-injected ViewModels and hands every other request to the factory
    // the superclass would have used.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
