/*
 * Binds the home list card for the train the controller has chosen, which is read from
 * PassengersMonitoringManager on every bind. With no chosen train, the card shows the no-train
 * layout: its button clears the first-start flag and opens the quick detail screen, and its report
 * area opens FreeReportActivity with no train extras. With a chosen train, it fills in the name
 * and a title-cased destination and wires buttons to change the train, leave feedback and open the
 * train detail. On employee or controllers builds it also shows a free report action that carries
 * the train. The click helpers sit in the companion and take the holder, so they can reach its
 * itemView, context and nav controller.
 */
package it.dalrodor.app.model.widget.homeControllersTrainCrowding

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.activity.TNTrainDetailActivity
import it.dalrodor.app.ui.home.NewHomeFragmentDirections
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import it.dalrodor.app.ui.passengersMonitoring.freeReport.FreeReportActivity
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import java.util.Locale

class HomeControllersTrainCrowdingViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Each bind shows one of two layouts and hides the other, so a recycled view never shows both.
     * Any exception thrown while binding is only logged, which leaves the views as far as binding
     * got.
     */
    fun bindContent() {
        // Read on every bind, so a train set or cleared elsewhere appears the next time the list
        // binds this item.
        val chosenTrain = PassengersMonitoringManager.getInstance().getControllerChosenTrain(itemView.context)
        Log.d("FCA", "Item train $chosenTrain")
        try {
            if (chosenTrain == null) {
                Log.d("FCA", "HomeControllersTrainCrowdingViewHolder NO-TRAIN")
                itemView.findViewById<ConstraintLayout>(R.id.cl__controllers_train_selected).visibility =
                    View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.cl__controllers_no_train_selected).visibility =
                    View.VISIBLE
                itemView.findViewById<Button>(R.id.btn__controllers_add_your_train)
                    .setOnClickListener { view -> dismissFirstStartAndNavigate(this, view) }
                // Free report without a train: unlike the report in the chosen-train branch, no
                // extras are put on this intent.
                itemView.findViewById<ConstraintLayout>(R.id.cl__send_free_report_no_train)
                    .setOnClickListener { view -> startFreeSurvey(this, view) }
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.cl__controllers_no_train_selected).visibility =
                    View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.cl__controllers_train_selected).visibility =
                    View.VISIBLE

                itemView.findViewById<AppCompatTextView>(R.id.tv__train_name).text =
                    itemView.context.getString(
                        R.string.ControllersSelectedTrainLabel,
                        chosenTrain.trainName
                    )
                // Capitalize each word of the destination
                val destinationFormatted =
                    chosenTrain.trainDestination.split(" ").joinToString(" ") {
                        // Lowercasing first turns all-caps text into title case, e.g. "ROMA
                        // TERMINI" becomes "Roma Termini". Splitting on single spaces keeps empty
                        // pieces, so runs of spaces survive the join.
                        it.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
                    }

                itemView.findViewById<AppCompatTextView>(R.id.tv__controllers_selected_train_description).text =
                    itemView.context.getString(
                        R.string.ControllersSelectedTrainDescription,
                        destinationFormatted
                    )

                // The stored train is cleared before navigating, so the next bind shows the
                // no-train layout.
                itemView.findViewById<Button>(R.id.btn__controllers_change_selected_train)
                    .setOnClickListener { view -> clearChosenTrainAndNavigate(this, view) }
                itemView.findViewById<Button>(R.id.btn__controllers_leave_feedback_for_train)
                    .setOnClickListener {
                        try {
                            // Opens quick detail with a NextTrain built from the chosen train's
                            // transport code, name and destination, with an empty string and nulls
                            // in the remaining positions.
                            Navigation.findNavController(itemView).navigate(
                                NewHomeFragmentDirections.openQuickDetailNavigation(
                                    true,
                                    false,
                                    NextTrain(
                                        chosenTrain.trainTransportCode,
                                        chosenTrain.trainName,
                                        "",
                                        null,
                                        chosenTrain.trainDestination,
                                        null
                                    )
                                )
                            )
                        } catch (ex: Exception) {
                            // Navigation failures, such as no nav controller being found for this
                            // view, are only logged, so the tap does nothing.
                            Log.d("NAVIGATION-ERROR", ex.toString())
                        }
                    }
                itemView.findViewById<CardView>(R.id.cv__train_information_detail)
                    .setOnClickListener {
                        try {
                            // The detail activity receives the train name under ARG_TRAIN_ID, and
                            // any exception while starting it is ignored.
                            itemView.context.startActivity(
                                Intent(
                                    itemView.context,
                                    TNTrainDetailActivity::class.java
                                ).apply {
                                    putExtra(
                                        "ARG_TRAIN_ID",
                                        chosenTrain.trainName
                                    )
                                }
                            )
                        } catch (e: Exception) {
                        }
                    }
                // The report area is only ever made visible here and never hidden in this method,
                // so otherwise it keeps whatever visibility it already had.
                if (TNUtils.isEmployeeApp(itemView.context) || TNUtils.isControllersApp) {
                    itemView.findViewById<ConstraintLayout>(R.id.cl__send_free_report).visibility =
                        View.VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.cl__send_free_report)
                        .setOnClickListener {
                            val intent = Intent(itemView.context, FreeReportActivity::class.java)
                            // REORDER_TO_FRONT brings an already running FreeReportActivity
                            // forward instead of stacking a second one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            intent.putExtra("trainName", chosenTrain.trainName)
                            intent.putExtra("trainDestination", chosenTrain.trainDestination)
                            Log.d("FCA", "Start Free Survey Activity")
                            itemView.context.startActivity(intent)
                        }
                }
            }
        } catch (e: Exception) {
            Log.d("FCA", e.toString())
        }
    }

    /**
     * Click handlers used by bindContent. Each one takes the holder to reach its itemView and
     * context.
     */
    companion object {
        private fun startFreeSurvey(holder: HomeControllersTrainCrowdingViewHolder, view: View) {
            val intent = Intent(holder.itemView.context, FreeReportActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            Log.d("FCA", "Start Free Survey Activity")
            holder.itemView.context.startActivity(intent)
        }

        /**
         * Unlike the other two helpers, this one is public. The stored train is cleared before
         * navigation, so the clear stands even when navigation fails.
         */
        fun clearChosenTrainAndNavigate(
            holder: HomeControllersTrainCrowdingViewHolder,
            view: View
        ) {
            PassengersMonitoringManager.getInstance().clearControllerChosenTrain(holder.itemView.context)
            try {
                Navigation.findNavController(holder.itemView)
                    .navigate(
                        NewHomeFragmentDirections.openQuickDetailNavigation(
                            true
                        )
                    )
            } catch (ex: Exception) {
                Log.d("NAVIGATION-ERROR", ex.toString())
            }
        }

        /**
         * The first-start flag is set to false on the application instance before navigating, so
         * it stays cleared even if navigation throws.
         */
        private fun dismissFirstStartAndNavigate(
            holder: HomeControllersTrainCrowdingViewHolder,
            view: View
        ) {
            TNApplication.instance.controllersCrowdingFirstStart = false
            Log.d("FCA", "HomeControllersTrainCrowdingViewHolder onClick NO-TRAIN-SELECTED")

            try {
                Navigation.findNavController(holder.itemView)
                    .navigate(
                        NewHomeFragmentDirections.openQuickDetailNavigation(
                            true
                        )
                    )
            } catch (ex: Exception) {
                Log.d("NAVIGATION-ERROR", ex.toString())
            }
        }
    }


}
