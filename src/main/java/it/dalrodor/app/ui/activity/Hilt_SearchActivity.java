/*
 * Base for SearchActivity on top of TNActivity that owns the activity's Hilt component and injects
 * the activity once. The constructor adds a SearchContextListener, the component manager is
 * created on first use under a lock, generatedComponent reads through it, and inject casts the
 * component to the SearchActivity entry point.
 */
package it.dalrodor.app.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.app.TNActivity;

public abstract class Hilt_SearchActivity extends TNActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SearchActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new SearchContextListener(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field and the second check inside the lock let only one thread create the
    // manager and publish it fully.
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
    // Wraps the factory TNActivity would return, so ViewModels can also be built from Hilt
    // bindings.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchActivity_GeneratedInjector) generatedComponent()).injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
    }
  }
}
