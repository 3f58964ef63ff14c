package it.dalrodor.app.start

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.JobIntentService
import it.dalrodor.app.service.StartupService
import it.dalrodor.app.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/**
 * The host's part of a start under Robolectric, which stands in for Android here: the device id that a device
 * always has, the manifest's content providers that Android installs at process start (Robolectric installs none), the launcher, the start-up job that TNApplication enqueues (Robolectric's JobScheduler only records
 * it), and the next screen that the launcher starts; the app's backends are the replacement server (stubs/server).
 */
object HostStart {

    fun toHome(timeoutMs: Long = 90_000): Activity {
        ReplacementServer.start()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // the work that TNApplication.startSyncService enqueues (job 1001), run as JobIntentService runs it
        val work = Intent().putExtra("flags", arrayListOf<CharSequence>("FAST_START"))
        val service = Robolectric.buildService(StartupService::class.java).create().get()
        Thread { handleWork(service, work) }.start()
        val end = System.currentTimeMillis() + timeoutMs
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity
        }
        checkNotNull(next) { "the launcher started no screen" }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        val home = Robolectric.buildActivity(screen, next).setup().get()
        ShadowLooper.idleMainLooper()
        return home
    }

    /** Runs one work item of a JobIntentService on the calling thread, as its job engine would. */
    fun handleWork(service: JobIntentService, work: Intent) {
        val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        onHandleWork.isAccessible = true
        onHandleWork.invoke(service, work)
    }

    /** The texts that the screen shows, in view order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
