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
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import it.lanrotor.composeNodes
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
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
        // Process state left by an earlier test is reset before anything of the app runs.
        newProcess()
        ReplacementServer.start()
        val app = RuntimeEnvironment.getApplication()
        // A fixed device id, the same on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Created before any screen, as at process start; an app without providers gives null
        // here.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // the work that TNApplication.startSyncService enqueues (job 1001), run as JobIntentService runs it
        val work = Intent().putExtra("flags", arrayListOf<CharSequence>("FAST_START"))
        val service = Robolectric.buildService(StartupService::class.java).create().get()
        // On its own thread, as JobIntentService runs it; the loop below keeps the main looper
        // running so what the work posts there is handled.
        Thread { handleWork(service, work) }.start()
        val end = System.currentTimeMillis() + timeoutMs
        var next: Intent? = null
        // Polls every 50 ms until the launcher starts a screen or the timeout passes.
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity
        }
        checkNotNull(next) { "the launcher started no screen" }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        val home = Robolectric.buildActivity(screen, next).setup().get()
        // the launcher finished itself as it started the next screen: Android stops and destroys it
        if (splash.get().isFinishing) splash.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        return home
    }

    /** Runs one work item of a JobIntentService on the calling thread, as its job engine would. */
    fun handleWork(service: JobIntentService, work: Intent) {
        // onHandleWork is protected; the method found on JobIntentService is invoked virtually, so
        // the service's own override runs.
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

    /** Does [action] (a tap) and opens the screen that it starts, set up as Android would; the screen behind is paused. */
    fun open(from: ActivityController<out Activity>?, action: () -> Unit): ActivityController<Activity> {
        // Drops the screens started before, so next() finds only what the action starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        action()
        return next(from)
    }

    /** Opens the screen that the app started last (waiting for it), set up as Android would; [from], behind it, is paused. */
    fun next(from: ActivityController<out Activity>? = null): ActivityController<Activity> {
        var next: Intent? = null
        await("a screen started") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        // Only a screen still in front is paused and stopped.
        if (from != null && (from.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) from.pause().stop()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup()
    }

    /** Home → profile tab: the profile screen. */
    fun profile(home: Activity): ActivityController<Activity> = open(null) {
        home.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_profile
    }

    /** The screen's WebView once the app has given it a page to load and its WebViewClient. */
    fun webView(screen: Activity): WebView {
        var webView: WebView? = null
        await("a web page") {
            // The app sets the URL and its client separately; both are needed before the page can
            // be played.
            webView = views(screen.window.decorView).filterIsInstance<WebView>()
                .firstOrNull { shadowOf(it).lastLoadedUrl != null && shadowOf(it).webViewClient != null }
            webView != null
        }
        return webView!!
    }

    /**
     * Plays the browser on a WebView: asks the server for the page that the app loaded, posts its form with [fields],
     * and hands the app's own WebViewClient the URL that the answer leads to (a redirect); an answer page instead is
     * loaded, its script's calls of the app's JavaScript interfaces made, and its HTML returned.
     */
    fun submitPage(view: WebView, fields: Map<String, String>): String {
        val client = shadowOf(view).webViewClient
        val page = shadowOf(view).lastLoadedUrl
        client.onPageStarted(view, page, null)
        val html = (URL(page).openConnection() as HttpURLConnection).run { inputStream.use { String(it.readBytes()) } }
        client.onPageFinished(view, page)
        // The first form's action as written in the HTML, with &amp; unescaped; a relative action
        // is resolved against the page's URL.
        val action = Regex("<form[^>]*?\\saction=\"([^\"]*)\"").find(html)!!.groupValues[1].replace("&amp;", "&")
        val post = URL(URL(page), action).openConnection() as HttpURLConnection
        // A redirect is not followed: its Location goes to the app's WebViewClient, as a browser's
        // navigation would.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        val next = post.getHeaderField("Location")
        if (next != null) {
            client.onPageStarted(view, next, null)
            ShadowLooper.idleMainLooper()
            // An empty answer means a redirect; cardGatewayPage relies on it.
            return ""
        }
        val answer = post.inputStream.use { String(it.readBytes()) }
        // The answer shows at the posted page's URL.
        client.onPageStarted(view, page, null)
        client.onPageFinished(view, page)
        // the page's script: name.method('a', 'b') on an interface that the app added to the WebView
        Regex("(\\w+)\\.(\\w+)\\('([^']*)', '((?:[^'\\\\]|\\\\.)*)'\\)").findAll(answer).forEach { call ->
            val (name, method, first, second) = call.destructured
            // Names the app added no interface for are skipped; the method must be public and take
            // two Strings.
            val bridge = shadowOf(view).getJavascriptInterface(name) ?: return@forEach
            // A \' inside the second argument is passed on as a plain quote.
            bridge.javaClass.getMethod(method, String::class.java, String::class.java).invoke(bridge, first, second.replace("\\'", "'"))
        }
        ShadowLooper.idleMainLooper()
        return answer
    }

    /** Plays the login screen's sign-in page (see [submitPage]) with [email] and [password]. */
    fun signInPage(login: Activity, email: String, password: String) {
        submitPage(webView(login), mapOf("email" to email, "password" to password))
    }

    /**
     * Signs in as a user does from the home screen: profile tab → sign-in button → login screen → the sign-in page
     * (played by [signInPage]). Returns the profile screen, back in front with the login screen's result, once the app
     * holds the user's tokens.
     */
    fun signIn(home: Activity, email: String, password: String): Activity = signInFrom(profile(home), email, password)

    /** [signIn] from the profile screen in front. */
    fun signInFrom(profile: ActivityController<Activity>, email: String, password: String): Activity {
        val login = open(profile) { profile.get().findViewById<View>(R.id.btn__profile_signin).performClick() }
        signInPage(login.get(), email, password)
        await("the login screen closed") { login.get().isFinishing }
        // A finished login screen without RESULT_OK means the sign-in failed.
        check(shadowOf(login.get()).resultCode == Activity.RESULT_OK) { "not signed in as $email" }
        back(login, profile)
        // The profile hides its sign-in button once signed in.
        await("the profile signed in") { profile.get().findViewById<View>(R.id.btn__profile_signin).visibility == View.GONE }
        return profile.get()
    }

    /** The [closed] screen is gone: the screen behind it gets its result and comes back in front. */
    fun back(closed: ActivityController<Activity>, behind: ActivityController<Activity>) {
        val result = shadowOf(closed.get())
        // The result comes before the screen behind restarts, as Android delivers it before
        // onResume.
        shadowOf(behind.get()).receiveResult(closed.get().intent, result.resultCode, result.resultIntent)
        closed.pause().stop().destroy()
        behind.restart().resume()
        ShadowLooper.idleMainLooper()
    }

    /** The views of a window, depth first. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The POST_START sync that the home enqueues when the launcher opens it (ARG_UPDATE), run as JobIntentService runs it. */
    fun postStart() {
        val service = Robolectric.buildService(StartupService::class.java).create().get()
        Thread { handleWork(service, Intent().putExtra("flags", arrayListOf<CharSequence>("POST_START"))) }.start()
    }

    /** Back to a screen that the app opened earlier: the screens above it close, and Android pauses and resumes it. */
    fun back(to: Activity) {
        // Robolectric's own controller of the screen; the screen must have been built with
        // Robolectric.buildActivity.
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(to)) as ActivityController<*>
        controller.pause().stop().restart().resume().postResume()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The user leaves the app from [screen], the one in front (the device's home button), and comes back to it: it
     * stops, Android's process lifecycle (ProcessLifecycleOwner) sees the app in the background once its delay has
     * passed, and the screen starts again.
     */
    fun leaveAndComeBack(screen: Activity) {
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(screen)) as ActivityController<*>
        controller.pause().stop()
        // One second of main looper time covers ProcessLifecycleOwner's delay, so the app is seen
        // in the background before it comes back.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        controller.restart().resume()
        ShadowLooper.idleMainLooper()
    }

    /** A tap on a push notification that the system shows with a click action: the activity that the manifest declares for it. */
    fun tapNotification(action: String, data: Map<String, String>): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Kept to the app's package, then made explicit with the resolved class, as the started
        // activity's intent would be.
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
            // Started intents are taken off one by one up to the match; those passed over are
            // dropped, and with no match await looks again.
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Runs the main thread until `value` gives something other than null or false (the app's background work posts its results there). */
    fun <T : Any> await(what: String, timeoutMs: Long = 30_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // 16 ms of main looper time per round.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // Boolean lambdas give false, not null, while the condition does not hold.
            value()?.takeIf { it != false }?.let { return it }
            // Checked after the value, so the value is tried at least once even with a zero
            // timeout.
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            Thread.sleep(20)
        }
    }

    /** The rows of a list, laid out on a tall screen. */
    fun laidOutRows(list: RecyclerView): List<View> {
        // A fixed 1080×6000 px so that many rows are laid out at once; rows beyond that height are
        // not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The view [id] of the screen, scrolling its lists until a row shows it. */
    fun view(screen: Activity, id: Int): View {
        views(screen.window.decorView).firstOrNull { it.id == id }?.let { return it }
        for (list in views(screen.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(i)
                ShadowLooper.idleMainLooper()
                views(list).firstOrNull { it.id == id }?.let { return it }
            }
        }
        error("no view ${screen.resources.getResourceEntryName(id)} on ${screen.javaClass.simpleName}")
    }

    /** Runs the started services of [type] as Android would (Robolectric only records them); other started services are dropped. */
    fun runStartedServices(type: Class<out android.app.Service>) {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // Started with flags 0 and start id 1; intents for other services are taken off and
            // dropped.
            if (intent.component?.className == type.name) Robolectric.buildService(type, intent).create().startCommand(0, 1)
        }
    }

    /** The view [id] of the screen once it shows, scrolling its lists down as a user does until it does. */
    fun shown(screen: Activity, id: Int): View {
        var view: View? = null
        await("view ${screen.resources.getResourceEntryName(id)}") {
            val all = views(screen.window.decorView)
            view = all.firstOrNull { it.id == id && it.isShown }
            // Half a height at a time, so no row is scrolled past unseen; only lists that can
            // still scroll down move.
            if (view == null) all.filterIsInstance<RecyclerView>().filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, it.height / 2) }
            view != null
        }
        return view!!
    }

    /** Taps the view [id] of the screen once it shows (see [shown]). */
    fun tap(screen: Activity, id: Int) {
        shown(screen, id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the Compose element that shows [text] (the nearest clickable around it), once it shows. */
    fun tapText(screen: Activity, text: String) {
        var target: SemanticsNode? = null
        await("\"$text\" on screen") {
            target = composeNodes(screen).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            target != null
        }
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The screen of [type] that [action] starts, set up in front; other screens started meanwhile (the first start's
     * tutorial and consent pages) are passed over.
     */
    fun screen(type: Class<out Activity>, action: () -> Unit): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        action()
        val next = await("${type.simpleName} started") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
        }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(type as Class<Activity>, next).setup()
    }

    /**
     * Plays the browser on the card gateway's page that the payment screen opened (GestpayAuthActivity): submits its
     * form (see [submitPage]), and the gateway leads the app's WebViewClient to its address.
     */
    fun cardGatewayPage(auth: Activity) {
        // submitPage returns an empty string only when the post was redirected.
        check(submitPage(webView(auth), emptyMap()).isEmpty()) { "the card gateway led nowhere" }
    }

    /**
     * Runs the work that the app enqueued with JobIntentService (kept by HostJobScheduler), oldest first, as the
     * job engine would, until none is left; the start-up job is toHome's own.
     */
    fun runJobs() {
        while (true) {
            // Each item is taken off before it runs, so work it enqueues runs in a later round.
            val (component, work) = HostJobScheduler.next() ?: break
            // toHome runs the start-up job itself.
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
        // The token task is already complete, as when the push service answers at once.
        DeviceTokenListener(RuntimeEnvironment.getApplication()).onComplete(Tasks.forResult(token))
    }

    /**
     * The push service shows the last message that the server sent to the device's token (waiting for it) and the
     * user taps it: the app's screen for the message's click action opens with the message's data.
     */
    fun openPush(token: String, timeoutMs: Long = 10_000): Activity {
        // No push yet gives null, so await keeps waiting.
        val push = await("a push message for $token", timeoutMs) { Engagement.pushes(token).lastOrNull() }
        return tapNotification(push.get("click_action").asString, push.getAsJsonObject("data").entrySet().associate { it.key to it.value.asString })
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
        // FLAG_NO_CREATE only looks the PendingIntent up: null means the app never asked for
        // location updates, and no location is delivered.
        val updates = PendingIntent.getBroadcast(app, 0, Intent(app, LocationReceiver::class.java).setAction(LocationReceiver.LOCATION_UPDATE_EVENT),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        if (updates != null) {
            // The extra under which the location library reads a LocationResult from the intent.
            receive(Intent(shadowOf(updates).savedIntent).putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location))))
        }
        runJobs()
        // the app adds its geofences when the server's answer comes: wait (a while) for one around the location
        fun inside(added: Array<*>): Boolean {
            // Each added entry holds the Geofence at 0 and its PendingIntent at 1.
            val geofence = added[0] as com.google.android.gms.location.Geofence
            return location.distanceTo(Location("geofence").apply { latitude = geofence.latitude; longitude = geofence.longitude }) <= geofence.radius
        }
        val end = System.currentTimeMillis() + 5_000
        while (HostLocationServices.added().none { inside(it) } && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        // the enter transition comes a moment after the geofence is added, once the app has taken it
        repeat(6) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        for (added in HostLocationServices.added()) {
            val geofence = added[0] as com.google.android.gms.location.Geofence
            // ENTERED remembers entered geofences: add gives false for one already entered, so
            // each is entered only once across calls.
            if (!inside(added) || !synchronized(HostLocationServices.GEOFENCES) { HostLocationServices.ENTERED.add(geofence.requestId) }) continue
            // The geofence list extra carries each geofence as parcel bytes, as the location
            // library reads it.
            val bytes = Parcel.obtain().run { (geofence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
            receive(Intent(shadowOf(added[1] as PendingIntent).savedIntent)
                .putExtra("com.google.android.location.intent.extra.transition", com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
                .putExtra("com.google.android.location.intent.extra.triggering_location", location))
        }
    }

    /** A broadcast to the app's receiver that the intent names, as Android delivers it. */
    private fun receive(intent: Intent) {
        // A new receiver per broadcast, as Android makes; it needs a no-argument constructor.
        val receiver = Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent)
        ShadowLooper.idleMainLooper()
    }

    /** The system's permission dialog: the user answers the app's last permission request, all granted or all denied. */
    fun answerPermissions(activity: Activity, granted: Boolean = true) {
        val request = checkNotNull(shadowOf(activity).lastRequestedPermission) { "no permission request" }
        // Only a granting answer grants; a denial leaves the permissions as they were.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // as the system hands the answer back: through the activity's dispatch, which ends the request in progress
        val dispatch = Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.javaPrimitiveType, Intent::class.java)
        dispatch.isAccessible = true
        dispatch.invoke(activity, request.requestCode, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { answer }))
        ShadowLooper.idleMainLooper()
    }

    /**
     * A start is a new process on a device: the app's data manager singleton starts empty (earlier tests left made-up
     * offers and stations in it), and Compose's main dispatcher of this JVM, kept from earlier tests, had its
     * scheduled dispatches dropped when Robolectric emptied the main looper between tests, so it forgets
     * them (otherwise it waits for them forever and no Compose screen of a later test runs its effects). The process's
     * androidx.startup initializers (the manifest's InitializationProvider runs them again) and its lifecycle
     * (ProcessLifecycleOwner) start anew too: only this test's application observes it, and no screen is started yet.
     */
    fun newProcess() {
        // A fresh instance through the private constructor replaces the singleton.
        TNDataManager.InstanceHolder.instance =
            TNDataManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        // With the instance cleared, the next InitializationProvider builds a new AppInitializer
        // and runs the initializers again.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get()
        // The counters and flags of a process with no started screen.
        for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(process, value)
        }
        val lifecycle = process.lifecycle as LifecycleRegistry
        val observerMap = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(lifecycle)
        val observers = mutableListOf<Any?>()
        // Keys are collected first, so no observer is removed while the map is being walked.
        observerMap.javaClass.getMethod("forEachReversed", Function1::class.java).invoke(observerMap, { e: Map.Entry<*, *> -> observers.add(e.key); Unit })
        // Compared by identity: only this test's application stays an observer.
        observers.filter { it !== RuntimeEnvironment.getApplication() }.forEach { lifecycle.removeObserver(it as LifecycleObserver) }
    }
}
