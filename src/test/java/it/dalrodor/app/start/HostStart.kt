package it.dalrodor.app.start

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks
import it.dalrodor.app.receiver.LocationReceiver
import it.dalrodor.app.service.DeviceTokenListener
import server.Engagement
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

    /**
     * Runs the work that the app enqueued with JobIntentService (kept by HostJobScheduler), oldest first, as the
     * job engine would, until none is left; the start-up job is toHome's own.
     */
    fun runJobs() {
        while (true) {
            val (component, work) = HostJobScheduler.next() ?: break
            if ((component as ComponentName).className == StartupService::class.java.name) continue
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(component.className) as Class<JobIntentService>).create().get()
            handleWork(service, work as Intent)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * The push token that the device's push service (Google's servers, out of reach here) gives the app, handed to
     * the app's own token listener as the token task completes.
     */
    fun handPushToken(token: String) {
        DeviceTokenListener(RuntimeEnvironment.getApplication()).onComplete(Tasks.forResult(token))
    }

    /**
     * The push service shows the last message that the server sent to the device's token (waiting for it) and the
     * user taps it: the app's screen for the message's click action opens with the message's data.
     */
    fun openPush(token: String, timeoutMs: Long = 10_000): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (Engagement.pushes(token).isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        val push = checkNotNull(Engagement.pushes(token).lastOrNull()) { "no push message for $token" }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(push.get("click_action").asString).setPackage(app.packageName)
        push.getAsJsonObject("data").entrySet().forEach { intent.putExtra(it.key, it.value.asString) }
        val screen = checkNotNull(app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)) { "no screen for ${intent.action}" }
        intent.setClassName(app, screen.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(screen.activityInfo.name) as Class<Activity>, intent).setup().get()
    }

    /**
     * The device's location services: the device's location (Robolectric's, LocationManager's last GPS fix) goes to
     * the location updates that the app asked for, the work that this starts runs, and the app hears of each of its
     * geofences (HostLocationServices) that the location has entered.
     */
    fun deliverLocation() {
        val app = RuntimeEnvironment.getApplication()
        val location = checkNotNull((app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .getLastKnownLocation(LocationManager.GPS_PROVIDER)) { "the device has no location" }
        val updates = PendingIntent.getBroadcast(app, 0, Intent(app, LocationReceiver::class.java).setAction(LocationReceiver.LOCATION_UPDATE_EVENT),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        if (updates != null) {
            receive(Intent(shadowOf(updates).savedIntent).putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location))))
        }
        runJobs()
        // the app adds its geofences when the server's answer comes: wait (a while) for one around the location
        fun inside(added: Array<*>): Boolean {
            val geofence = added[0] as com.google.android.gms.location.Geofence
            return location.distanceTo(Location("geofence").apply { latitude = geofence.latitude; longitude = geofence.longitude }) <= geofence.radius
        }
        val end = System.currentTimeMillis() + 5_000
        while (HostLocationServices.added().none { inside(it) } && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        for (added in HostLocationServices.added()) {
            val geofence = added[0] as com.google.android.gms.location.Geofence
            if (!inside(added) || !HostLocationServices.ENTERED.add(geofence.requestId)) continue
            val bytes = Parcel.obtain().run { (geofence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
            receive(Intent(shadowOf(added[1] as PendingIntent).savedIntent)
                .putExtra("com.google.android.location.intent.extra.transition", com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
                .putExtra("com.google.android.location.intent.extra.triggering_location", location))
        }
    }

    /** A broadcast to the app's receiver that the intent names, as Android delivers it. */
    private fun receive(intent: Intent) {
        val receiver = Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent)
        ShadowLooper.idleMainLooper()
    }

    /** The system's permission dialog: the user answers the app's last permission request, all granted or all denied. */
    fun answerPermissions(activity: Activity, granted: Boolean = true) {
        val request = checkNotNull(shadowOf(activity).lastRequestedPermission) { "no permission request" }
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
        ShadowLooper.idleMainLooper()
    }
}
