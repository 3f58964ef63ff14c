/*
 * Adapts one held object, `a`, to several callback interfaces. Each override casts `a` to the
 * single type that callback needs, so an instance only works for the callback that matches what it
 * was built with. A mismatched cast throws ClassCastException. Among them, the deferred-analytics
 * handler does the most work: once the analytics connector arrives, it registers a listener, wires
 * breadcrumb and event receivers, and publishes them on the proxy.
 */
package androidx.camera.camera2.internal

import analytics.AnalyticsListener
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import androidx.camera.core.impl.CameraRepository
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import com.braintreepayments.api.DataCollectorCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.perf.config.RemoteConfigManager
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import support.Dispatcher

class r0_2(@JvmField val a: Any?) : Dispatcher.Listener, IntentSenderForResultStarter, DataCollectorCallback, CallbackToFutureAdapter.Resolver<Any?>, Deferred.DeferredHandler<Any?>, OnSuccessListener<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cameraRepository = this.a as CameraRepository

        // The completer is stored while holding the repository's `a` monitor. The returned string
        // becomes the future's debug tag.
        return synchronized(cameraRepository.a) {
            cameraRepository.e = completer

            "CameraRepository-deinit"
        }
    }

    override fun handle(provider: Provider<Any?>) {
        val analyticsDeferredProxy = this.a as AnalyticsDeferredProxy

        Logger.getLogger().d("AnalyticsConnector now available.")

        // The provider delivers the connector only after it becomes available, so all of the
        // wiring below is deferred to this call.
        val analyticsConnector = provider.get() as AnalyticsConnector

        val eventLogger = CrashlyticsOriginAnalyticsEventLogger(analyticsConnector)

        val crashlyticsOriginEventsHandler = AnalyticsListener()

        // Falls back to the legacy "crash" origin when "clx" cannot be registered
        var analyticsConnectorHandle: AnalyticsConnector.AnalyticsConnectorHandle? = analyticsConnector.registerAnalyticsConnectorListener("clx", crashlyticsOriginEventsHandler)

        if (analyticsConnectorHandle == null) {
            Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.")
            // A handle is logged as registered whichever origin produced it. If both registrations
            // return null, nothing is wired and the proxy's `b` and `c` keep their previous
            // values.
            analyticsConnectorHandle = analyticsConnector.registerAnalyticsConnectorListener("crash", crashlyticsOriginEventsHandler)

            if (analyticsConnectorHandle != null) {
                Logger.getLogger().w("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.")
            }
        }

        if (analyticsConnectorHandle != null) {
            Logger.getLogger().d("Registered Firebase Analytics listener.")

            val safeAnalyticsEventsReceiver = BreadcrumbAnalyticsEventReceiver()

            // Origin events are handed to the Crashlytics-origin logger through a blocking wrapper
            // that waits at most 500 milliseconds.
            val analyticsEventLogger = BlockingAnalyticsEventLogger(eventLogger, 500, TimeUnit.MILLISECONDS)

            synchronized(analyticsDeferredProxy) {
                // Breadcrumb handlers already queued in the proxy's `d` are replayed into the new
                // receiver. This happens inside the same monitor as the field assignments below,
                // so the list is read and both receivers are published as one step.
                for (next in analyticsDeferredProxy.d as ArrayList<BreadcrumbHandler>)
                    safeAnalyticsEventsReceiver.registerBreadcrumbHandler(next)

                crashlyticsOriginEventsHandler.breadcrumbReceiver = safeAnalyticsEventsReceiver
                crashlyticsOriginEventsHandler.originEventReceiver = analyticsEventLogger
                analyticsDeferredProxy.c = safeAnalyticsEventsReceiver
                analyticsDeferredProxy.b = analyticsEventLogger
            }
        } else {
            Logger.getLogger().w("Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    override fun onResult(deviceData: String?, error: Exception?) {
        val sagaPaymentMethodsActivity = this.a as SagaPaymentMethodsActivity

        // The error is never read. Whatever deviceData arrives, null included, overwrites the
        // activity's field.
        sagaPaymentMethodsActivity.deviceData = deviceData
    }

    override fun onSuccess(result: Any?) {
        // A null result passes the cast. Any non-Boolean result throws ClassCastException before
        // the call is made.
        RemoteConfigManager.a((this.a as RemoteConfigManager), (result as Boolean?))
    }

    /**
     * Only the sender, fill-in intent and flags are carried into the request. Builder.setFlags
     * takes values before mask, the reverse of this method's parameter order. requestCode,
     * extraFlags and options are not passed on.
     */
    override fun startIntentSenderForResult(intentSender: IntentSender, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?) {
        (this.a as AbstractProgressFragment).e.launch(IntentSenderRequest.Builder(intentSender).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build())
    }
}
