/*
 * Presents a five-star rating dialog and routes the user by score: one to three stars open a
 * feedback email to the helpdesk, four or five open the app's store page. Every star and the "no"
 * button first persist a never-show flag through the injected rating preferences, while "not now"
 * only closes the dialog. Each screen resume reports a screen name to the injected analytics. Like
 * the other dialogs, show adds the fragment with a state-loss-tolerant commit.
 */
package it.dalrodor.app.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.dataStore.IRatingPreferences
import it.lanrotor.analytics.IAnalytics
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment() {

    @Inject
    lateinit var analytics: IAnalytics

    @Inject
    lateinit var ratingPreferences: IRatingPreferences

    /**
     * Opens a mailto intent to the helpdesk address with the contact subject; a missing
     * package or mail app is caught and logged.
     */
    fun sendFeedbackEmail(context: Context?) {
        // Recipient is the helpdesk string; ACTION_SENDTO with a mailto URI limits the chooser to
        // apps that handle email.
        val feedbackEmail = Uri.fromParts("mailto", context?.getString(R.string.email_helpdesk), null)

        val intent = Intent(Intent.ACTION_SENDTO, feedbackEmail)

        try {
            val pInfo: PackageInfo? = context?.packageManager?.getPackageInfo(context.packageName, 0)
            val brand = Build.MANUFACTURER
            val model = Build.MODEL
            val androidVersion: String = Build.VERSION.RELEASE
            intent.putExtra(Intent.EXTRA_SUBJECT, requireContext().getString(R.string.contact_subject))
            context?.startActivity(intent)
        } catch (nameNotFound: PackageManager.NameNotFoundException) {
            nameNotFound.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun openPlayStore() {
        val url = "http://play.google.com/store/apps/details?id=" + context?.packageName
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NO_HISTORY keeps the opened page off the back stack once the user leaves it, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own separate task.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun disableRatingPrompt() {
        // Passing NonCancellable detaches the write from the lifecycle scope's job, so the flag
        // still gets saved even though the click handlers call dismiss right after.
        lifecycleScope.launch(NonCancellable) {
            ratingPreferences.setNeverShowRatingDialog(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.rating_fragment, null)
        builder.setView(view)

        //setUI
        view.findViewById<ImageButton>(R.id.ib__first_star).setOnClickListener {
            disableRatingPrompt()
            sendFeedbackEmail(context)
            dismiss()
        }
        view.findViewById<ImageButton>(R.id.ib__second_star).setOnClickListener {
            disableRatingPrompt()
            sendFeedbackEmail(context)
            dismiss()
        }
        view.findViewById<ImageButton>(R.id.ib__third_star).setOnClickListener {
            disableRatingPrompt()
            sendFeedbackEmail(context)
            dismiss()
        }
        // High scores, four or five stars, send the user to the store page to leave a public
        // rating.
        view.findViewById<ImageButton>(R.id.ib__fourth_star).setOnClickListener {
            disableRatingPrompt()
            openPlayStore()
            dismiss()
        }
        view.findViewById<ImageButton>(R.id.ib__fifth_star).setOnClickListener {
            disableRatingPrompt()
            openPlayStore()
            dismiss()
        }

        // Declining stores the never-show flag without opening anything.
        view.findViewById<Button>(R.id.b__no).setOnClickListener {
            disableRatingPrompt()
            dismiss()
        }
        // Postponing leaves the flag untouched and only closes the dialog.
        view.findViewById<Button>(R.id.b__not_now).setOnClickListener {
            dismiss()
        }

        val ratingDialog = builder.create()

        return ratingDialog
    }

    @SuppressLint("ResourceAsColor")
    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to the dialog reports the screen again.
        analytics.sendScreenName("Rating")

        val now = Date().time
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // An exception without a message ends the call without logging anything.
            val message = e.message ?: return
            Log.e(RatingFragment::class.java.name, message)
        }
    }
}
