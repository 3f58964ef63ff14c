/*
 * Runs the app's startup data sync from a work intent that carries a list of start flags. The
 * intent opens the local database, and once it is ready the flags decide which MK tables are
 * synced, whether alert news is fetched and whether ticket offices, sellers and customer cares are
 * pulled through SyncRepository. Each unit of outstanding work raises the shared pendingCount and
 * releases it when done; collection starts and ends are posted to one background HandlerThread, so
 * they are counted in order. When the count is back to zero, the library has reported the sync
 * ended and the alert news step has run, startup finishes: onboarding images are queued, a stored
 * login is retried, consent is synced once and the application is notified. Finished collections
 * are copied from the database into TNDataManager, and the steps are timed with Firebase
 * Performance traces.
 */
package it.dalrodor.app.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.core.app.JobIntentService
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import eu.zentetix.mkbaas.core.MKAppInstance
import eu.zentetix.mkbaas.core.MKDatabaseConfig
import eu.zentetix.mkbaas.core.MKDatabaseExtension
import eu.zentetix.mkbaas.core.MKDatabaseSync
import eu.zentetix.mkbaas.core.MKError
import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.database.MKDatabaseSyncOptions
import eu.zentetix.mkbaas.database.MKTableSyncOptions
import eu.zentetix.mkbaas.database.MKTableSyncOptions.MKTableSyncOptionsBuilder
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.gartetro.service.IGartetroService
import it.dalrodor.app.gartetro.service.IGartetroSyncMadeDataStore
import it.dalrodor.app.gartetro.service.models.GartetroSubjectInfo
import it.dalrodor.app.model.CarnetList
import it.dalrodor.app.model.CustomerCare
import it.dalrodor.app.model.InvoiceDataList
import it.dalrodor.app.model.MpxStation
import it.dalrodor.app.model.Reseller
import it.dalrodor.app.model.SearchHistory
import it.dalrodor.app.model.StationService
import it.dalrodor.app.model.StibmZone
import it.dalrodor.app.model.SubstitutiveBus
import it.dalrodor.app.model.TNBreakingNews
import it.dalrodor.app.model.TNFreeTimeNews
import it.dalrodor.app.model.TNGeneralNews
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.TNLineNews
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.model.TNReadNews
import it.dalrodor.app.model.TNRemoteConfig
import it.dalrodor.app.model.TNRule
import it.dalrodor.app.model.TicketOffice
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.model.widget.homebanner.HomeBanner
import it.dalrodor.app.repository.SyncRepository
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.authentication.services.models.UserProfile
import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.onboarding.OnboardingWorker
import it.lanrotor.onboarding.services.IOnboardingService
import it.lanrotor.onboarding.services.models.OnboardingServiceResult
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import com.gartetro.iab.GartetroCMP
import javax.inject.Inject

/**
 * Receives the database-ready callback from the extension built in onHandleWork, and the sync
 * callbacks from the syncAll and sync calls that pass this service.
 */
@AndroidEntryPoint
class StartupService : Hilt_StartupService(),
    MKDatabaseExtension.MKDatabaseReadyListener, MKDatabaseSync.MKDatabaseSyncListener {

    private var flags: ArrayList<CharSequence>? = null
    /**
     * Set by onSyncEnded and cleared again when the completion block runs.
     */
    private var syncEnded = false
    /**
     * Set only by syncAlertNews and never cleared in this class; completion cannot run until it is
     * true.
     */
    private var newsSynced = false
    /**
     * Outstanding work units. They are raised at each collection start, around syncAll, in
     * syncAlertNews and through SyncRepository's increaseCounter, and lowered only by
     * onSyncTaskFinished. Example: FAST_START counts 7 collection starts plus 1 for alert news, so
     * completion waits until all 8 units are released and the count is exactly 0.
     */
    private var pendingCount = 0
    /**
     * Intent action broadcast by StartupLoadTask after stations are loaded into TNDataManager; it
     * is an instance property, so it is read through a service instance.
     */
    val ACTION_STATION_LOADED = "ACTION_STATION_LOADED"
    private val allSyncTraceName = "sync__all"
    /**
     * Firebase traces keyed by a model's simple name or by the fixed sync__ names; StartupLoadTask
     * reads it to close per-collection traces, and a second start under the same key replaces the
     * earlier trace.
     */
    private val traces: HashMap<String, Trace> = HashMap()
    /**
     * Created only in the POST_START branch, and read through this field by the IO coroutines
     * started there.
     */
    private var syncRepository: SyncRepository? = null

    @Inject
    lateinit var authenticationservice: IAuthenticationService
    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService
    @Inject
    lateinit var gartetroService: IGartetroService
    @Inject
    lateinit var gartetroDataStore: IGartetroSyncMadeDataStore
    @Inject
    lateinit var onboardingService: IOnboardingService
    @Inject
    lateinit var ssoService: ISSOService

    /**
     * Entry point for each work intent. It keeps the start flags for the later callbacks, then
     * builds the database extension from the companion's table options and config, with this
     * service as its ready listener, so the flow continues in onDatabaseReady. The extension is
     * stored on the application and registered with the shared MKAppInstance.
     */
    override fun onHandleWork(intent: Intent) {
        Log.d("START_SYNC", "3 - StartupService - onHandleWork")
        // A missing extra leaves flags null, so hasFlag answers false for every flag and
        // onDatabaseReady ends in the per-flag branch with an empty class list and no sync.
        flags = intent.getCharSequenceArrayListExtra("flags")

        val databaseExtension = MKDatabaseExtension(
            createDatabaseOptions(this), createDatabaseConfig(), this
        )
        (application as TNApplication).setDatabaseExtension(databaseExtension)
        MKAppInstance.sharedInstance().initModule(databaseExtension)

    }

    /**
     * Counts the collection as pending by posting the increment to the startup handler thread.
     * That is the same queue StartupLoadTask uses for the matching release, so for one collection
     * the increment runs before the decrement. A trace named after the class's simple name is
     * started and stored for StartupLoadTask to stop.
     */
    override fun onCollectionSyncStarted(collectionName: String?, aClass: Class<*>?) {
        var curMs = System.currentTimeMillis()

        Log.d("START_SYNC", "StartupService - onCollectionSyncStarted: $collectionName")
        orCreateHandler.post {
            synchronized(this) {
                pendingCount++
            }
        }

        // With a null class no trace is started, but the pending unit is still counted, and
        // StartupLoadTask still releases it.
        aClass?.let {
            traces[it.simpleName] = FirebasePerformance.getInstance().newTrace(it.simpleName)
            traces[it.simpleName]?.start()
        }
    }

    /**
     * A non-null error selects the "error" metric, otherwise "success". The collection is then
     * handed to StartupLoadTask on the startup handler thread, which closes the trace, loads the
     * stored rows and releases the pending unit. An error does not skip the load.
     */
    @AddTrace(name = "sync__onCollectionSyncEnded", enabled = true)
    override fun onCollectionSyncEnded(error: MKError?, collectionName: String?, aClass: Class<*>?) {
        Log.d("START_SYNC", "StartupService - onCollectionSyncEnded: $collectionName - ${aClass?.name}")
        var metric = "success"

        error?.also {
            metric = "error"
            Log.d("START_SYNC", "StartupService ERROR - onCollectionSyncEnded: $collectionName - ${aClass?.name} - error: ${it.localizedMessage}")
        }

        orCreateHandler.post(StartupLoadTask(this, aClass, metric))
    }

    /**
     * Chooses what to sync from the flags in precedence order: ALL, then FAST_START, then
     * POST_START, then the individual flags combined. Example: flags [FAST_START, NEWS] take only
     * the FAST_START branch, so NEWS has no effect.
     */
    override fun onDatabaseReady() {
        Log.d("START_SYNC", "4 - StartupService - onDatabaseReady")
        if (hasFlag(ALL)) {
            // Only this branch creates the all-sync trace, so stopping it at completion does
            // nothing in the other modes.
            traces[allSyncTraceName] = FirebasePerformance.getInstance().newTrace(allSyncTraceName)
            traces[allSyncTraceName]?.start()
            // Holds one pending unit for the whole syncAll call. It is released by the
            // onSyncTaskFinished posted right after syncAll, and both run in order on the handler
            // thread.
            orCreateHandler.post {
                synchronized(this) {
                    pendingCount++
                }
            }
            Log.d("START_SYNC", "StartupService - syncAll")

            MKDatabaseSync.syncAll(this)
            orCreateHandler.post { onSyncTaskFinished() }
            Log.d("START_SYNC", "StartupService - syncAll - finish")

        } else {
            val classList = ArrayList<Class<out MKObject>>()
            // FAST_START syncs these seven tables and fetches alert news on the handler thread,
            // which sets newsSynced. StartupLoadTask has a branch for each of them except
            // TNRemoteConfig.
            if (hasFlag(FAST_START)) {
                Log.d("START_SYNC", "FAST_START")
                classList.apply {
                    add(TNStation::class.java)
                    add(TNLine::class.java)
                    add(MpxStation::class.java)
                    add(TNGeneralNews::class.java)
                    add(TNRemoteConfig::class.java)
                    add(HomeBanner::class.java)
                    add(StibmZone::class.java)
                }

                orCreateHandler.post(StartupSyncTask(this))

            } else if (hasFlag(POST_START)) {
                Log.d("START_SYNC", "POST_START")

                // POST_START syncs six collections, all of which StartupLoadTask loads into
                // TNDataManager. This branch does not touch newsSynced.
                classList.apply {
                    add(TNLineNews::class.java)
                    add(TNOfferNews::class.java)
                    add(TNFreeTimeNews::class.java)

                    add(StationService::class.java)
                    add(SubstitutiveBus::class.java)
                    add(TNRule::class.java)
                }

                // The repository gets callbacks to add a pending unit under the service lock and
                // to release one through onSyncTaskFinished, so its three syncs can hold back
                // completion while they run.
                syncRepository = SyncRepository(
                    application = application as TNApplication,
                    increaseCounter = {
                        synchronized(this@StartupService) {
                            pendingCount++
                        }
                    },
                    decreaseCounter = { onSyncTaskFinished() }
                )

                // The three repository syncs run concurrently on separate IO coroutines,
                // independently of the MK collection sync requested below.
                CoroutineScope(Dispatchers.IO).launch {
                    syncRepository?.syncTicketOffices()
                }
                CoroutineScope(Dispatchers.IO).launch {
                    syncRepository?.syncTicketSellers()
                }
                CoroutineScope(Dispatchers.IO).launch {
                    syncRepository?.syncCustomerCares()
                }
            } else {
                // Individual flags add up. Example: [LINES, HOME_UPDATE] syncs TNLine, TNLineNews
                // and TNGeneralNews and also fetches alert news.
                if (hasFlag(STATIONS)) {
                    classList.add(TNStation::class.java)
                }
                if (hasFlag(LINES)) {
                    classList.add(TNLine::class.java)
                    classList.add(TNLineNews::class.java)
                }
                if (hasFlag(NEWS) || hasFlag(HOME_UPDATE)) {
                    classList.add(TNGeneralNews::class.java)
                }
                if (hasFlag(OFFERS)) {
                    classList.add(TNOfferNews::class.java)
                }
                if (hasFlag(FREETIME)) {
                    classList.add(TNFreeTimeNews::class.java)
                }
                // Here syncAlertNews runs directly on the thread that delivered onDatabaseReady,
                // and finishes before the collection sync below is requested.
                if (hasFlag(ALERT) || hasFlag(HOME_UPDATE)) {
                    syncAlertNews()
                }
            }

            // An empty list, for example when only ALERT is set, requests no MK sync from this
            // method.
            if (classList.isNotEmpty()) {
                Log.d("START_SYNC", "6 - StartupService - sync")
                MKDatabaseSync.sync(this, classList)
                Log.d("START_SYNC", "6 - StartupService - sync - finish")

            }
        }
    }

    /**
     * Nothing is counted at the overall start; each collection start is counted on its own.
     */
    override fun onSyncStarted() {}

    /**
     * The end of the library's overall sync is one of three completion conditions. It is checked
     * at once because the other two may already hold.
     */
    override fun onSyncEnded() {
        Log.d("START_SYNC", "7 - StartupService - onSyncEnded")
        syncEnded = true

        checkStartupCompleted()
    }

    /**
     * Runs the end-of-startup work only when no pending units remain, the overall sync has ended
     * and the alert news step has run. It is called after every released unit and from
     * onSyncEnded, so whichever comes last triggers it. Example: after onSyncEnded with two loads
     * still queued, the first release leaves the count at 1 and does nothing; the second brings it
     * to 0 and proceeds if newsSynced is true.
     */
    private fun checkStartupCompleted() {
        Log.i("START_SYNC", "Counter $pendingCount Startup $syncEnded  news $newsSynced")
        if (pendingCount == 0 && syncEnded && newsSynced) {
            CoroutineScope(Dispatchers.IO).launch {
                // The onboarding fetch runs on an IO coroutine and does not delay the rest of this
                // block; any result other than success is ignored.
                when (val onboardingServiceResult = onboardingService.getOnboardings()) {
                    is OnboardingServiceResult.OnboardingServiceSuccess -> {
                        // Collects every page's portrait location first, then every landscape one.
                        // Example: two pages give [p1, p2, l1, l2].
                        val imageToDownload = arrayListOf<String>()
                        val onBoardings = onboardingServiceResult.data!!
                        val imagePortrait =
                            onBoardings.flatMap { onBoarding ->
                                onBoarding.pages.map { page -> page.imagePortrait.location }
                            }.toMutableList()

                        val imageLandscape =
                            onBoardings.flatMap { onBoarding ->
                                onBoarding.pages.map { page -> page.imageLandscape.location }
                            }.toMutableList()

                        imageToDownload.addAll(imagePortrait)
                        imageToDownload.addAll(imageLandscape)
                        val inputImageData =
                            Data.Builder().putStringArray(
                                "image_to_download",
                                imageToDownload.toTypedArray()
                            ).build()
                        val myWorkRequest =
                            OneTimeWorkRequest.Builder(OnboardingWorker::class.java).setInputData(inputImageData)
                                .build()
                        WorkManager.getInstance(this@StartupService)
                            .enqueue(myWorkRequest)
                    }
                    else -> {}
                }
            }
            // Login is tried only when no SSO user is logged in. Any exception is swallowed so the
            // rest of completion still runs, and the call blocks this thread until the login
            // returns.
            if (!ssoService.isUserLogged()) {
                try {
                    loginWithCredential()
                } catch (_: Exception) { }
            }

            // Sync the consent with the remote profile only once after startup
            val isGartetroActive = BuildConfig.IS_GARTETRO_ACTIVE
            // This is a build-time switch; when it is off, no consent work happens at all.
            if (isGartetroActive) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only a successful read of the stored flag counts. A failed read skips the
                    // consent sync this time and leaves the flag as it was.
                    val isStartUpSyncMade = gartetroDataStore.getStartupSyncMade()
                    if (isStartUpSyncMade is DatastoreResult.DatastoreSuccess) {
                        if (!isStartUpSyncMade.data) {
                            // The flag is written before the remote check, so a failure inside
                            // checkForRemote is not tried again on a later startup.
                            gartetroDataStore.updateStartupSyncMade(true)

                            val authResult = authenticationservice.getUserInfo()
                            var userProfile: UserProfile? = null
                            if (authResult is AuthenticationServiceResult.AuthenticationServiceSuccess) {
                                userProfile = authResult.data
                            }
                            val userProfileResult = authenticationservice.getUserInfo()
                            var legacyUserId: Int? = null

                            if (userProfileResult is AuthenticationServiceResult.AuthenticationServiceSuccess) {
                                val userProfile = userProfileResult.data
                                val metadata = userProfile?.metadata
                                legacyUserId = metadata?.legacySSOUserId
                            }

                            var gartetroSubjectInfo: GartetroSubjectInfo? = null
                            // Subject info is built only when both the profile and its legacy SSO
                            // user id are known; otherwise checkForRemote receives null.
                            if (userProfile != null && legacyUserId != null) {
                                gartetroSubjectInfo = GartetroSubjectInfo(
                                    id = legacyUserId,
                                    email = userProfile.email,
                                    firstName = userProfile.metadata.firstName,
                                    lastName = userProfile.metadata.lastName
                                )
                            }
                            // Reading the preferences JSON, saving consent and deciding whether to
                            // ask are passed in as lambdas over GartetroCMP.
                            gartetroService.checkForRemote(
                                subjectInfo = gartetroSubjectInfo,
                                getPreferences = { GartetroCMP.getPreferencesJson() },
                                savePreferences = { key, value -> GartetroCMP.saveConsent(key, value) },
                                shouldAskConsent = { GartetroCMP.shouldGetConsent() })
                        }
                    }
                }
            }

            // Resetting syncEnded keeps later releases of pending units from running this block
            // again until another onSyncEnded arrives; pendingCount and newsSynced are left as
            // they are.
            syncEnded = false
            Log.d("START_SYNC", "8 - StartupService - checkCounter ===> startUpCompleted")

            (application as TNApplication).onStartupCompleted()

            traces[allSyncTraceName]?.stop()
            // Tells home-screen listeners through EventBus, only for HOME_UPDATE starts, once the
            // startup data is in place.
            if (hasFlag(HOME_UPDATE)) {
                EventBus.getDefault().post(HomeUpdateMessage(1))
            }
        }
    }

    /**
     * Releases one pending unit and rechecks completion, both under the service's monitor, the
     * same lock the direct increments take.
     */
    private fun onSyncTaskFinished() {
        synchronized(this@StartupService) {
            Log.i("[SYNC_REPO]", "sync ticket offices start")
            pendingCount--
            checkStartupCompleted()
        }
    }

    /**
     * Fetches breaking news for the bookmark UUID, replaces the stored TNBreakingNews rows and the
     * in-memory list, and records success or error on its own trace. It holds one pending unit
     * while it runs, on whichever thread calls it: the startup handler thread for FAST_START, or
     * the onDatabaseReady thread for ALERT or HOME_UPDATE.
     */
    fun syncAlertNews() {
        traces["sync__alertNews"] = FirebasePerformance.getInstance().newTrace("sync__alertNews")
        traces["sync__alertNews"]?.start()

        Log.d("START_SYNC", "StartupService - onCollectionSyncStarted: " + "getAlertNews")
        // The unit is counted directly rather than posted, because its release at the end of this
        // method runs on the same thread.
        synchronized(this@StartupService) {
            pendingCount++
        }
        val client = (application as TNApplication).getRestInterface()
        try {
            val uuid = TNBookmarkManager.getInstance().getUUID(this)
            // The request runs on the current thread and its body is cast to a list; a null body
            // skips the inserts.
            val breakingNews =
                client.getNewsOld(uuid).execute().body() as ArrayList<TNBreakingNews>?

            val dao = (application as TNApplication).getDao(TNBreakingNews::class.java)
            val tableName = dao?.tableName

            // All existing rows are deleted before the new ones are inserted, so the table holds
            // only the latest response.
            dao?.executeRawNoArgs("DELETE FROM $tableName")
            breakingNews?.forEach { breakingNew ->
                dao?.create(breakingNew)
            }

            TNDataManager.getInstance().clearAndAddBreakingNews(breakingNews)
            traces["sync__alertNews"]?.incrementMetric("success", 1)
            dao?.executeRawNoArgs("DELETE FROM $tableName")
            dao?.create(breakingNews)
            TNDataManager.getInstance().clearAndAddBreakingNews(breakingNews)
            traces["sync__alertNews"]?.incrementMetric("success", 1)
        } catch (e: Exception) {
            traces["sync__alertNews"]?.incrementMetric("error", 1)
            e.printStackTrace()
        }
        Log.d("START_SYNC", "StartupService - onCollectionSyncEnded: " + "getAlertNews")

        // Even after an exception, newsSynced is set and the unit is released, so a failed fetch
        // does not block completion.
        newsSynced = true
        onSyncTaskFinished()
        traces["sync__alertNews"]?.stop()
    }

    /**
     * Matches by equality against the stored list; null flags mean no flag is set.
     */
    private fun hasFlag(flag: String): Boolean {
        return flags?.contains(flag) ?: false
    }

    /**
     * Lazily creates the shared startup handler. The handler and its thread live in the companion,
     * so every service instance posts to the same queue, and the synchronized getter stops two
     * callers from creating two threads. A missing handler, or one without a looper, is rebuilt on
     * a new startup_service thread after any previous thread is quit.
     */
    @get:Synchronized
    private val orCreateHandler: Handler
        private get() {
            if (handler == null || handler!!.looper == null) {
                if (handlerThread != null) {
                    handlerThread!!.quit()
                }
                handlerThread = HandlerThread("startup_service")
                if (!handlerThread!!.isAlive()) {
                    handlerThread!!.start()
                }
                handler = Handler(handlerThread!!.looper)
            }
            return handler!!
        }

    /**
     * Retries SSO login with the credential stored on the application and times it with the
     * sync__login trace, which is stopped on both paths. No login call is made without a stored
     * credential or with a null password. The login runs on the IO dispatcher, but runBlocking
     * makes the caller wait for it.
     */
    @Throws(InterruptedException::class)
    private fun loginWithCredential() {

        traces["sync__login"] = FirebasePerformance.getInstance().newTrace("sync__login")
        traces["sync__login"]?.start()

        val localCredential = (application as TNApplication).localCredential
        if (localCredential != null) {
            val password = localCredential.password
            val id: String = localCredential.id

            val json = JsonObject()
            json.addProperty("username", id)
            json.addProperty("password", password)
            json.addProperty("site", "testweb.example")

            val ssoResource = runBlocking(context = Dispatchers.IO) {
                password?.let {
                    ssoService.login(username = id, password = it)
                }
            }
            traces["sync__login"]?.stop()
            ssoResource?.status
        } else {
            traces["sync__login"]?.stop()
        }
    }

    /**
     * Posted on the startup handler thread for FAST_START: fetches the alert news there, off the
     * caller's thread, which also marks the news as synced for the completion check.
     */
    class StartupSyncTask(private val service: StartupService) : Runnable {
        override fun run() {
            Log.d(TAG, "StartupService - news/t2timetable")
            service.syncAlertNews()
            Log.d(TAG, "StartupService - news/t2timetable - finish")
        }
    }

    /**
     * Posted on the startup handler thread when a collection sync ends: closes that collection's
     * trace with the given metric, loads the stored rows of the collection into TNDataManager
     * (after an error the rows of an earlier sync are loaded) and then releases the pending unit
     * that onCollectionSyncStarted added.
     */
    class StartupLoadTask(
        private val service: StartupService,
        private val aClass: Class<*>?,
        private val metric: String
    ) : Runnable {
        override fun run() {
            aClass?.let { cs ->
                service.traces[cs.simpleName]?.incrementMetric(metric, 1)
                service.traces[cs.simpleName]?.stop()
                try {
                    load(cs)
                } catch (e: Exception) {
                    Log.e(TAG, "StartupService - load ${cs.simpleName} failed", e)
                }
            }
            // The unit counted at collection start is released in every case, including a null
            // class or a failed load.
            service.onSyncTaskFinished()
        }

        /**
         * Dispatches on the exact class object and replaces the matching TNDataManager data with
         * every row the DAO returns; a class with no branch does nothing.
         */
        private fun load(cs: Class<*>) {
            val application = service.application as TNApplication
            val dataManager = TNDataManager.getInstance()
            when (cs) {
                TNStation::class.java -> {
                    dataManager.clearAndAddStations(application.getDao(TNStation::class.java).queryForAll())
                    // The broadcast is sent only after the stations are in TNDataManager, so its
                    // receivers can read them.
                    service.sendBroadcast(Intent(service.ACTION_STATION_LOADED))
                }
                TNLine::class.java ->
                    dataManager.clearAndAddLines(application.getDao(TNLine::class.java).queryForAll())
                MpxStation::class.java ->
                    dataManager.clearAndAddMxpStations(application.getDao(MpxStation::class.java).queryForAll())
                TNGeneralNews::class.java ->
                    dataManager.clearAndAddGeneralNews(application.getDao(TNGeneralNews::class.java).queryForAll())
                TNOfferNews::class.java ->
                    dataManager.clearAndAddOffers(application.getDao(TNOfferNews::class.java).queryForAll())
                TNFreeTimeNews::class.java ->
                    dataManager.clearAndAddFreeTime(application.getDao(TNFreeTimeNews::class.java).queryForAll())
                StibmZone::class.java ->
                    dataManager.clearAndAddStibmZones(application.getDao(StibmZone::class.java).queryForAll())
                StationService::class.java ->
                    dataManager.clearAndAddStationServices(application.getDao(StationService::class.java).queryForAll())
                SubstitutiveBus::class.java ->
                    dataManager.clearAndAddSubstitutiveBusses(application.getDao(SubstitutiveBus::class.java).queryForAll())
                TNLineNews::class.java -> {
                    // In these keyed maps, rows with a null name, language or page are skipped,
                    // and a later row with the same key replaces an earlier one. Example: two
                    // rules with the same language leave only the second.
                    dataManager.lineNewsHashMap.clear()
                    application.getDao(TNLineNews::class.java).queryForAll().forEach { lineNews ->
                        lineNews.name?.let { dataManager.lineNewsHashMap[it] = lineNews }
                    }
                }
                TNRule::class.java -> {
                    dataManager.ruleHashMap.clear()
                    application.getDao(TNRule::class.java).queryForAll().forEach { rule ->
                        rule.language?.let { dataManager.ruleHashMap[it] = rule }
                    }
                }
                HomeBanner::class.java -> {
                    dataManager.banners.clear()
                    application.getDao(HomeBanner::class.java).queryForAll().forEach { banner ->
                        banner.page?.let { dataManager.banners[it] = banner }
                    }
                }
                // Other tables (remote config, ...) are read from the database where they are used.
            }
        }
    }

    companion object {
        /**
         * These are static, so the startup queue outlives a single service instance and
         * orCreateHandler reuses it.
         */
        @JvmField
        var handler: Handler? = null
        @JvmField
        var handlerThread: HandlerThread? = null
        const val TAG = "START_SYNC"

        /**
         * Builds a fresh config for each database extension created in onHandleWork.
         */
        fun createDatabaseConfig(): MKDatabaseConfig {
            val config = MKDatabaseConfig.newInstance()
            config.databaseName = "lanrotor__database_3"
            config.providedDatabasePath = "lanrotor__database_3.db"
            config.resultPerPage = 2000
            return config
        }

        /**
         * Registers sync options for 21 tables. Only TNLineNews and Reseller set dropAndSync to
         * true, and only TNLine and TNLineNews set forceUpdate. TicketOffice, CustomerCare,
         * Reseller, TNReadNews, SearchHistory, CarnetList and TNBreakingNews are marked local; the
         * TNBreakingNews rows are written by syncAlertNews.
         */
        fun createDatabaseOptions(context: Context): MKDatabaseSyncOptions {
            val builder = MKDatabaseSyncOptions.Builder()


            val optionsTNStation: MKTableSyncOptions =
                MKTableSyncOptionsBuilder().setDropAndSync(false)
                    .setClassName(TNStation::class.java).build()

            val optionsStationService: MKTableSyncOptions =
                MKTableSyncOptionsBuilder().setDropAndSync(false)
                    .setClassName(StationService::class.java).build()

            val optionsTicketOffice: MKTableSyncOptions =
                MKTableSyncOptionsBuilder().setDropAndSync(false)
                    .setClassName(TicketOffice::class.java).setLocal(true).build()

            val optionsCustomerCare = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(CustomerCare::class.java).setLocal(true).build()

            val optionsSubstituiveBus = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(SubstitutiveBus::class.java).build()

            val optionsLine = MKTableSyncOptionsBuilder().setDropAndSync(false).forceUpdate(true)
                .setClassName(TNLine::class.java).build()

            val optionsLineNews = MKTableSyncOptionsBuilder().setDropAndSync(true)
                .setClassName(TNLineNews::class.java).forceUpdate(true).build()

            val optionsResellers = MKTableSyncOptionsBuilder().setDropAndSync(true)
                .setClassName(Reseller::class.java).setLocal(true).build()

            val optionsRules = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(TNRule::class.java).build()

            val optionsReadNews = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(TNReadNews::class.java).setLocal(true).build()

            val optionsNews = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(TNGeneralNews::class.java).build()

            val optionsOfferNews = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(TNOfferNews::class.java).build()

            val optionsFreeTimeNews = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(TNFreeTimeNews::class.java).build()

            val optionsSearchHistory = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(SearchHistory::class.java).setLocal(true).build()

            val tnRemoteConfig = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(TNRemoteConfig::class.java).build()

            val optionsHomeBanner = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(HomeBanner::class.java).build()

            val optionsCarnetList = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(CarnetList::class.java).setLocal(true).build()

            val breakingNews = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(TNBreakingNews::class.java).setLocal(true).build()

            val mpxStationList = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(MpxStation::class.java).build()

            val stibmStationList = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(StibmZone::class.java).build()

            val invoicesDataList = MKTableSyncOptionsBuilder().setDropAndSync(false)
                .setClassName(InvoiceDataList::class.java).build()

            builder.addTable(optionsTNStation)
            builder.addTable(optionsStationService)
            builder.addTable(optionsTicketOffice)
            builder.addTable(optionsCustomerCare)
            builder.addTable(optionsSubstituiveBus)
            builder.addTable(optionsLine)
            builder.addTable(optionsResellers)
            builder.addTable(optionsRules)
            builder.addTable(optionsReadNews)
            builder.addTable(optionsNews)
            builder.addTable(optionsSearchHistory)
            builder.addTable(tnRemoteConfig)
            builder.addTable(optionsHomeBanner)
            builder.addTable(optionsCarnetList)
            builder.addTable(optionsOfferNews)
            builder.addTable(optionsFreeTimeNews)
            builder.addTable(breakingNews)
            builder.addTable(mpxStationList)
            builder.addTable(optionsLineNews)
            builder.addTable(stibmStationList)
            builder.addTable(invoicesDataList)
            return builder.build()
        }

        // Start flags
        /** Start all models.  */
        const val ALL = "ALL"
        /** Starts critical models (stations, lines, home banner).  */
        const val FAST_START = "FAST_START"
        /** Starts non-critical models.  */
        const val POST_START = "POST_START"
        /** Starts stations collection  */
        const val STATIONS = "STATIONS"
        /** Starts lines and line news collection.  */
        const val LINES = "LINES"
        /** Start news collection.  */
        const val NEWS = "NEWS"
        /** Starts offers news collection.  */
        const val OFFERS = "OFFERS"
        /** Starts freetime news collection.  */
        const val FREETIME = "FREETIME"
        /** Starts alert news sync.  */
        const val ALERT = "ALERT"
        /** Syncs news and alerts, then notifies the home screen.  */
        const val HOME_UPDATE = "HOME_UPDATE"
        const val CARNET = "CARNET"
        const val PASS = "PASS"
        const val BOOKMARK_PUSH = "BOOKMARK_PUSH"
    }
}
