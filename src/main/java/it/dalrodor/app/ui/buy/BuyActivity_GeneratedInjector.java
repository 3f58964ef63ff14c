package it.dalrodor.app.ui.buy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the "it.dalrodor.app.ui.buy.BuyActivity" class.
 */
@OriginatingElement(topLevelClass = BuyActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BuyActivity_GeneratedInjector {
  /** Injects the dependencies for elements in "it.dalrodor.app.ui.buy.BuyActivity". */
  void injectBuyActivity(BuyActivity buyActivity);
}
