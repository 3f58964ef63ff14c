/*
 * Shows the splash layout and waits for the application's startup to finish before moving to the
 * home screen. On an IO coroutine, onCreate clears the startup-sync flag in the Gartetro store
 * when that build flag is on, resets two shared-preference flags, registers a receiver for the
 * startup-completed action and, if the application already reports startup complete, continues
 * straight away. onSyncCompleted starts a forced ticket fetch in the background, opens
 * NewHomeActivity with any notification payload from the launching intent, and then finishes this
 * activity. onDestroy unregisters the receiver.
 */
package it.dalrodor.app.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.Constants
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.gartetro.service.IGartetroSyncMadeDataStore
import it.dalrodor.app.ui.home.NewHomeActivity
import it.lanrotor.ticket_service_repository.services.ITicketService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var gartetroDataStore: IGartetroSyncMadeDataStore

    @Inject
    lateinit var ticketRepository: ITicketService

    /**
     * Null until the onCreate coroutine assigns it, so onDestroy unregisters only a receiver that
     * was actually registered.
     */
    var receiver: BroadcastReceiver? = null
    val time: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__splash)

        CoroutineScope(Dispatchers.IO).launch {
            if (BuildConfig.IS_GARTETRO_ACTIVE) {
                gartetroDataStore.updateStartupSyncMade(false)
            }

            setupSharedPreferences()

            val intentFilter = IntentFilter(Constants.ACTION_STARTUP_COMPLETED)
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    onSyncCompleted()
                }
            }

            // The receiver is registered before isStartupCompleted is read, so a completion
            // broadcast sent after that check is still caught.
            registerReceiver(receiver, intentFilter)

            val application = application as TNApplication
            if (application.isStartupCompleted) {
                onSyncCompleted()
            }
        }
    }

    /**
     * Both flags are set back to false in the same preference file on every splash start.
     */
    private fun setupSharedPreferences() {
        this@SplashActivity.getSharedPreferences("ARG_ARE_MESSAGES_SHOWN_YET", MODE_PRIVATE)
            .edit()
            .putBoolean("hasPopupAlreadyBeenShown", false)
            .putBoolean("hasDematOnboardingAlreadyBeenShown", false)
            .apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        receiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        TNApplication.instance.analytics.sendScreenName("Homepage")
    }


    fun onSyncCompleted() {
        CoroutineScope(Dispatchers.IO).launch {
            ticketRepository.getTickets(true)
        }
        val intent = Intent(this, NewHomeActivity::class.java)
        intent.putExtra("ARG_UPDATE", true)
        // The payload is removed from this activity's intent once it has been copied onto the home
        // intent.
        val payloadString: String? = getIntent().extras?.getString("payload")
        if (payloadString != null) {
            getIntent().removeExtra("payload")
            intent.putExtra("payload", payloadString)
            var isCrowdingLeaveFeedbackAction: Boolean = false
            try {
                // For a payload such as {"type":"train_notification.feedback_request"} the flag
                // becomes true. Unparseable or non-object JSON throws, and the empty catch leaves
                // the flag false.
                val jsonObj = Gson().fromJson(payloadString, Map::class.java) as Map<String, String>
                isCrowdingLeaveFeedbackAction =
                    jsonObj["type"] == "train_notification.feedback_request"
            } catch (_: Exception) {
            }
            if (isCrowdingLeaveFeedbackAction) {
                intent.putExtra("crowding_leave_feedback_disable_auto_close", true)
            }
        }

        startActivity(intent)
        finish()
    }

}
