/*
 * Binds one bookmarked train into a home list row, filling in its times, stations, transport icon,
 * crowding tag, most recent alert and live delay badge, and wiring tap, long-press and
 * crowding-button actions. bindContent drives the row: it works out whether the train is in its
 * running window, then calls setupCrowdingAndFeedbacksViews, then setupAlertsAndDelayViews, which
 * ends by calling setupBookmarkDelay. The delay badge also depends on a "LAST_UPDATE" timestamp in
 * default shared preferences, read through isLiveDataExpired. stopUpdate is called on its own to
 * restore the refresh icon. Views are looked up by id on every call rather than cached.
 */
package it.dalrodor.app.model.widget.hometrains

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.message.BookmarkUpdateMessage
import it.dalrodor.app.model.network.bookmarks.InnerTrain
import it.dalrodor.app.model.network.bookmarks.Train
import it.dalrodor.app.ui.activity.TNTrainDetailActivity
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.home.NewHomeFragmentDirections
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.analytics.Analytics
import it.lanrotor.train.models.TrainAlertType
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.CrowdingType
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * The nullable view is force-unwrapped, so constructing the holder with null throws a
 * NullPointerException straight away.
 */
class HomeTrainsViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    private var context: Context? = null
    /**
     * A null train only blanks the code label with a space; every other view, listener and section
     * is set up inside the let block below, so a null train leaves them as they were.
     */
    fun bindContent(localTrain: Train?) {
        context = itemView.context
        val trainCode: AppCompatTextView = itemView.findViewById(R.id.tv__train_code)
        trainCode.text = localTrain?.displayTrainName ?: " "
        localTrain?.let {
            itemView.findViewById<AppCompatTextView>(R.id.tv__arrival_time).text =
                TNUtils.formatHour(it.endTime?.toLong()?.let { time -> Date(time) })
            itemView.findViewById<AppCompatTextView>(R.id.tv__departure_time).text =
                TNUtils.formatHour(it.startTime?.toLong()?.let { time -> Date(time) })
            itemView.findViewById<AppCompatImageView>(R.id.iv__moovit_transport_type)
                .setImageResource(it.getTypeResourceId(it.category.name))
            itemView.findViewById<AppCompatTextView>(R.id.tv__departure_station).text =
                it.depStation?.name
            itemView.findViewById<AppCompatTextView>(R.id.tv__arrival_station).text =
                it.arrStation?.name

            // The running window opens 15 minutes (15 * 60 * 1000 = 900,000 ms) before the
            // scheduled departure.
            val start = it.startingTimeCalendar.timeInMillis - 15 * 60 * 1000
            // A positive delay pushes the window's end later by that many minutes, e.g. a 10:00
            // arrival with delay 7 ends at 10:07; a null, zero or negative delay keeps the
            // scheduled arrival.
            val end =
                if (it.delay != null && it.delay!! > 0) it.arrivalTimeCalendar.let { c ->
                    c.add(
                        Calendar.MINUTE,
                        it.delay!!
                    ); c.timeInMillis
                } else it.arrivalTimeCalendar.timeInMillis

            val now = System.currentTimeMillis()
            // Both ends are inclusive, so a train exactly at start or end counts as running, and
            // this flag decides whether the crowding button is shown.
            val isTrainRunning = (start <= now && now <= end)

            setupCrowdingAndFeedbacksViews(isTrainRunning, it, itemView, itemView.context)
            setupAlertsAndDelayViews(itemView, it, itemView.context)

            itemView.setOnClickListener { view ->
                try {
                    it.journeyList?.firstOrNull()?.train?.name?.let { name ->
                        Log.d("select_preferred", name)
                        val bundle = Bundle().apply {
                            putString("preferred_train", name)
                        }
                        val analytics =
                            Analytics(itemView.context.applicationContext as Application)
                        analytics.sendOnFirebase("select_preferred", bundle)
                    }
                } catch (_: Exception) {
                }

                // The detail screen gets the train's code under "ARG_TRAIN_ID" and is started from
                // the clicked view's context.
                Intent(view.context, TNTrainDetailActivity::class.java).apply {
                    putExtra("ARG_TRAIN_ID", it.code)
                    view.context.startActivity(this)
                }
            }

            itemView.setOnLongClickListener { view ->
                MaterialDialog(view.context).show {
                    title(R.string.DeleteBookmark)
                    message(R.string.DeleteBookmarkQuestion)
                    cancelOnTouchOutside(true)

                    positiveButton(R.string.LogoutOk) { _ ->
                        TNBookmarkManager.getInstance()
                            .addToBookmarkDeleteQueue(it, itemView.context)
                        if (TNBookmarkManager.getInstance()
                                .getFavouriteTrains(itemView.context).isNullOrEmpty()
                            || (TNBookmarkManager.getInstance()
                                .getFavouriteTrains(itemView.context)?.size == 1
                                    && TNBookmarkManager.getInstance().getFavouriteTrains(
                                itemView.context
                            )?.get(0)?.code == it.code)
                        ) {
                            // Only a NewHomeActivity host has its widget adapter cleared; any
                            // other context still gets the BookmarkUpdateMessage(0) event.
                            val activity = itemView.context
                            if (activity is NewHomeActivity) {
                                activity.updateWidgetAdapter(null)
                            }
                            EventBus.getDefault().post(BookmarkUpdateMessage(0))
                        }
                        // Sync runs on every confirmed deletion, whether or not it was the last
                        // bookmark.
                        TNBookmarkManager.getInstance().sync(itemView.context)
                    }

                    negativeButton(R.string.CancelKO) {
                        dismiss()
                    }
                }
                // Returning true consumes the long press, so the normal click listener does not
                // also open the detail screen.
                true
            }

            itemView.findViewById<CardView>(R.id.cv__crowding_button).setOnClickListener { view ->
                try {
                    // findNavController throws if the row has no navigation controller, and the
                    // label and arrival-station name are force-unwrapped; all of these failures
                    // are caught below and only logged.
                    val navigationController = Navigation.findNavController(itemView)
                    navigationController.navigate(
                        NewHomeFragmentDirections.openQuickDetailNavigation(
                            train = NextTrain(
                                it.code,
                                it.label!!,
                                "",
                                null,
                                it.arrStation?.name!!,
                                null
                            )
                        )
                    )
                } catch (e: Exception) {
                    Log.d("NAVIGATION-ERROR", e.toString())
                }
            }
        }
    }

    fun stopUpdate() {
        // The refresh icon comes back and the progress bar is removed 2000 ms after the call, not
        // immediately.
        itemView.postDelayed({
            itemView.findViewById<ImageView>(R.id.iv__update).visibility = View.VISIBLE
            itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = View.GONE
        }, 2000)
    }

    /**
     * A stored value of 0 (the default when the key is missing) counts as expired; otherwise data
     * expires 24 hours (86,400,000 ms) after the last update, e.g. an update at T is still fresh
     * at T + 86,399,999.
     */
    fun isLiveDataExpired(): Boolean {
        val lastUpdate: Long = PreferenceManager.getDefaultSharedPreferences(itemView.context)
            .getLong("LAST_UPDATE", 0)

        return (lastUpdate == 0L) || (System.currentTimeMillis() >= lastUpdate + 24 * 60 * 60 * 1000)
    }

    fun setupAlertsAndDelayViews(trainView: View, localTrain: Train, context: Context) {
        // Without a train on the first journey, neither the alert views nor the delay badge are
        // touched.
        val innerTrain =
            localTrain.journeyList?.firstOrNull()?.train
        if (innerTrain != null) {

            // Only the most recent alert by createdAt is shown; other alerts on the train are
            // ignored.
            val lastAlert = innerTrain.knownAlerts?.sortedByDescending { it.createdAt }?.firstOrNull()
            // SUPPRESSED is checked first, so it wins over the live-news check below; a cancelled
            // suppression reads as deleted, any other as limited.
            if (lastAlert?.type == TrainAlertType.SUPPRESSED.value) {
                if (lastAlert.isCancelled()) {
                    setupAlertView(
                        trainView, context,
                        context.getString(R.string.train_deleted),
                        R.color.torch_red,
                        R.drawable.ic_alert_suppressed
                    )
                } else {
                    setupAlertView(
                        trainView, context,
                        context.getString(R.string.train_limited),
                        R.color.torch_red,
                        R.drawable.ic_alert_suppressed
                    )
                }
            } else if (lastAlert?.isLiveNews() == true) {
                // Live news is tested before the remaining types, so an alert that is live news
                // gets the blinking style whatever its type.
                setupLiveNewsAlertView(trainView, context)
            } else if (lastAlert?.type == TrainAlertType.GUARANTEED.value) {
                setupAlertView(
                    trainView, context, context.getString(R.string.train_guaranteed),
                    R.color.green,
                    R.drawable.ic_alert_guaranteed
                )
            } else if (lastAlert?.type == TrainAlertType.REPLACED_BY_BUS.value) {
                setupAlertView(
                    trainView, context, context.getString(R.string.ReplacedByBus),
                    R.color.tangerine,
                    R.drawable.ic_alert_communication
                )
            } else if (lastAlert?.type == TrainAlertType.CUSTOM_LOW_SEVERITY.value) {
                setupAlertView(
                    trainView, context, context.getString(R.string.Notice),
                    R.color.live_news_blue,
                    R.drawable.ic_alert_info
                )
            } else if (lastAlert?.type == TrainAlertType.CUSTOM_MODERATE_SEVERITY.value) {
                setupAlertView(
                    trainView, context, context.getString(R.string.Notice),
                    R.color.tangerine,
                    R.drawable.ic_alert_communication
                )
            } else if (lastAlert?.type == TrainAlertType.CUSTOM_HIGH_SEVERITY.value) {
                setupAlertView(
                    trainView, context, context.getString(R.string.Notice),
                    R.color.torch_red,
                    R.drawable.ic_alert_warning
                )
            }
            // Runs after any alert branch, including when no alert matched, so the delay badge is
            // always refreshed here.
            setupBookmarkDelay(trainView, localTrain, context)
        }
    }

    fun setupBookmarkDelay(trainView: View, localTrain: Train, context: Context) {

        val liveDataExpired: Boolean = isLiveDataExpired()
        // A missing delay is treated as 0, which hides the badge.
        val delay: Int = localTrain.delay ?: 0
        // The train here comes from the first journey, while the crowding section reads
        // localTrain.innerTrain instead.
        val innerTrain: InnerTrain? = localTrain.journeyList?.firstOrNull()?.train
        val hasLiveInfo: Boolean? = innerTrain?.hasLiveInfo
        val lastAlert =
            innerTrain?.knownAlerts?.let { it.sortedByDescending { alert -> alert.createdAt }.firstOrNull() }
        val firstAlertIsCancel = lastAlert?.isCancelled() == true

        Log.d("STE-INNER-TRAIN", (innerTrain == null).toString())
        Log.d("STE-LIVE-DATA", liveDataExpired.toString())
        Log.d("STE-LIVE-INFO", (hasLiveInfo != true).toString())
        Log.d("STE-DELAY", (delay == 0).toString())
        Log.d("STE-FIRST-ALERT", firstAlertIsCancel.toString())

        // The badge shows only when all five hold: the train is present, live data is no older
        // than 24 hours, the train reports live info, the delay is non-zero, and the newest alert
        // is not a cancellation.
        if (innerTrain != null
            && !liveDataExpired
            && (hasLiveInfo == true)
            && delay != 0
            && !firstAlertIsCancel
        ) {

            trainView.findViewById<ConstraintLayout>(R.id.cl_favorite_live_timing).visibility =
                View.VISIBLE

            // Positive delays show in red with a plus, e.g. 5 gives "+ 5'"; negative ones show in
            // green with the absolute value, e.g. -3 gives "- 3'".
            if (delay > 0) {
                trainView.findViewById<AppCompatTextView>(R.id.tv__delay)
                    .setTextColor(ContextCompat.getColor(context, R.color.torch_red))
                trainView.findViewById<AppCompatTextView>(R.id.tv__delay).text = "+ $delay\'"
            } else {
                trainView.findViewById<AppCompatTextView>(R.id.tv__delay)
                    .setTextColor(ContextCompat.getColor(context, R.color.green))
                trainView.findViewById<AppCompatTextView>(R.id.tv__delay)
                    .text = "- ${abs(delay)}\'"
            }

        } else {
            // GONE rather than invisible, so the badge takes no space in the row.
            trainView.findViewById<ConstraintLayout>(R.id.cl_favorite_live_timing).visibility =
                View.GONE
        }

    }

    fun setupCrowdingAndFeedbacksViews(
        isTrainRunning: Boolean,
        localTrain: Train,
        trainView: View,
        context: Context
    ) {
        // With no inner train the method returns before touching the crowding button or status
        // card.
        val innerTrain = localTrain.innerTrain ?: return
        // The button is only ever made visible here, never hidden, so a row that is not running
        // keeps its previous visibility.
        if (isTrainRunning) trainView.findViewById<CardView>(R.id.cv__crowding_button).visibility =
            View.VISIBLE
        // Without crowding data the method stops after the button step and leaves the status
        // card's colour and text unchanged.
        val trainCrowding = innerTrain.trainCrowding ?: return

        val crowdingLevel = trainCrowding.level
        val backgroundColor =
            ViewUtils.getBackgroundColorForCrowdingLevel(context, crowdingLevel)
        trainView.findViewById<CardView>(R.id.cv__train_status).setCardBackgroundColor(
            backgroundColor
        )
        val color =
            ViewUtils.getColorForCrowdingLevel(context, crowdingLevel)

        trainView.findViewById<AppCompatTextView>(R.id.tv__train_status).setTextColor(color)

        // Any level other than the four named ones, null included, maps to the "not available"
        // string.
        val crowdingLevelString: String =
            if (crowdingLevel == CrowdingLevel.MODERATE) context.getString(R.string.CrowdingTagMedium) else if (crowdingLevel == CrowdingLevel.HIGH) context.getString(
                R.string.CrowdingTagHigh
            ) else if (crowdingLevel == CrowdingLevel.VERY_HIGH) context.getString(R.string.CrowdingTagVeryHigh) else if (crowdingLevel == CrowdingLevel.LOW) context.getString(
                R.string.CrowdingTagLow
            ) else context.getString(R.string.CrowdingTagCrowdingNotAvailable)

        // When the level is null the status text is not set, even though the card colours above
        // have already been applied.
        crowdingLevel?.let {
            when (trainCrowding.source) {
                // Measured or reported crowding uses the real-time format, parsed as HTML so the
                // string resource can carry markup.
                CrowdingType.REAL, CrowdingType.FEEDBACK -> {
                    trainView.findViewById<AppCompatTextView>(R.id.tv__train_status).text =
                        HtmlCompat.fromHtml(
                            context.getString(
                                R.string.CrowdingTagRealTimeFormat,
                                crowdingLevelString
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                }
                // Average or estimated crowding uses the estimation format as plain text.
                CrowdingType.AVERAGE, CrowdingType.ESTIMATED -> {
                    trainView.findViewById<AppCompatTextView>(R.id.tv__train_status).text =
                        context.getString(R.string.CrowdingTagEstimationFormat, crowdingLevelString)
                }
            }
        }
    }

    /**
     * Uses one colour for the vertical bar, the description text and the icon card, and always
     * tints the icon white so it stays visible on the coloured card.
     */
    private fun setupAlertView(
        trainView: View,
        context: Context,
        text: String,
        color: Int,
        icon: Int
    ) {
        trainView.findViewById<View>(R.id.v__favorite_vertical_bar)
            .setBackgroundColor(ContextCompat.getColor(context, color))
        trainView.findViewById<View>(R.id.v__favorite_vertical_bar).isInvisible = false

        trainView.findViewById<AppCompatTextView>(R.id.tv__favorite_alert_description)
            .setTextColor(ContextCompat.getColor(context, color))
        trainView.findViewById<AppCompatTextView>(R.id.tv__favorite_alert_description).text = text
        trainView.findViewById<AppCompatTextView>(R.id.tv__favorite_alert_description).isInvisible =
            false

        trainView.findViewById<CardView>(R.id.cv__favorite_alert_icon)
            .setCardBackgroundColor(ContextCompat.getColor(context, color))

        trainView.findViewById<AppCompatImageView>(R.id.iv__favorite_alert_icon)
            .setImageResource(icon)
        trainView.findViewById<AppCompatImageView>(R.id.iv__favorite_alert_icon)
            .setColorFilter(ContextCompat.getColor(context, R.color.white))
        trainView.findViewById<CardView>(R.id.cv__favorite_alert_icon).isInvisible = false

        // Runs last, so its visibility changes override any set above on the views it shares with
        // this method.
        hideLiveNewsAlertView(trainView)
    }

    /**
     * Does not touch the description text or the regular alert icon card, so they keep whatever
     * state they had before.
     */
    private fun setupLiveNewsAlertView(trainView: View, context: Context) {
        //Train has a Live News Alert
        //Color the lateral bar, show the icon card and make the icon blink
        trainView.findViewById<View>(R.id.v__favorite_vertical_bar)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.torch_red))
        trainView.findViewById<View>(R.id.v__favorite_vertical_bar).isInvisible = false
        trainView.findViewById<CardView>(R.id.cv__favorite_live_news_alert_icon).isInvisible = false

        trainView.findViewById<AppCompatImageView>(R.id.iv__live_news_alert_icon).startAnimation(
            ViewUtils.getBlinkingAnimation(
                300L,
                200L
            )
        )
    }

    /**
     * Uses GONE, so the hidden views also give up their layout space, unlike the isInvisible calls
     * elsewhere in this class.
     */
    private fun hideLiveNewsAlertView(trainView: View) {
        trainView.findViewById<View>(R.id.v__favorite_vertical_bar).visibility = View.GONE
        trainView.findViewById<CardView>(R.id.cv__favorite_live_news_alert_icon).visibility = View.GONE
    }

}
