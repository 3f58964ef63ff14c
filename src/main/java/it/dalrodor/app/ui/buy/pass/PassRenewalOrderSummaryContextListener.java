/*
 * Bridges the activity's context-available callback to injection. When a Context becomes
 * available, it calls inject on the held activity and ignores the Context itself.
 */
package it.dalrodor.app.ui.buy.pass;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PassRenewalOrderSummaryContextListener implements OnContextAvailableListener {
  public final Hilt_PassRenewalOrderSummaryActivity activity;

  public PassRenewalOrderSummaryContextListener(Hilt_PassRenewalOrderSummaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
