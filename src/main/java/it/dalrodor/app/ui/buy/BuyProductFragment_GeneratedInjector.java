package it.dalrodor.app.ui.buy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the "it.dalrodor.app.ui.buy.BuyProductFragment" class.
 */
@OriginatingElement(topLevelClass = BuyProductFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BuyProductFragment_GeneratedInjector {
  /** Injects the dependencies for elements in "it.dalrodor.app.ui.buy.BuyProductFragment". */
  void injectBuyProductFragment(BuyProductFragment buyProductFragment);
}
