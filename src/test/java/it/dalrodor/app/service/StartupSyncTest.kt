package it.dalrodor.app.service

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.core.app.JobIntentService
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import kotlin.concurrent.thread

/** The FAST_START sync of the real Application, against the replacement server's data files. */
@RunWith(RobolectricTestRunner::class)
class StartupSyncTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun fastStartSyncsTheServersStationsAndCompletes() {
        ReplacementServer.start()
        val application = RuntimeEnvironment.getApplication() as TNApplication
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val service = Robolectric.buildService(StartupService::class.java).create().get()
        val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        onHandleWork.isAccessible = true
        val flags = arrayListOf<CharSequence>(StartupService.FAST_START)
        thread { onHandleWork.invoke(service, Intent().putCharSequenceArrayListExtra("flags", flags)) }

        val deadline = System.currentTimeMillis() + 60_000
        while (!application.isStartupCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue("start-up completed", application.isStartupCompleted)
        assertEquals("Milano Centrale", TNDataManager.getInstance().getStationFromMIRCode("S01700")?.name)
        // the global alert already in force, not the one that starts tomorrow
        assertEquals(1025, TNDataManager.getInstance().getAlertNews()?.idNews)
    }
}
