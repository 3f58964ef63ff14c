/*
 * Turns queued intents into system notifications about train crowding. Callers enqueue work
 * through enqueueServiceWork under one fixed job ID. onHandleWork reads the notificationCodeId
 * extra and handles each of the three known codes the same way: it copies the payload into extras,
 * builds a PendingIntent that opens NewHomeActivity in a fresh task, and posts the notification.
 * The code also serves as the notification ID and the PendingIntent request code, so a new
 * notification of the same kind replaces the earlier one and its pending extras. Any other code is
 * ignored.
 */
package it.dalrodor.app.ui.passengersMonitoring.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import it.dalrodor.app.R
import it.dalrodor.app.ui.home.NewHomeActivity

class TrainCrowdingNotificationService : JobIntentService() {
    companion object {
        const val NOTIFICATION_TRAIN_CROWDING_CHECK_STATUS_CODE = 999

        const val NOTIFICATION_TRAIN_CROWDING_LEAVE_FEEDBACK_CODE = 1000
        const val NOTIFICATION_TRAIN_CROWDING_TRAIN_DELAY_CODE = 1001

        /**
         * Every enqueueWork call for this service class must use the same job ID, as
         * JobIntentService requires.
         */
        const val TRAIN_CROWDING_NOTIFICATION_JOB_ID = 23

        fun enqueueServiceWork(
            context: Context,
            intent: Intent
        ) {
            // Uses the application context, so the queued work keeps no reference to the caller's
            // possibly short-lived context.
            enqueueWork(
                context.applicationContext,
                TrainCrowdingNotificationService::class.java,
                TRAIN_CROWDING_NOTIFICATION_JOB_ID,
                intent
            )
        }
    }

    /**
     * FLAG_UPDATE_CURRENT means that an existing PendingIntent with the same request code and
     * target gets these new extras instead of keeping its old ones.
     */
    fun createPendingIntent(
        requestCode: Int,
        extras: Bundle,
    ): PendingIntent {
        val launchIntent = Intent(applicationContext, NewHomeActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK wipes any existing task before NewHomeActivity
            // starts.
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtras(extras)
        }

        // From API level S, creating a PendingIntent without a mutability flag throws, so
        // FLAG_MUTABLE is added only on those versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                requestCode,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                requestCode,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    fun showNotification(
        body: String,
        title: String,
        notificationId: Int,
        pendingIntent: PendingIntent
    ) {
        try {
            // Posts on the "DEFAULT_CHANNEL" channel, which must already exist on API 26 and later
            // for the notification to appear. The body is set both as content text and as
            // BigTextStyle, so the collapsed view shows it cut short and the expanded view shows
            // all of it.
            val builder = NotificationCompat.Builder(
                this,
                "DEFAULT_CHANNEL"
            )
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setColor(ResourcesCompat.getColor(resources, R.color.tn_green, null))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setContentIntent(pendingIntent)

            val notification = builder.build()
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.notify(
                notificationId,
                notification
            )
        } catch (t: Throwable) {
            // Failures while building or posting are only logged here, so they never reach the
            // catch blocks in onHandleWork.
            Log.d("FCA", "Fail notification send $t")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("FCA", "Notification service onDestroy")
    }

    override fun onHandleWork(intent: Intent) {
        Log.d("FCA", "TrainCrowdingNotificationService start")
        // A missing code extra reads as -1, which matches no branch, so the work ends without a
        // notification.
        when (intent.getIntExtra("notificationCodeId", -1)) {
            // The payload, title and message extras are read with !!, so a missing one throws; the
            // catch below logs it, and nothing is shown.
            NOTIFICATION_TRAIN_CROWDING_TRAIN_DELAY_CODE -> try {
                val extras = Bundle().apply {
                    putString("payload", intent.getStringExtra("notificationPayload")!!)
                }
                val notificationTitle = intent.getStringExtra("notificationTitle")!!
                val notificationMessage = intent.getStringExtra("notificationMessage")!!
                showNotification(
                    body = notificationMessage,
                    title = notificationTitle,
                    notificationId = NOTIFICATION_TRAIN_CROWDING_TRAIN_DELAY_CODE,
                    pendingIntent = createPendingIntent(
                        requestCode = NOTIFICATION_TRAIN_CROWDING_TRAIN_DELAY_CODE,
                        extras = extras
                    )
                )
            } catch (e: Exception) {
                Log.e("ERROR", "handleTrainDelayNotification error ${e.localizedMessage}")
            }

            NOTIFICATION_TRAIN_CROWDING_LEAVE_FEEDBACK_CODE -> try {
                val extras = Bundle().apply {
                    putString("payload", intent.getStringExtra("notificationPayload")!!)
                    // Only the leave-feedback case adds this flag to the extras passed to
                    // NewHomeActivity.
                    putBoolean("crowding_leave_feedback_disable_auto_close", true)
                }
                val notificationTitle = intent.getStringExtra("notificationTitle")!!
                val notificationMessage = intent.getStringExtra("notificationMessage")!!
                showNotification(
                    body = notificationMessage,
                    title = notificationTitle,
                    notificationId = NOTIFICATION_TRAIN_CROWDING_LEAVE_FEEDBACK_CODE,
                    pendingIntent = createPendingIntent(
                        requestCode = NOTIFICATION_TRAIN_CROWDING_LEAVE_FEEDBACK_CODE,
                        extras = extras
                    )
                )
            } catch (e: Exception) {
                Log.e("ERROR", "handleTrainFeedbackNotification error ${e.localizedMessage}")
            }

            // Handled the same way as the delay branch, except for the code used as the
            // notification ID and request code.
            NOTIFICATION_TRAIN_CROWDING_CHECK_STATUS_CODE -> try {
                val extras = Bundle().apply {
                    putString("payload", intent.getStringExtra("notificationPayload")!!)
                }
                val notificationTitle = intent.getStringExtra("notificationTitle")!!
                val notificationMessage = intent.getStringExtra("notificationMessage")!!
                showNotification(
                    body = notificationMessage,
                    title = notificationTitle,
                    notificationId = NOTIFICATION_TRAIN_CROWDING_CHECK_STATUS_CODE,
                    pendingIntent = createPendingIntent(
                        requestCode = NOTIFICATION_TRAIN_CROWDING_CHECK_STATUS_CODE,
                        extras = extras
                    )
                )
            } catch (e: Exception) {
                Log.e("ERROR", "handleTrainCheckStatusNotification error ${e.localizedMessage}")
            }
        }
    }
}
