/*
 * Base for ForegroundControlActivity that owns its Hilt activity component and injects the
 * activity once its context becomes available. Both constructors register the listener that calls
 * inject. componentManager builds the manager on first use, generatedComponent reads the component
 * from it, and inject casts that component to the ForegroundControlActivity entry point. The
 * manager, its lock and the injected flag are private, so subclasses reach them only through these
 * methods.
 */
package it.dalrodor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForegroundControlActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ForegroundControlActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Lets a subclass pass a layout id to AppCompatActivity while still registering the injection
   * listener.
   */
  public Hilt_ForegroundControlActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field: the manager is made only once even if threads
    // race, and the finished instance is visible to all of them.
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
    // Hilt's activity factory wraps the default one, so ViewModels can be built from component
    // bindings.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first makes every later call return at once.
      injected = true;
      ((ForegroundControlActivity_GeneratedInjector) generatedComponent()).injectForegroundControlActivity(UnsafeCasts.<ForegroundControlActivity>unsafeCast(this));
    }
  }
}
