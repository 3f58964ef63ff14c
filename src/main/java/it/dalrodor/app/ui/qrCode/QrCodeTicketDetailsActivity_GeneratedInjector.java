/*
 * Entry point interface installed in the activity component;
 * Hilt_QrCodeTicketDetailsActivity.inject casts the component to this type and calls its single
 * method to fill the activity's fields.
 */
package it.dalrodor.app.ui.qrCode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QrCodeTicketDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QrCodeTicketDetailsActivity_GeneratedInjector {
  void injectQrCodeTicketDetailsActivity(QrCodeTicketDetailsActivity qrCodeTicketDetailsActivity);
}
