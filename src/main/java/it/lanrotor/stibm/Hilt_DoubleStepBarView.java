/*
 * Creates its ViewComponentManager the first time a component is asked for, and uses it to reach
 * the injector for DoubleStepBarView. Every constructor calls inject right after the
 * RelativeLayout constructor returns. The injected flag limits injection to once per view.
 */
package it.lanrotor.stibm;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for DoubleStepBarView that injects the view from its activity's view component while it is
 * constructed, so its fields are set before the subclass constructor body runs.
 */
public abstract class Hilt_DoubleStepBarView extends RelativeLayout implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager without any locking, unlike the fragment bases.
   */
  public ViewComponentManager componentManager;

  /**
   * Becomes true on the first inject call and is never reset.
   */
  public boolean injected;

  Hilt_DoubleStepBarView(Context context) {
    super(context);
    inject();
  }

  Hilt_DoubleStepBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DoubleStepBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // Overridable hook; componentManager calls it only while the field is still null.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Lazy creation: the first call to generatedComponent or componentManager builds the manager,
    // and later calls reuse it.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a nested inject call made during injection returns at once
      // instead of injecting twice.
      injected = true;
      ((DoubleStepBarView_GeneratedInjector) this.generatedComponent()).injectDoubleStepBarView(UnsafeCasts.<DoubleStepBarView>unsafeCast(this));
    }
  }
}
