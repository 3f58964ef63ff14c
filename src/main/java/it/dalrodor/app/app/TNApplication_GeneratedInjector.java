/*
 * Hilt entry point on the singleton component. TNBaseApplication casts its generated component to
 * this type and calls injectTNApplication once.
 */
package it.dalrodor.app.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TNApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TNApplication_GeneratedInjector {
  void injectTNApplication(TNApplication unsafeCastedApplication);
}
