/*
 * Base class for the my trips activity that runs Hilt field injection once, triggered by a
 * context-available listener registered in the constructor. inject fetches the activity's
 * component, casts it to the my trips injector interface and passes this object to it as the
 * concrete subclass. The injected flag stops a second run.
 */
package it.dalrodor.app.ui.tickets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_MyTripsActivity extends TNAuthActivity {

    // region: Variables
    public boolean injected = false;
    // endregion

    // region: Init
    public Hilt_MyTripsActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so the callback exists before the activity receives its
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
            // Depends on a superclass implementing GeneratedComponentManagerHolder; otherwise the
            // cast throws ClassCastException.
            MyTripsActivity_GeneratedInjector injector = ((MyTripsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());
            MyTripsActivity uncastedActivity = UnsafeCasts.unsafeCast(this);
            injector.injectMyTripsActivity(uncastedActivity);
        }
    }
    // endregion

}
