/*
 * Drives the home screen. On creation it may start Clarity session analytics depending on consent,
 * sets up navigation and the toolbar, fetches informative messages on a background coroutine and
 * shows the newest eligible one once, then registers with EventBus. Each resume reselects the home
 * tab, restarts a timer that requests a home sync every minute, syncs bookmarks once and may open
 * the tutorial. Each pause cancels that timer. A result for request code 2023 obtains the SSO user
 * token and opens the payment methods screen with a pending-orders view model built from the
 * returned order list.
 */
package it.dalrodor.app.ui.home

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gartetro.iab.GartetroCMP
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.model.network.InformativeMessage
import it.dalrodor.app.ui.activity.HomeMessageOrAccessibilityClickListener
import it.dalrodor.app.ui.activity.ProfileMessageOrSubstituteBusClickListener
import it.dalrodor.app.ui.activity.TutorialActivity
import it.dalrodor.app.ui.fragments.InformativeFragment
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.ISagaPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.PendingOrdersPaymentViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.models.Status
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class NewHomeActivity : Hilt_NewHomeActivity() {

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var contentLocalizationService: IContentLocalizationService

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    /**
     * Private preferences file "ARG_ARE_MESSAGES_SHOWN_YET"; it is assigned in onCreate before the
     * background coroutine there can write to it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Mirrors the stored "hasPopupAlreadyBeenShown" flag; nothing in this class sets it back to
     * false, so once it is true no informative popup is shown again.
     */
    private var popupAlreadyShown = false

    /**
     * Decides whether a message is eligible by combining its validity window with the set of seen
     * ids stored under "informative_messages" in the default preferences; onCreate calls it from a
     * filter on the IO dispatcher.
     */
    private fun messageToBeShown(message: InformativeMessage): Boolean {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val seenArray = sharedPref.getStringSet("informative_messages", null)
        val time = System.currentTimeMillis()
        // Either bound may be null, and a null bound is open; both bounds are inclusive. Example:
        // start null, end 1000 and now 900 gives true; start 1000, end 2000 and now 2500 gives
        // false. With no bounds the message is always in date.
        val isValidDate =
            if (message.startValidityMs != null || message.endValidityMs != null) {
                when {
                    message.startValidityMs == null && message.endValidityMs != null -> {
                        time <= message.endValidityMs!!
                    }
                    message.endValidityMs == null && message.startValidityMs != null -> {
                        time >= message.startValidityMs!!
                    }
                    else -> {
                        time >= message.startValidityMs!! && time <= message.endValidityMs!!
                    }
                }
            } else {
                true
            }
        if (isValidDate) {
            // A message that is not showAlways and whose id is not yet stored is shown now, and
            // its id is written as a set holding only that id.
            if ((!message.showAlways && seenArray.isNullOrEmpty()) || (!message.showAlways && !seenArray.isNullOrEmpty() && !seenArray.contains(
                    message.id
                ))
            ) {
                sharedPref.edit().putStringSet("informative_messages", setOf(message.id)).apply()
                return true
            } else if (message.showAlways || seenArray.isNullOrEmpty() || !seenArray.contains(message.id)) {
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    private fun showInformativeMessage(message: InformativeMessage) {
        // isCancelable lets the user dismiss the dialog, and the tag "info_message" names it in
        // the fragment manager.
        val informativeFragment = InformativeFragment.newInstance(message)
        informativeFragment.isCancelable = true
        informativeFragment.show(supportFragmentManager, "info_message")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request code 2023 are handled, and only when the returned intent
        // carries extras; a missing "order_list" parcelable throws on the !!.
        if (requestCode == 2023) {
            data?.extras?.let {
                lifecycleScope.launch {
                    val userToken = ssoService.getUserToken()
                    // On SUCCESS the token data is passed to the payment screen. The view model's
                    // token and authorization values are fetched again on the IO dispatcher, with
                    // an empty string when the authorization call fails.
                    if (userToken.status == Status.SUCCESS) {
                        startPaymentActivity(
                            userToken.data!!, PendingOrdersPaymentViewModel(
                                it.getParcelable<OrderHistoryList>("order_list")!!,
                                redTheme = false,
                                isGuest = false,
                                invoiceData = null,
                                iContentLocalizationService = contentLocalizationService,
                                userId = ssoService.getUserId().data?.toString() ?: "",
                                userToken = run {
                                    withContext(Dispatchers.IO) {
                                        ssoService.getUserToken().data
                                    }
                                },
                                authorizationToken = run {
                                    withContext(Dispatchers.IO) {
                                        authenticationService.getAuthorizationToken().getOrDefault("")
                                    }
                                }
                            )
                        )
                    } else if (userToken.code == ssoService.NEW_LOGIN) {
                        val result = authenticationService.getAuthorizationToken()
                        if (result.isSuccess) {
                            startPaymentActivity(
                                "",
                                PendingOrdersPaymentViewModel(
                                    it.getParcelable<OrderHistoryList>("order_list")!!,
                                    redTheme = false,
                                    isGuest = false,
                                    invoiceData = null,
                                    iContentLocalizationService = contentLocalizationService,
                                    userId = ssoService.legacyUserId,
                                    userToken = run {
                                        withContext(Dispatchers.IO) {
                                            ssoService.getUserToken().data
                                        }
                                    },
                                    authorizationToken = run {
                                        withContext(Dispatchers.IO) {
                                            authenticationService.getAuthorizationToken().getOrDefault("")
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clarity starts only when the build flag is off, or when the consent library reports
        // purpose "4" as true; a null purposes map skips it.
        if (BuildConfig.IS_GARTETRO_ACTIVE) {
            if (GartetroCMP.getUserPreferences().purposes != null) {
                if (GartetroCMP.getUserPreferences().purposes["4"] == true) {
                    Clarity.initialize(
                        applicationContext,
                        ClarityConfig("YOUR_CLARITY_PROJECT_ID")
                    )
                }
            }
        } else {
            Clarity.initialize(
                applicationContext,
                ClarityConfig("YOUR_CLARITY_PROJECT_ID")
            )
        }

        Log.d("ACTIVITY-HOME", "ON-CREATE")
        setContentView(R.layout.activity__buy)
        setupNavControllerWithExtras(R.navigation.navigation__home, intent.extras)
        // Read synchronously here so the coroutine launched below sees the persisted popup state.
        sharedPreferences = getSharedPreferences("ARG_ARE_MESSAGES_SHOWN_YET", Context.MODE_PRIVATE)
        popupAlreadyShown = sharedPreferences.getBoolean("hasPopupAlreadyBeenShown", false)

        Log.d("START_SYNC", "10 - NewHomeActivity")

        setupToolbarWithLogo(true)

        // Fetches the informative messages in the background and shows the newest one.
        lifecycleScope.launch(Dispatchers.IO) {
            val allInformativeMessages =
                try {
                    // execute() blocks, hence the IO dispatcher; any exception, or a null body,
                    // leaves the list null and no popup appears.
                    TNApplication.instance.restInterface.getInformativeMessage().execute()
                        .body()
                } catch (e: Exception) {
                    null
                }
            // Eligible messages are kept and the one with the largest createdAt is picked; an
            // empty result gives null.
            val messageToBeDisplayed = allInformativeMessages?.filter { messageToBeShown(it) }
                ?.maxByOrNull { it.createdAt }

            if (!popupAlreadyShown && messageToBeDisplayed != null) {
                // whenStarted suspends until the activity is at least STARTED and runs the block
                // on the main thread, so the dialog transaction is not attempted while the
                // activity is stopped.
                whenStarted {
                    showInformativeMessage(messageToBeDisplayed!!)
                    popupAlreadyShown = true
                    sharedPreferences.edit().putBoolean("hasPopupAlreadyBeenShown", true).apply()
                }
            }
        }

        // Registration lets updateWidgetAdapter receive HomeUpdateMessage events.
        EventBus.getDefault().register(this)

        // The ARG_UPDATE extra requests a "POST_START" sync when the screen is created.
        if (intent.getBooleanExtra("ARG_UPDATE", false)) {
            val typesOfServices = arrayListOf<CharSequence>("POST_START")
            Log.d("START_SYNC", "11 - NewHomeActivity - startSyncService")
            TNApplication.instance.startSyncService(typesOfServices)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu__home, menu)
        // The badge item uses a custom action view, so its clicks go through listeners set on that
        // view rather than through onOptionsItemSelected; the inner notif_count view gets its own
        // listener.
        badgeMenuItem = menu.findItem(R.id.badge)
        badgeMenuItem?.setActionView(R.layout.menu__badge)

        badgeView = badgeMenuItem?.actionView
        badgeView?.setOnClickListener(HomeMessageOrAccessibilityClickListener(this, 1))
        badgeView?.findViewById<View>(R.id.notif_count)
            ?.setOnClickListener(ProfileMessageOrSubstituteBusClickListener(this, 1))
        // The badge starts with a count of 0.
        updateNotificationsBadge(0)
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return the newest one.
        setIntent(intent)
    }

    /**
     * Receives HomeUpdateMessage on the main thread; the body is empty, so these events change
     * nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
    }

    /**
     * Makes the bookmark sync in onResume run once per activity instance.
     */
    private var bookmarksSyncPending = true
    /**
     * Replaced on every scheduleUpdateTask call, because a cancelled Timer cannot schedule new
     * tasks.
     */
    private var updateTimer = Timer()

    override fun onPause() {
        super.onPause()

        // Stops the periodic home sync while the activity is not in the foreground; purge drops
        // the cancelled tasks from the queue.
        updateTimer.cancel()
        updateTimer.purge()
    }

    override fun onResume() {
        super.onResume()
        Log.d("HOME-ON-RESUME", "OK")
        TNApplication.instance.analytics.sendScreenName("Homepage")
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId =
            R.id.nav_home
        profilePaddingView?.visibility = View.GONE
        discoveryPagingView?.visibility = View.GONE
        scheduleUpdateTask()

        if (bookmarksSyncPending) {
            bookmarksSyncPending = false
            TNBookmarkManager.getInstance().sync(this)
        }

        // The tutorial opens on the first start, whose flag defaults to true and is cleared before
        // launching. It also opens on every resume while the consent library still needs consent.
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("lanrotor_first_start", true) || GartetroCMP.shouldGetConsent()
        ) {
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putBoolean("lanrotor_first_start", false).apply()
            startActivity(Intent(this, TutorialActivity::class.java))
        }
    }

    fun scheduleUpdateTask() {
        // A fresh Timer is required because onPause cancels the previous one; each call replaces
        // the field, so only the timer created last can be cancelled by onPause.
        updateTimer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                val typesOfServices = arrayListOf<CharSequence>("HOME_UPDATE")
                (application as TNApplication).startSyncService(
                    typesOfServices
                )
            }
        }

        // The first run comes after 2000 ms, then every 60000 ms at a fixed rate. The task runs on
        // the Timer's own background thread and requests a "HOME_UPDATE" sync.
        updateTimer.scheduleAtFixedRate(timerTask, 2000, 1000 * 60L)
    }

    fun startPaymentActivity(
        userToken: String,
        iSagaPaymentViewModel: ISagaPaymentViewModel
    ) {
        // The user token travels as a string extra, and the view model as a Serializable in a
        // separate bundle that is merged into the same intent.
        val intent = Intent(this, SagaPaymentMethodsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("ARG_USER_TOKEN", userToken)
        }
        val typedBundle = Bundle().apply {
            putSerializable("i_sagas_payment_view_model", iSagaPaymentViewModel)
        }
        intent.putExtras(typedBundle)
        startActivity(intent)
        // Applies the slide animation to the transition into the payment screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
    }

    companion object {
        const val FOREGROUND_LOCATION = 1995
        const val BACKGROUND_LOCATION = 1996
    }
}
