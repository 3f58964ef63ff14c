/*
 * Declares the entry point that the fragment-scoped Hilt component implements, so
 * Hilt_BuyPassDetailFragment can cast that component and inject a BuyPassDetailFragment's fields.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BuyPassDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BuyPassDetailFragment_GeneratedInjector {
  void injectBuyPassDetailFragment(BuyPassDetailFragment buyPassDetailFragment);
}
