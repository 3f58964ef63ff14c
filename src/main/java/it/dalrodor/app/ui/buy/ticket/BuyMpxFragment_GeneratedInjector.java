/*
 * Entry point installed in the fragment component. Hilt_BuyMpxFragment.inject casts that component
 * to this type and calls it to fill a BuyMpxFragment's injected fields.
 */
package it.dalrodor.app.ui.buy.ticket;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BuyMpxFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BuyMpxFragment_GeneratedInjector {
  void injectBuyMpxFragment(BuyMpxFragment buyMpxFragment);
}
