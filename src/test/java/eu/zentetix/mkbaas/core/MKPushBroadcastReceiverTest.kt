/*
 * Sends an ordered broadcast with the push RECEIVE action to the app itself, then runs the main
 * looper so the receiver executes. It then checks that Robolectric recorded MKPushIntentService as
 * the started service, with the message's "title" extra carried over.
 */
package eu.zentetix.mkbaas.core

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message broadcast to the app reaches the BaaS push service, with its content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MKPushBroadcastReceiverTest {

    @Test
    fun aPushMessageIsHandedToThePushService() {
        val app = RuntimeEnvironment.getApplication()
        // The category and the package both target the app's own receivers.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.packageName)
            .setPackage(app.packageName).putExtra("title", "Sciopero")
        app.sendOrderedBroadcast(push, null)
        // Without idling, the receiver has not run yet and nextStartedService would be null.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedService
        assertEquals(MKPushIntentService::class.java.name, started.component!!.className)
        assertEquals("Sciopero", started.getStringExtra("title"))
    }
}
