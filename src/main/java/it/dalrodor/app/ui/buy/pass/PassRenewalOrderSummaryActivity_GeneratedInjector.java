/*
 * Hilt entry point installed in the activity component, which implements it.
 * injectPassRenewalOrderSummaryActivity fills the given activity's injected fields from that
 * component's bindings.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PassRenewalOrderSummaryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PassRenewalOrderSummaryActivity_GeneratedInjector {
  void injectPassRenewalOrderSummaryActivity(
      PassRenewalOrderSummaryActivity passRenewalOrderSummaryActivity);
}
