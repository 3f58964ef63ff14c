/*
 * Reads localized notification text and a station name from Gson payloads, and holds a mutable
 * geofence radius shared through this object.
 */
package it.dalrodor.app.utils

import com.google.gson.JsonObject

import java.util.Locale

object GeofenceUtils {

    /**
     * Italian keys are read when the default locale's language display name equals Italian's; any
     * other language uses the English keys.
     */
    fun getNotificationBodyFromJson(payload: JsonObject): String? =
        if (Locale.getDefault().displayLanguage == Locale.ITALY.displayLanguage) {
            payload["body_it"].asString
        } else {
            payload["body_en"].asString
        }

    fun getNotificationTitleFromJson(payload: JsonObject): String? =
        if (Locale.getDefault().displayLanguage == Locale.ITALY.displayLanguage) {
            payload["title_it"].asString
        } else {
            payload["title_en"].asString
        }

    fun getStationName(data: JsonObject?): String? {
        return data?.get("NomeGeoStazioni")?.asString
    }

    var geofenceRadius: Double = 0.0
}
