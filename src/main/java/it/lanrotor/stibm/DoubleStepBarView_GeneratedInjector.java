package it.lanrotor.stibm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that gives the view component a method for injecting DoubleStepBarView.
 */
@OriginatingElement(
    topLevelClass = DoubleStepBarView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface DoubleStepBarView_GeneratedInjector {
  /**
   * Called by inject() after casting the generated component to this interface.
   */
  void injectDoubleStepBarView(DoubleStepBarView doubleStepBarView);
}
