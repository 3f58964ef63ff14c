package it.lanrotor.stibm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that gives the view component a method for injecting ZoneLayoutView.
 */
@OriginatingElement(
    topLevelClass = ZoneLayoutView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ZoneLayoutView_GeneratedInjector {
  /**
   * Called by inject() after casting the generated component to this interface.
   */
  void injectZoneLayoutView(ZoneLayoutView zoneLayoutView);
}
