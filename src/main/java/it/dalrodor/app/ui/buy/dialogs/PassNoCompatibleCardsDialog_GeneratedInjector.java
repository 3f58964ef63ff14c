/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_PassNoCompatibleCardsDialog casts its component to in order to inject
 * PassNoCompatibleCardsDialog's fields.
 */
package it.dalrodor.app.ui.buy.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PassNoCompatibleCardsDialog.class
)
public interface PassNoCompatibleCardsDialog_GeneratedInjector {
  void injectPassNoCompatibleCardsDialog(
      PassNoCompatibleCardsDialog passNoCompatibleCardsDialog);
}
