/*
 * Hilt entry point installed in the activity component; the component implements its one method to
 * fill the injected fields of the ThankYouActivity passed to it.
 */
package it.dalrodor.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThankYouActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ThankYouActivity_GeneratedInjector {
  void injectThankYouActivity(ThankYouActivity thankYouActivity);
}
