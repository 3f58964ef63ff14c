/*
 * Shows the screen that confirms a purchase, chooses its text and button target from two intent
 * extras, and can offer a rating dialog. onCreate stores the "ARG_GUEST" and
 * "destination_activity" extras in fields, and onClick reads them to pick the next activity, which
 * it starts with CLEAR_TOP and NEW_TASK before finishing this screen. onResume, when the build
 * flag is on, posts showRatingDialog after 800 ms. That method reads and updates RatingPreferences
 * in a coroutine, then decides on the main dispatcher whether to show a RatingFragment.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.R
import it.dalrodor.app.dataStore.RatingPreferences
import it.dalrodor.app.databinding.ActivityConfirmationBinding
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.fragments.RatingFragment
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.models.AppDestinations
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ConfirmationActivity : Hilt_ConfirmationActivity(), View.OnClickListener {

    @Inject
    lateinit var analytics: IAnalytics
    private var binding: ActivityConfirmationBinding? = null
    /**
     * Taken from the "ARG_GUEST" extra, false when absent; when true, both the texts and the
     * button target are the home ones, whatever the destination extra says.
     */
    var isGuest: Boolean = false
    /**
     * Stays null when the extra is missing; for a non-guest, only a value equal to
     * AppDestinations.HOME.value leads home, and any other value, null included, leads to
     * MyTripsActivity.
     */
    private var destinationActivity: String? = null
    @Inject
    lateinit var ratingPreferences: RatingPreferences

    private fun showRatingDialog() {
        // Both start as loading, so if the never-show flag is set or cannot be read, neither
        // becomes SUCCESS and the main-thread check skips the dialog.
        var rating: Resource<Long?> = Resource.loading()
        var feedbackDialogShown: Resource<Boolean> = Resource.loading()
        lifecycleScope.launch {
            val neverRate = ratingPreferences.getNeverShowRatingDialog()
            // A stored null counts the same as false, so a user who never chose "never" still
            // qualifies.
            if (neverRate.status == Status.SUCCESS && (neverRate.data == null || neverRate.data == false)) {
                rating = ratingPreferences.getLastRatingDate()
                // The previous date was read just above, so the checks below measure from it,
                // while this visit becomes the reference for the next one.
                ratingPreferences.setLastRatingDate(Date().time)

                feedbackDialogShown = ratingPreferences.getHasFeedbackDialogAlreadyBeenShown()
            }

            withContext(Dispatchers.Main) {
                if (rating.status == Status.SUCCESS && feedbackDialogShown.status == Status.SUCCESS) {
                    // A missing date becomes 0, which the check below treats as no earlier visit,
                    // so the first qualifying visit only records the date.
                    val lastRatingDate = Date(rating.data ?: 0L)

                    val lastRatingCalendarDate = Calendar.getInstance()
                    val ratingDelayDate = Calendar.getInstance()
                    val ratingDelayCalendarDateFromBegin = Calendar.getInstance()


                    if (lastRatingDate.time != 0L) {
                        lastRatingCalendarDate.time = lastRatingDate

                        ratingDelayDate.time = lastRatingDate
                        ratingDelayCalendarDateFromBegin.time = lastRatingDate

                        // Two deadlines come from the same stored time: with a delay value of 7, a
                        // stored day 10 gives a feedback deadline of day 17, and the second
                        // calendar lands one month after day 10.
                        ratingDelayDate.add(
                            Calendar.DAY_OF_YEAR,
                            BuildConfig.RATING_DAY_OF_DELAY_FROM_FIRST_PURCHASE
                        )
                        ratingDelayCalendarDateFromBegin.add(Calendar.MONTH, 1)
                        val ratingDate = ratingDelayCalendarDateFromBegin.time
                        val currentDate = Date()

                        // Show when the delay has passed and no feedback was given yet, or after a month anyway
                        if((feedbackDialogShown.data!! == false && currentDate.after(ratingDelayDate.time))
                            || currentDate.after(ratingDate)){
                            // The flag is written in its own coroutine, so the dialog is shown at
                            // once; from then on, only the one-month rule can show it again.
                            lifecycleScope.launch {
                                ratingPreferences.setHasFeedbackDialogAlreadyBeenShown(true)
                            }
                            val newFragment = RatingFragment()
                            // The dialog is attached to this activity's fragment manager under the
                            // tag "rating dialog".
                            newFragment.show(supportFragmentManager, "rating dialog")
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if the listener is called with a null view.
        when (v!!.id) {
            R.id.tv__go_to_buy -> {
                startActivity(
                    Intent(this, BuyActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
            }
            R.id.tv__go_to_home -> {
                // Example: for a non-guest with destination "x" that differs from HOME.value,
                // MyTripsActivity is chosen; for a guest, NewHomeActivity is chosen whatever the
                // destination is.
                val destinationClass = if (isGuest) {
                    NewHomeActivity::class.java
                } else {
                    if (destinationActivity == null ||
                        destinationActivity != AppDestinations.HOME.value
                    ) {
                        MyTripsActivity::class.java
                    } else {
                        NewHomeActivity::class.java
                    }
                }
                // The same event is sent whichever destination was chosen.
                analytics.send(
                    "Acquisto effettuato",
                    "acquisto_effettuato",
                    "tap_miei_biglietti",
                    "acquisto_effettuato-miei_biglietti"
                )
                startActivity(
                    Intent(this, destinationClass)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
            }
        }
    }

    /**
     * Back always goes to NewHomeActivity, whatever the guest flag or destination extra says.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, NewHomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.includeToolbar.toolbar)
        binding!!.includeToolbar.ivToolbarLogo.visibility = View.GONE
        binding!!.includeToolbar.tvToolbarTitle.visibility = View.VISIBLE
        binding!!.includeToolbar.tvToolbarTitle.text = getString(R.string.ConfirmationPageTitle)
        // Toolbar up navigation runs the same back handling, so both paths lead home.
        binding!!.includeToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.ConfirmationPageTitle)
        isGuest = intent.getBooleanExtra("ARG_GUEST", false)
        destinationActivity = intent.getStringExtra("destination_activity")
        if (isGuest) {
            binding!!.tvConfirmDescription.text =
                resources.getString(R.string.ConfirmationGuestDescription)
            binding!!.tvGoToHome.text = resources.getString(R.string.ConfirmationHome)
        } else {
            if (destinationActivity != null && destinationActivity == AppDestinations.HOME.value) {
                binding!!.tvConfirmDescription.text =
                    resources.getString(R.string.ConfirmationUnpaidDescription)
                binding!!.tvGoToHome.text = resources.getString(R.string.ConfirmationHome)
            } else {
                binding!!.tvConfirmDescription.text =
                    resources.getString(R.string.ConfirmationDescription)
                binding!!.tvGoToHome.text = resources.getString(R.string.ConfirmationMyTickets)
            }
        }
        // Only tvGoToHome gets this activity as its click listener here.
        binding!!.tvGoToHome.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        analytics.sendScreenName("Acquisto effettuato")

        if (BuildConfig.IS_RATING_ENABLED) {
            // Handler() posts to the looper of the calling thread, which is the main thread in
            // onResume; since each resume posts again, coming back to the screen repeats the
            // rating check.
            Handler().postDelayed({ showRatingDialog() }, 800)
        }
    }
}
