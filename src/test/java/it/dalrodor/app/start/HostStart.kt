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
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.service.StartupService
import it.dalrodor.app.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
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

    /** The POST_START sync that the home enqueues when the launcher opens it (ARG_UPDATE), run as JobIntentService runs it. */
    fun postStart() {
        val service = Robolectric.buildService(StartupService::class.java).create().get()
        Thread { handleWork(service, Intent().putExtra("flags", arrayListOf<CharSequence>("POST_START"))) }.start()
    }

    /** Back to a screen that the app opened earlier: the screens above it close, and Android pauses and resumes it. */
    fun back(to: Activity) {
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(to)) as ActivityController<*>
        controller.pause().stop().restart().resume().postResume()
        ShadowLooper.idleMainLooper()
    }

    /** A tap on a push notification that the system shows with a click action: the activity that the manifest declares for it. */
    fun tapNotification(action: String, data: Map<String, String>): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(action).setPackage(app.packageName)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val target = checkNotNull(app.packageManager.resolveActivity(intent, 0)) { "no activity for $action" }.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(target) as Class<Activity>
        return Robolectric.buildActivity(screen, intent.setClassName(app, target)).setup().get()
    }

    /** The screen of that class that the app started from `from` (others started meanwhile, as the tutorial, are passed over), built as Android starts it. */
    fun <T : Activity> nextScreen(from: Activity, screen: Class<T>): T {
        val intent = await("${screen.simpleName} from ${from.javaClass.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Runs the main thread until `value` gives something (the app's background work posts its results there). */
    fun <T : Any> await(what: String, timeoutMs: Long = 30_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "waited in vain for $what" }
            Thread.sleep(50)
        }
    }

    /** The rows of a list, laid out on a tall screen. */
    fun laidOutRows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
