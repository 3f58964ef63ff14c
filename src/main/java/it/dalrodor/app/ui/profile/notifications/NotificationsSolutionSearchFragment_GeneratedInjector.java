/*
 * Fragment-component entry point; Hilt_NotificationsSolutionSearchFragment.inject casts its
 * component to this interface and passes the fragment to the single method, which sets its
 * injected members.
 */
package it.dalrodor.app.ui.profile.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationsSolutionSearchFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NotificationsSolutionSearchFragment_GeneratedInjector {
  void injectNotificationsSolutionSearchFragment(NotificationsSolutionSearchFragment notificationsSolutionSearchFragment);
}
