/*
 * Base class for the QR code ticket details activity that runs Hilt field injection once, as soon
 * as the activity has a context. The constructor registers a context-available listener, and that
 * listener calls inject. inject asks the activity's component for its injector interface and hands
 * it this object as the concrete subclass. The injected flag stops later calls from injecting
 * twice.
 */
package it.dalrodor.app.ui.qrCode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.ui.activity.LanrotorActivity;

public abstract class Hilt_QrCodeTicketDetailsActivity extends LanrotorActivity {
    
    // region: Variables
    public boolean injected = false;
    // endregion

    // region: Init
    public Hilt_QrCodeTicketDetailsActivity() {
        super();
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        // Registered from the constructor so the callback is in place before the activity receives
        // its context, which is when injection becomes possible.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    // endregion

    // region: Inheriting Methods
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // The first cast relies on a superclass implementing GeneratedComponentManagerHolder
            // and the second on the component implementing this injector interface; either cast
            // throws ClassCastException otherwise.
            QrCodeTicketDetailsActivity_GeneratedInjector injector = ((QrCodeTicketDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());
            // unsafeCast narrows this abstract base to the subclass the injector expects, which
            // holds only when the runtime object is a QrCodeTicketDetailsActivity.
            QrCodeTicketDetailsActivity uncastedActivity = UnsafeCasts.unsafeCast(this);
            injector.injectQrCodeTicketDetailsActivity(uncastedActivity);
        }
    }
    // endregion
    
}
