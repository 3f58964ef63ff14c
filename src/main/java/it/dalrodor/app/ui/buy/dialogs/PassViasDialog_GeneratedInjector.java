/*
 * Declares the Hilt entry point, installed in the fragment component, that Hilt_PassViasDialog
 * casts its component to when injecting PassViasDialog.
 */
package it.dalrodor.app.ui.buy.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PassViasDialog.class
)
public interface PassViasDialog_GeneratedInjector {
  void injectPassViasDialog(PassViasDialog passViasDialog);
}
