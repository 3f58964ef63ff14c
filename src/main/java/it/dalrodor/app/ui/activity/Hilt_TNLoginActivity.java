/*
 * Base for TNLoginActivity on TNActivity that owns its Hilt activity component and injects the
 * activity once. A TNLoginContextListener is registered in the constructor, the manager is built
 * on first use behind a lock, and inject casts the component to the TNLoginActivity entry point.
 */
package it.dalrodor.app.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.app.TNActivity;

public abstract class Hilt_TNLoginActivity extends TNActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TNLoginActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new TNLoginContextListener(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field with a second check under the lock gives every thread the same manager,
    // built only once.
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
    // Hilt's factory wraps TNActivity's default one, so ViewModels of this activity can take
    // injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Flipping the flag before injecting turns any later call into a no-op.
      injected = true;
      ((TNLoginActivity_GeneratedInjector) generatedComponent()).injectTNLoginActivity(UnsafeCasts.<TNLoginActivity>unsafeCast(this));
    }
  }
}
