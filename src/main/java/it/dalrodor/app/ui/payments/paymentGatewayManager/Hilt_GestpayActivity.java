/*
 * Base for GestpayActivity that hooks it into Hilt. The constructor registers a
 * GestpayActivityContextListener, so inject() runs when the activity's context becomes available,
 * which ComponentActivity signals during onCreate. inject() lazily creates the
 * ActivityComponentManager, takes its component and fills the activity's fields once.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * @see it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayActivity_GeneratedInjector
 */
public abstract class Hilt_GestpayActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_GestpayActivity() {
    super();
    addOnContextAvailableListener(new GestpayActivityContextListener(this));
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
    // Double-checked locking on the volatile field lets racing threads end up with a single
    // manager; the outer check skips the lock once it exists.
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
    // Setting the flag first turns every later call into a no-op.
    if (!injected) {
      injected = true;
      ((GestpayActivity_GeneratedInjector) generatedComponent()).injectGestpayActivity(UnsafeCasts.<GestpayActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply the view models it knows, passing any others on
    // to the default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
