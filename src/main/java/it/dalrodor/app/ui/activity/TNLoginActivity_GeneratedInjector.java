/*
 * Entry point implemented by Hilt's activity component; injectTNLoginActivity fills the injected
 * members of the TNLoginActivity passed in.
 */
package it.dalrodor.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TNLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TNLoginActivity_GeneratedInjector {
  void injectTNLoginActivity(TNLoginActivity tNLoginActivity);
}
