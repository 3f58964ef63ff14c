/*
 * Base for SagaPaymentMethodsActivity that hooks it into Hilt. Registering
 * SagaPaymentMethodsActivityContextListener in the constructor makes inject() run as soon as the
 * activity's context is available during onCreate. inject() obtains the component from a lazily
 * built ActivityComponentManager and uses it to fill the activity's fields on the first call only.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * @see it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity_GeneratedInjector
 */
public abstract class Hilt_SagaPaymentMethodsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SagaPaymentMethodsActivity() {
    super();
    addOnContextAvailableListener(new SagaPaymentMethodsActivityContextListener(this));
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
    // The volatile field plus a second check under the lock lets only one caller create the
    // manager; later calls return it without locking.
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
    // The flag is raised before injecting, so a second call cannot inject twice.
    if (!injected) {
      injected = true;
      ((SagaPaymentMethodsActivity_GeneratedInjector) generatedComponent()).injectSagaPaymentMethodsActivity(UnsafeCasts.<SagaPaymentMethodsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the view models it knows and hands every other request to the default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
