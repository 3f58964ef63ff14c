/*
 * Declares the entry point through which the service component injects a StartupService.
 * Hilt_StartupService reaches it by casting its component to this interface and passing itself in.
 */
package it.dalrodor.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartupService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface StartupService_GeneratedInjector {
  void injectStartupService(StartupService startupService);
}
