package it.dalrodor.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets ActivityComponent inject a TNTrainDetailActivity.
 */
@OriginatingElement(
    topLevelClass = TNTrainDetailActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface TNTrainDetailActivity_GeneratedInjector {
  // Called by the Hilt activity base class to inject the activity's members.
  void injectTNTrainDetailActivity(TNTrainDetailActivity tNTrainDetailActivity);
}
