/*
 * Deferred handler that, once a Crashlytics native component becomes available, logs that at debug
 * level. It then stores the component in the held proxy's b reference.
 */
package androidx.camera.core;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class r0_2 implements ImageCapture.i.b_2, Deferred.DeferredHandler {
    public final Object a;

    public r0_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) this.a;
        // Throws NullPointerException before anything is logged if the held proxy is null.
        crashlyticsNativeComponentDeferredProxy.getClass();
        Logger.getLogger().d("Crashlytics native component now available.");
        crashlyticsNativeComponentDeferredProxy.b.set((CrashlyticsNativeComponent) provider.get());
    }
}
