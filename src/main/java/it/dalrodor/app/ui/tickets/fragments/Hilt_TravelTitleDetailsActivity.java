/*
 * Connects TravelTitleDetailsActivity, a ComponentActivity, to Hilt. One ActivityComponentManager
 * is created lazily under a lock, and generatedComponent() returns the component it holds.
 * inject() casts that component to TravelTitleDetailsActivity_GeneratedInjector and passes this
 * activity to it once. The ViewModel factory is wrapped so that Hilt ViewModels can be supplied.
 */
package it.dalrodor.app.ui.tickets.fragments;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TravelTitleDetailsActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the manager created inside the lock is visible to threads reading without it.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject() so that repeated calls fill the members only once.
   */
  public boolean injected = false;

  public Hilt_TravelTitleDetailsActivity() {
    // Registered in the constructor, so it is in place before ComponentActivity reports its
    // context as available during onCreate.
    addOnContextAvailableListener(new TravelTitleDetailsContextListener(this));
  }

  @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
  public final ActivityComponentManager componentManager() {
    // Double-checked creation: one manager per activity, and the lock is skipped once it exists.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the default activity factory as the fallback while adding Hilt ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (this.injected) {
      return;
    }
    // Marked before injecting, so a re-entrant call returns early.
    this.injected = true;
    ((TravelTitleDetailsActivity_GeneratedInjector) generatedComponent()).injectTravelTitleDetailsActivity((TravelTitleDetailsActivity) UnsafeCasts.unsafeCast(this));
  }
}
