/*
 * Turns a geofence transition into actions. It looks up the triggered point by the first geofence
 * request id. For each configured action it either posts a notification, posts one with buy and
 * cancel buttons that broadcast to NotificationReceiver, or sends a check-in request whose result
 * it ignores. A repeat of the same id within one hour is dropped, using two default
 * SharedPreferences entries written after each event that passes that check.
 */
package it.dalrodor.app.dispatchers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.network.geofence.GeofenceCheckInRequestBody
import it.dalrodor.app.receiver.NotificationReceiver
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.utils.GeofenceUtils
import it.dalrodor.app.utils.TNUtils
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GeofenceActionDispatcher {


	/**
	 * Builds a high-priority, auto-cancelling notification on "DEFAULT_CHANNEL", titled from the
	 * payload. Both buttons and contentIntent are used only when all three are non-null; if any is
	 * missing it falls back to a plain notification that opens NewHomeActivity.
	 */
	private fun buildGeofenceNotification(
		context: Context,
		payload: JsonObject,
		description: String?,
		buyAction: NotificationCompat.Action? = null,
		cancelAction: NotificationCompat.Action? = null,
		contentIntent: PendingIntent? = null
	): Notification {
		return if (buyAction != null && cancelAction != null && contentIntent != null) {
			NotificationCompat.Builder(context, "DEFAULT_CHANNEL")
				.setContentTitle(GeofenceUtils.getNotificationTitleFromJson(payload))
				.setContentText(description)
				.setSmallIcon(R.drawable.ic_icon_logo_splash_page)
				.setAutoCancel(true)
				.setColor(ContextCompat.getColor(context, R.color.green))
				.setStyle(NotificationCompat.BigTextStyle().bigText(description))
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.addAction(buyAction)
				.addAction(cancelAction)
				.setContentIntent(contentIntent)
				.build()
		} else {
			val homeIntent = Intent(context, NewHomeActivity::class.java).apply {
				flags = FLAG_ACTIVITY_CLEAR_TOP
			}
			// On Android 12 and above a mutability flag is mandatory, so FLAG_IMMUTABLE is added
			// there. An activity PendingIntent is distinct from the broadcast with request code
			// 2001, so they do not replace each other.
			val pendingIntent = PendingIntent.getActivity(
				context,
				2001,
				homeIntent,
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
			)
			NotificationCompat.Builder(context, "DEFAULT_CHANNEL")
				.setContentTitle(GeofenceUtils.getNotificationTitleFromJson(payload))
				.setContentText(description)
				.setSmallIcon(R.drawable.ic_icon_logo_splash_page)
				.setAutoCancel(true)
				.setColor(ContextCompat.getColor(context, R.color.green))
				.setStyle(NotificationCompat.BigTextStyle().bigText(description))
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setContentIntent(pendingIntent)
				.build()
		}
	}

	/**
	 * The action string is what separates the buy intent from the cancel intent when the receiver
	 * gets them.
	 */
	private fun createReceiverIntent(context: Context, action: String): Intent {
		return Intent(context, NotificationReceiver::class.java).apply {
			this.action = action
			flags = FLAG_ACTIVITY_CLEAR_TOP
		}
	}

	/**
	 * Returns at once when the event is null or has no triggering geofences. Only the first
	 * request id is handled even if several geofences fired together.
	 */
	fun activateGeofenceAction(
		context: Context,
		geofenceEvent: GeofencingEvent?
	) {
		val location = geofenceEvent?.triggeringLocation
		val requestId = geofenceEvent?.triggeringGeofences?.map { it.requestId }?.firstOrNull()
			?: return

		val preferences = PreferenceManager.getDefaultSharedPreferences(context)

		val lastTriggerRequestId =
			preferences.getString("ARG_LAST_TRIGGERED_GEOFENCE_LOCATION", null)
		val timeLimit =
			preferences.getLong("ARG_LAST_TRIGGERED_GEOFENCE_LOCATION_TIMESTAMP", 0L)
		// timeInMillis is epoch milliseconds, so the locale does not change the comparison below.
		val nowInMillis = Calendar.getInstance(Locale.ITALY).timeInMillis
		// Example: the same id stored at time T fires again at T + 1,800,000 ms, which is below T
		// + 3,600,000, so the method returns and the stored timestamp is not refreshed. A stored 0
		// means no earlier trigger.
		if (requestId == lastTriggerRequestId &&
			timeLimit != 0L &&
			nowInMillis < (timeLimit + 3_600_000) //add 1h to timeLimit
		) return

		// If no point matches the id or it has no actions, nothing is shown or sent, but the
		// trigger is still recorded below.
		TNDataManager.getInstance()
			.getGeofencePointsById(requestId)?.let { point ->
				point.actions?.forEach actionsForEach@{ action ->
					GeofenceUtils.geofenceRadius = point.radius / 2
					// Names are matched after lowercasing, so case does not matter; names outside
					// these three are ignored.
					when (action.name.lowercase()) {
						"message" -> {
							// A message action without a payload posts nothing.
							action.payload?.let { payload ->
								// show notification
								val notification = buildGeofenceNotification(
									context = context,
									payload = payload,
									description = GeofenceUtils.getNotificationBodyFromJson(payload)
								)
								// All geofence notifications share GEOFENCE_NOTIFICATION_ID, so a
								// later one replaces an earlier one still showing, including when
								// a point has several message actions.
								NotificationManagerCompat.from(context)
									.notify(NotificationReceiver.GEOFENCE_NOTIFICATION_ID, notification)
							}
						}
						"upselling_mi1_mi3" -> {

							action.payload?.let { payload ->
								val reference = point.references?.firstOrNull()?.data
								// Request codes 2000 and 2001 plus distinct actions keep the buy
								// and cancel PendingIntents apart; FLAG_UPDATE_CURRENT updates an
								// existing matching one instead of creating another.
								val buyPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
									PendingIntent.getBroadcast(
										context, 2000,
										createReceiverIntent(context, "ACTION_BUY"),
										PendingIntent.FLAG_UPDATE_CURRENT or
										PendingIntent.FLAG_IMMUTABLE
									)
								} else {
									PendingIntent.getBroadcast(
										context, 2000,
										createReceiverIntent(context, "ACTION_BUY"),
										PendingIntent.FLAG_UPDATE_CURRENT
									)
								}
								val cancelPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
									PendingIntent.getBroadcast(
										context, 2001,
										createReceiverIntent(context, "ACTION_CANCEL"),
										PendingIntent.FLAG_UPDATE_CURRENT or
										PendingIntent.FLAG_IMMUTABLE
									)
								} else {
									PendingIntent.getBroadcast(
										context, 2001,
										createReceiverIntent(context, "ACTION_CANCEL"),
										PendingIntent.FLAG_UPDATE_CURRENT
									)
								}

								val buyNotificationLabel =
									context.getString(R.string.GeofenceBuyNotificationButton)
								val buyAction = NotificationCompat.Action.Builder(
									R.drawable.icon_buy,
									buyNotificationLabel,
									buyPendingIntent
								).build()
								val cancelNotificationLabel =
									context.getString(R.string.GeofenceCancelNotificationButton)
								val cancelAction = NotificationCompat.Action.Builder(
									R.drawable.search_icon,
									cancelNotificationLabel,
									cancelPendingIntent
								).build()

								// show notification
								val notification = buildGeofenceNotification(
									context = context,
									payload = payload,
									description = GeofenceUtils.getNotificationBodyFromJson(payload)
										?.replace(
											"{{REFERENCE_NAME}}",
											GeofenceUtils.getStationName(reference) ?: "",
											ignoreCase = true
										),
									buyAction = buyAction,
									cancelAction = cancelAction,
									contentIntent = buyPendingIntent
								)
								// The body's {{REFERENCE_NAME}} placeholder is replaced ignoring
								// case with the station name, or with an empty string when none is
								// found. Tapping the notification itself sends the same broadcast
								// as the buy button.
								NotificationManagerCompat.from(context)
									.notify(NotificationReceiver.GEOFENCE_NOTIFICATION_ID, notification)
							}
						}
						"checkin" -> {
							// The check-in is sent only when the event carries a triggering
							// location; coordinates are listed longitude first, then latitude.
							val reference = point.references
							location?.let {
								// call checkin backend
								val postBody = GeofenceCheckInRequestBody(
									deviceUUID = TNBookmarkManager.getInstance().getUUID(context),
									triggeredLocation = listOf(it.longitude, it.latitude),
									referenceId = reference?.firstOrNull()?.id,
									referenceName = GeofenceUtils.getStationName(reference?.firstOrNull()?.data),
									geofenceId = requestId
								)
								// Runs on GlobalScope with nothing awaiting it. The request is
								// executed inside the coroutine, its response is discarded, and
								// any exception, including the null assertion on the body, is only
								// printed.
								GlobalScope.launch {
									try {
										val bodyString = Gson().toJson(postBody)
										val body = TNUtils.createRawBodyFromJson(bodyString)!!
										TNApplication.instance.getRestInterface()
											.sendTriggeredLocation(body)
											.execute()
										// we just want to call, success isn't needed
									} catch (e: Exception) {
										e.printStackTrace()
									}
								}
							}
						}
					}
				}
			}
		// Storing the id and a fresh timestamp starts the one-hour window; the two apply() calls
		// write the id and the timestamp as separate edits.
		preferences.edit()
			.putString("ARG_LAST_TRIGGERED_GEOFENCE_LOCATION", requestId)
			.apply()
		preferences.edit()
			.putLong(
				"ARG_LAST_TRIGGERED_GEOFENCE_LOCATION_TIMESTAMP", Calendar.getInstance(
					Locale.ITALY
				).timeInMillis
			)
			.apply()
	}
}
