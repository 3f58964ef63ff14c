/*
 * Entry point interface installed in the fragment component;
 * Hilt_QrCodeTicketDetailsFragment.inject casts its component to this type and calls the single
 * method to inject the fragment.
 */
package it.dalrodor.app.ui.qrCode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QrCodeTicketDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QrCodeTicketDetailsFragment_GeneratedInjector {
  void injectQrCodeTicketDetailsFragment(
      QrCodeTicketDetailsFragment qrCodeTicketDetailsFragment);
}
