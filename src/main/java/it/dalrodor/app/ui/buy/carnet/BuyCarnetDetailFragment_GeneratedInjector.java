/*
 * Declares the Hilt entry point, installed in the fragment component, that the fragment's base
 * class casts its component to so it can fill BuyCarnetDetailFragment's injected fields.
 */
package it.dalrodor.app.ui.buy.carnet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BuyCarnetDetailFragment.class
)
public interface BuyCarnetDetailFragment_GeneratedInjector {
  void injectBuyCarnetDetailFragment(BuyCarnetDetailFragment buyCarnetDetailFragment);
}
