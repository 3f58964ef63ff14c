/*
 * Base class for the tap-and-go ticket details activity that runs Hilt field injection once,
 * triggered by a context-available listener added in the constructor. inject casts the activity's
 * component to the tap-and-go injector interface and passes it this object as the concrete
 * subclass. The injected flag guards against a second run.
 */
package it.dalrodor.app.ui.tickets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_TapAndGoTicketDetailsActivity extends TNAuthActivity {

    // region: Variables
    public boolean injected = false;
    // endregion

    // region: Init
    public Hilt_TapAndGoTicketDetailsActivity() {
        super();
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        // Added during construction so injection fires as soon as the activity is given its
        // context.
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
            // The component comes through a superclass that implements
            // GeneratedComponentManagerHolder, and it must implement this injector interface for
            // the cast to succeed.
            TapAndGoTicketDetailsActivity_GeneratedInjector injector = ((TapAndGoTicketDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());
            TapAndGoTicketDetailsActivity uncastedActivity = UnsafeCasts.unsafeCast(this);
            injector.injectTapAndGoTicketDetailsActivity(uncastedActivity);
        }
    }
    // endregion

}
