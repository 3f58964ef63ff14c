package it.dalrodor.app.ui.buy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the "it.dalrodor.app.ui.buy.BuyProductFromToFragment" class.
 */
@OriginatingElement(topLevelClass = BuyProductFromToFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BuyProductFromToFragment_GeneratedInjector {
  /** Injects the dependencies for elements in "it.dalrodor.app.ui.buy.BuyProductFromToFragment". */
  void injectBuyProductFromToFragment(BuyProductFromToFragment buyProductFromToFragment);
}
