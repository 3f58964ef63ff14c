/*
 * Holds the activity's Hilt component manager, which is created at most once, on first use, and
 * injects the activity once. The constructor registers a listener that calls inject when a context
 * becomes available, and inject reaches the component through generatedComponent.
 */
package it.dalrodor.app.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for TNTrainDetailActivity: lazily creates the activity component and injects when a
 * context is available.
 */
public abstract class Hilt_TNTrainDetailActivity extends UpdatableActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TNTrainDetailActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new TNTrainDetailContextListener(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets later calls skip the lock, and the
    // second check under the lock keeps two threads from creating two managers.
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
    // Wraps the default factory so that view models come from Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes any further call do nothing, so injection runs once per activity instance.
    if (!injected) {
      injected = true;
      ((TNTrainDetailActivity_GeneratedInjector) generatedComponent()).injectTNTrainDetailActivity(UnsafeCasts.<TNTrainDetailActivity>unsafeCast(this));
    }
  }
}
