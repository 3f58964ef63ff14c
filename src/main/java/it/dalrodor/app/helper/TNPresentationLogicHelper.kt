/*
 * Derives display statuses for trains and travel solutions from their alerts and raw status, and
 * renders them into a delay TextView as colored labels or delay text. The object keeps no state,
 * so every method works only on its arguments. resolveTrainStatus turns one train's alerts into a
 * single status. getSolutionStatus runs that result over all of a solution's trains and merges
 * them in a fixed order of precedence. The text-view setters take an already resolved status, so
 * callers resolve first and render second. Labels and colors come from the view's own context.
 */
package it.dalrodor.app.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import it.dalrodor.app.R
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.TNTrainCompact
import it.lanrotor.train.models.TrainAlert
import it.lanrotor.train.models.TrainAlertType
import kotlin.math.abs

/**
 * Helper class that centralizes the logic used to abstract and consolidate some data
 */
object TNPresentationLogicHelper {

    /**
     * Checks alerts in a fixed priority: suppression first, then guaranteed, then bus
     * substitution, then custom. If none match, it falls back to the train's raw trainStatus. Each
     * check calls getKnownAlerts again. When that returns null, every check is skipped and the raw
     * trainStatus is returned.
     */
    fun resolveTrainStatus(compact: TNTrainCompact?): TNTrainCompact.TNTrainStatus? {
        // A null train never reaches the alert checks and always resolves to UNKNOWN, even though
        // the return type allows null.
        compact ?: return TNTrainCompact.TNTrainStatus.UNKNOWN
        // status is suppressed: total suppression means deleted, otherwise limited
        compact.getKnownAlerts()?.find { alert -> alert.type == TrainAlertType.SUPPRESSED.value }
            ?.let { alert ->
                return if (TNTrainCompact.TNSuppressionType.values().getOrNull(
                        alert.operationType ?: 1
                    ) == TNTrainCompact.TNSuppressionType.TOTAL
                ) {
                    // Only the first alert whose type equals TrainAlertType.SUPPRESSED.value is
                    // considered. Its operationType is used as an index into
                    // TNSuppressionType.values(), with a null operationType read as index 1. This
                    // branch is taken only when that index selects TOTAL.
                    TNTrainCompact.TNTrainStatus.DELETED
                } else {
                    // Any index that does not select TOTAL gives LIMITED. This includes an index
                    // outside the enum's range, where getOrNull yields null.
                    TNTrainCompact.TNTrainStatus.LIMITED
                }
            }
        // status is guaranteed
        if (compact.getKnownAlerts()?.find { alerts -> alerts.isGuaranteed() }?.let { true } == true) {
            // The ?.let { true } == true turns a found alert into true, and a missing alert or
            // null list into false. Because of the order of checks, a guaranteed train never
            // resolves to bus or custom.
            return TNTrainCompact.TNTrainStatus.GUARANTEED
        }
        // status is substituted with bus
        if (compact.getKnownAlerts()?.find { alert -> alert.isSubstitutedWithBus() }?.let { true } == true) {
            // Reached only when no suppressed or guaranteed alert exists.
            return TNTrainCompact.TNTrainStatus.SUBSTITUTED_WITH_BUS
        }
        // status is custom
        compact.getKnownAlerts()?.find { alert -> alert.isCustom() }?.let {
            // If no alert matches any of the four checks, the raw trainStatus is returned
            // unchanged, for example ARRIVED or RUNNING.
            return TNTrainCompact.TNTrainStatus.CUSTOM
        }
        // return other statuses (e.g. arrived)
        return compact.trainStatus
    }

    /**
     * Updates the content of the delay label of a solution according to the given status
     */
    @JvmStatic
    fun setSolutionDelayTextView(
        textView: TextView,
        delay: Int?,
        status: TNTrainCompact.TNTrainStatus,
    ) {
        // The context supplies both strings and colors. Passing a null theme to
        // ResourcesCompat.getColor resolves colors without theme attributes.
        val context = textView.context
        // Statuses not named in any branch fall into the empty else at the end and leave text,
        // color and visibility exactly as they were.
        when (status) {
            // CUSTOM_ARRIVED, which getSolutionStatus can return, gets the same green arrived
            // label as ARRIVED.
            TNTrainCompact.TNTrainStatus.CUSTOM_ARRIVED,
            TNTrainCompact.TNTrainStatus.ARRIVED,
            -> {
                textView.visibility = View.VISIBLE
                textView.setText(R.string.train_arrived)
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.green_500,
                        null
                    )
                )
            }
            // LIMITED and DELETED make the view visible.
            TNTrainCompact.TNTrainStatus.LIMITED -> {
                textView.visibility = View.VISIBLE
                textView.text = context.getString(R.string.train_limited)
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.red_500,
                        null,
                    )
                )
            }
            TNTrainCompact.TNTrainStatus.DELETED -> {
                textView.visibility = View.VISIBLE
                textView.text = context.getString(R.string.train_deleted)
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.red_500,
                        null,
                    )
                )
            }
            // A solution that has not departed shows no delay label.
            TNTrainCompact.TNTrainStatus.NOT_DEPARTED -> {
                textView.visibility = View.GONE
            }
            TNTrainCompact.TNTrainStatus.UNKNOWN -> {
                textView.visibility = View.GONE
            }
            // In this solution view, bus substitution hides the label instead of showing delay
            // text.
            TNTrainCompact.TNTrainStatus.SUBSTITUTED_WITH_BUS -> {
                textView.visibility = View.GONE
            }
            // In-service statuses, including GUARANTEED and CUSTOM, show delay text built from the
            // delay value.
            TNTrainCompact.TNTrainStatus.DEPARTING,
            TNTrainCompact.TNTrainStatus.RUNNING,
            TNTrainCompact.TNTrainStatus.IGNORE,
            TNTrainCompact.TNTrainStatus.GUARANTEED,
            TNTrainCompact.TNTrainStatus.CUSTOM,
            -> {
                // Visibility is set first so that a view hidden by an earlier call shows again.
                // The null check just below hides it once more when there is no delay to show.
                textView.visibility = View.VISIBLE
                if (delay == null) {
                    textView.visibility = View.GONE
                } else if (delay > 0) {
                    // A positive delay means late. For example, delay 5 formats the delay pattern
                    // with 5 and colors it red.
                    textView.text = String.format(
                        context.getString(R.string.train_delay_pattern),
                        abs(
                            delay
                        )
                    )
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.red_500,
                            null,
                        )
                    )
                } else if (delay < 0) {
                    // A negative delay means early. For example, delay -3 becomes 3 through abs,
                    // so the early pattern receives a positive number, colored green.
                    textView.text = String.format(
                        context.getString(R.string.train_early_pattern),
                        abs(
                            delay
                        )
                    )
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.green_500,
                            null,
                        )
                    )
                } else {
                    // A delay of exactly zero shows the on-time label in green.
                    textView.setText(R.string.train_on_time)
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.green_500,
                            null,
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Updates the content of the delay label of a train according to its alerts and status
     */
    @JvmStatic
    fun setTrainDelayTextView(
        textView: TextView,
        isDefined: Boolean,
        delay: Int?,
        status: TNTrainCompact.TNTrainStatus,
        alerts: List<TrainAlert>,
    ) {
        // Resolves strings and colors from the view's context, as the solution version does.
        val context: Context = textView.context
        // The first alert whose type string is "suppressed" decides the label and ends the method,
        // ignoring isDefined, status and delay. The let block returns true, so the condition holds
        // only when such an alert exists. With no suppressed alert, the search yields null and
        // execution continues.
        if (alerts.find { trainAlert ->
            trainAlert.type == "suppressed"
        }?.let { alert ->
            textView.visibility = View.VISIBLE
            (alert.run { TNTrainCompact.TNSuppressionType.values().getOrNull(operationType ?: 1) }).let {
                // This uses the same index rule as resolveTrainStatus: a null operationType is
                // read as 1, and an out-of-range index gives null, which shows the limited label.
                if (it == TNTrainCompact.TNSuppressionType.TOTAL) {
                    textView.setText(R.string.train_deleted)
                } else {
                    textView.setText(R.string.train_limited)
                }
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.red_500,
                        null,
                    )
                )
            }
            true
        } == true) {
            // Returning here keeps the status branches below from overwriting the suppression
            // label.
            return
        }
        // When isDefined is true, the status drives the label. When it is false, only the limited
        // and deleted labels can appear.
        if (isDefined) {
            when (status) {
                // Only ARRIVED is matched here. CUSTOM_ARRIVED falls to the else branch and is
                // hidden.
                TNTrainCompact.TNTrainStatus.ARRIVED -> {
                    textView.visibility = View.VISIBLE
                    textView.setText(R.string.train_arrived)
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.green_500,
                            null
                        )
                    )
                }
                // This sets only the text and red color. Visibility keeps whatever value the view
                // already had.
                TNTrainCompact.TNTrainStatus.LIMITED -> {
                    textView.setText(R.string.train_limited)
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.red_500,
                            null,
                        )
                    )
                }
                TNTrainCompact.TNTrainStatus.DELETED -> {
                    textView.setText(R.string.train_deleted)
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.red_500,
                            null,
                        )
                    )
                }
                // A train that has not departed shows no delay label.
                TNTrainCompact.TNTrainStatus.NOT_DEPARTED -> {
                    textView.visibility = View.GONE
                }
                TNTrainCompact.TNTrainStatus.UNKNOWN -> {
                    textView.visibility = View.GONE
                }
                // The delay rendering matches the solution version. CUSTOM and
                // SUBSTITUTED_WITH_BUS are not listed here, so they reach the else branch and are
                // hidden.
                TNTrainCompact.TNTrainStatus.DEPARTING,
                TNTrainCompact.TNTrainStatus.RUNNING,
                TNTrainCompact.TNTrainStatus.IGNORE,
                TNTrainCompact.TNTrainStatus.GUARANTEED,
                -> {
                    // Shown first so a previously hidden view reappears. A null delay re-hides it
                    // just below.
                    textView.visibility = View.VISIBLE
                    if (delay == null) {
                        textView.visibility = View.GONE
                    } else if (delay > 0) {
                        // Late trains, for example delay 7, show the delay pattern with 7 in red.
                        textView.text = String.format(
                            context.getString(R.string.train_delay_pattern),
                            abs(
                                delay
                            )
                        )
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.red_500,
                                null,
                            )
                        )
                    } else if (delay < 0) {
                        // Early trains, for example delay -2, show the early pattern with 2 in
                        // green.
                        textView.text = String.format(
                            context.getString(R.string.train_early_pattern),
                            abs(
                                delay
                            )
                        )
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.green_500,
                                null,
                            )
                        )
                    } else {
                        // A zero delay shows the on-time label in green.
                        textView.setText(R.string.train_on_time)
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.green_500,
                                null,
                            )
                        )
                    }
                }
                else -> {
                    // Every status not matched above hides the label.
                    textView.visibility = View.GONE
                }
            }
        } else {
            // For a train without defined data, only LIMITED and DELETED produce a label. As in
            // the defined branch, those two leave visibility untouched.
            when (status) {
                TNTrainCompact.TNTrainStatus.LIMITED -> {
                    textView.setText(R.string.train_limited)
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.red_500,
                            null,
                        )
                    )
                }
                TNTrainCompact.TNTrainStatus.DELETED -> {
                    textView.setText(R.string.train_deleted)
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.red_500,
                            null,
                        )
                    )
                }
                else -> {
                    // Any other status hides the label when the train is not defined.
                    textView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Updates the content of the delay label of a train according to its status only
     */
    @JvmStatic
    fun setTrainDelayTextViewLegacy(
        textView: TextView,
        isDefined: Boolean,
        delay: Int?,
        status: TNTrainCompact.TNTrainStatus,
    ) {
        // Works from status and delay alone, with no alert check. Here LIMITED and DELETED show
        // delay text like running trains rather than their own labels.
        val context: Context = textView.context
        if (isDefined) {
            when (status) {
                TNTrainCompact.TNTrainStatus.ARRIVED -> {
                    textView.visibility = View.VISIBLE
                    textView.setText(R.string.train_arrived)
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.green_500,
                            null
                        )
                    )
                }
                // For these statuses, delay 4 gives the delay pattern with 4 in red, and delay -4
                // gives the early pattern with 4 in green.
                TNTrainCompact.TNTrainStatus.LIMITED,
                TNTrainCompact.TNTrainStatus.DELETED,
                TNTrainCompact.TNTrainStatus.DEPARTING,
                TNTrainCompact.TNTrainStatus.RUNNING,
                TNTrainCompact.TNTrainStatus.IGNORE,
                -> {
                    textView.visibility = View.VISIBLE
                    // Visibility is set first and then undone when no delay is known.
                    if (delay == null) {
                        textView.visibility = View.GONE
                    } else if (delay > 0) {
                        textView.text = String.format(
                            context.getString(R.string.train_delay_pattern),
                            abs(
                                delay
                            )
                        )
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.red_500,
                                null,
                            )
                        )
                    } else if (delay < 0) {
                        textView.text = String.format(
                            context.getString(R.string.train_early_pattern),
                            abs(
                                delay
                            )
                        )
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.green_500,
                                null,
                            )
                        )
                    } else {
                        // A zero delay shows the on-time label in green.
                        textView.setText(R.string.train_on_time)
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.green_500,
                                null,
                            )
                        )
                    }
                }
                TNTrainCompact.TNTrainStatus.NOT_DEPARTED -> {
                    textView.visibility = View.GONE
                }
                TNTrainCompact.TNTrainStatus.UNKNOWN -> {
                    textView.visibility = View.GONE
                }
                else -> {
                    // Statuses without a branch, such as GUARANTEED or CUSTOM, hide the label.
                    textView.visibility = View.GONE
                }
            }
        } else {
            // An undefined train always hides the label, whatever its status or delay.
            textView.visibility = View.GONE
        }
    }

    /**
     * Consolidates the statuses of all the trains of a solution into a single status
     */
    fun getSolutionStatus(solution: HafasSolution): TNTrainCompact.TNTrainStatus {
        // With no trains, the result depends only on whether the solution carries a delay: null
        // gives UNKNOWN, any value gives IGNORE. The checks below run in order of precedence, and
        // the first match wins.
        if (solution.allTrains.isEmpty()) {
            return if (solution.delay == null) {
                TNTrainCompact.TNTrainStatus.UNKNOWN
            } else {
                TNTrainCompact.TNTrainStatus.IGNORE
            }
        } else {
            // Reached only with at least one train, so all() cannot be vacuously true. Every train
            // must resolve to DELETED.
            if (solution.allTrains.all { t -> resolveTrainStatus(t) == TNTrainCompact.TNTrainStatus.DELETED }
            ) {
                return TNTrainCompact.TNTrainStatus.DELETED
            }
            // Partial cancellation becomes LIMITED. For example, with two trains, one DELETED and
            // one RUNNING, the all-deleted check fails, and this check returns LIMITED.
            if (solution.allTrains.any { t ->
                    resolveTrainStatus(t) == TNTrainCompact.TNTrainStatus.DELETED ||
                        resolveTrainStatus(t) == TNTrainCompact.TNTrainStatus.LIMITED
                }
            ) {
                return TNTrainCompact.TNTrainStatus.LIMITED
            }
            // A single bus-substituted train marks the whole solution, provided no train is
            // deleted or limited.
            if (solution.allTrains.any { t -> resolveTrainStatus(t) == TNTrainCompact.TNTrainStatus.SUBSTITUTED_WITH_BUS }
            ) {
                return TNTrainCompact.TNTrainStatus.SUBSTITUTED_WITH_BUS
            }
            // GUARANTEED requires every train to resolve to GUARANTEED. One train with another
            // status skips this.
            if (solution.allTrains.all { t -> resolveTrainStatus(t) == TNTrainCompact.TNTrainStatus.GUARANTEED }
            ) {
                return TNTrainCompact.TNTrainStatus.GUARANTEED
            }

            // A train with a custom alert resolves to CUSTOM rather than ARRIVED. So arrival is
            // checked on the raw trainStatus of every train, and the result is CUSTOM_ARRIVED.
            if (solution.allTrains.any { t -> resolveTrainStatus(t) == TNTrainCompact.TNTrainStatus.CUSTOM } &&
                solution.allTrains.all { t -> t.trainStatus == TNTrainCompact.TNTrainStatus.ARRIVED }
            ) {
                return TNTrainCompact.TNTrainStatus.CUSTOM_ARRIVED
            }

            // Any custom train whose solution has not fully arrived yields CUSTOM.
            if (solution.allTrains.any { t -> resolveTrainStatus(t) == TNTrainCompact.TNTrainStatus.CUSTOM }
            ) {
                return TNTrainCompact.TNTrainStatus.CUSTOM
            }

            // Again compares the raw trainStatus, so arrival counts even for a train carrying an
            // alert that did not match an earlier check.
            if (solution.allTrains
                .all { t -> t.trainStatus == TNTrainCompact.TNTrainStatus.ARRIVED }
            ) {
                return TNTrainCompact.TNTrainStatus.ARRIVED
            } else {
                // No combined status applies, so the same delay rule as for an empty train list
                // decides between UNKNOWN and IGNORE.
                return if (solution.delay == null) {
                    TNTrainCompact.TNTrainStatus.UNKNOWN
                } else {
                    TNTrainCompact.TNTrainStatus.IGNORE
                }
            }
        }
    }
}
