/*
 * Keeps per-device crowding-feedback state in default shared preferences: the train a controller
 * picked (stored as JSON), an employee-enabled flag, each user's feedback per transport code
 * stamped with today's date, and a per-day set of viewed trains. Day-scoped data hangs on today's
 * date, and cleanOldTrainCrowdingKeys drops other keys containing TrainCrowding. The process-wide
 * singleton also keeps a one-minute throttle, which callers drive by pairing isTimeToCheck with
 * updateLatestRefreshed. Most writes log and swallow errors rather than throw.
 */
package it.dalrodor.app.ui.passengersMonitoring

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import android.util.Log

import androidx.preference.PreferenceManager

import com.google.gson.Gson

import it.lanrotor.train.models.passengersMonitoring.ControllerFeedbackTrain
import it.lanrotor.train.models.passengersMonitoring.UserFeedback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.UUID

import kotlin.math.abs

class PassengersMonitoringManager private constructor() {
    companion object {
        private var instance: PassengersMonitoringManager? = null


        /**
         * Appends today's date in eight-digit yyyyMMdd form. Each day therefore gets a fresh key,
         * and earlier days' keys become targets for cleanOldTrainCrowdingKeys.
         */
        fun getTodayCrowdingKey():String{
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val currentDate = sdf.format(Date())
            return "TrainCrowding" + currentDate
        }
        /**
         * The synchronized block checks instance again, so two threads that enter the lock one
         * after the other do not each create a manager.
         */
        fun getInstance(): PassengersMonitoringManager =
            instance ?: synchronized(this) {
                instance ?: PassengersMonitoringManager().also { instance = it }
            }
    }

    @SuppressLint("HardwareIds")
    fun getFeedbackDeviceToken(contextResolver: ContentResolver): String {
        // Hashes the ANDROID_ID into a name-based UUID, then hashes that UUID's text again, which
        // gives the same token for the same device id. Any exception, including one from a null
        // id, returns an empty string.
        try {
            var androidId = Settings.Secure.getString(contextResolver, Settings.Secure.ANDROID_ID)
            val uuid = UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
            androidId = uuid
            return UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
        } catch (ignored: Exception) {
            return ""
        }
    }

    fun clearControllerChosenTrain(context:Context){
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

        // Putting null through a SharedPreferences editor removes the key, so
        // getControllerChosenTrain afterwards reads null.
        prefs.edit().putString("TrainCrowdingControllerSelectedTrain", null).apply()
    }

    fun saveControllerChosenTrain(context:Context, controllerFeedbackTrain: ControllerFeedbackTrain) {
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            val gson = Gson()
            val json = gson.toJson(controllerFeedbackTrain)
            Log.d("FCA", "JSON string written $json")
            prefs.edit().putString("TrainCrowdingControllerSelectedTrain", json).apply()
        }
        catch(e:Throwable){
            Log.d("ERROR","Error writing controller chosen train $e")
        }
    }

    fun getControllerChosenTrain(context:Context): ControllerFeedbackTrain? {

        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val gson = Gson()
        val json = prefs.getString("TrainCrowdingControllerSelectedTrain", null)
        Log.d("FCA", "JSON string read $json")
        return try {
            // Gson returns null for null input rather than throwing, so a missing entry yields
            // null. Malformed JSON is caught below.
            gson.fromJson(json, ControllerFeedbackTrain::class.java)
        }
        catch (e:Exception) {
            Log.d("ERROR","Error parsing controller chosen train")
            null
        }
    }

    fun cleanOldTrainCrowdingKeys(context:Context){
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            val keysToRemove = mutableListOf<String>()
            val todayKey = getTodayCrowdingKey()
            // Collects the matching keys first and removes them afterwards, rather than editing
            // while iterating the map returned by getAll.
            prefs?.all?.forEach { entry ->

                Log.d("FCA", "Preference key: ${entry.key}")
                if (entry.key.contains("TrainCrowding") && entry.key != todayKey) {
                    keysToRemove.add(entry.key)
                }
            }
            // Each removal opens and applies its own editor.
            keysToRemove.forEach { key ->
                prefs.edit().remove(key).apply()
            }
        }
        catch(e:Throwable){
            Log.d("ERROR","error clean old train crowding keys: $e")
        }

    }

    fun saveEmployeeEnabledStatus(context:Context, isEnabled:Boolean){
        try{
            val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            prefs.edit().putBoolean("EmployeeEnabled", isEnabled).apply()
        }
        catch(e:Throwable){
            Log.d("ERROR","Error writing employee status $e")

        }
    }

    fun getEmployeeEnabledStatus(context:Context):Boolean {
        return try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            // Defaults to false when the flag was never saved.
            prefs.getBoolean("EmployeeEnabled",false)
        }
        catch(e:Exception){
            false
        }
    }

    fun getUserFeedbackForTrain(context:Context, transportCode:String): UserFeedback? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val gson = Gson()
        // Per-train key, matching the one saveUserFeedbackForTrain writes.
        val json = prefs.getString("TrainFeedbackUser_" + transportCode, null)

        if (json == null) {
            Log.d("FCA", "No user feedback for train $transportCode")
            return null
        }

        Log.d("FCA", "JSON string read $json")
        return try {
            val feedback = gson.fromJson(json, UserFeedback::class.java)
            val calendar = Calendar.getInstance()
            // Uses the same yyyy-MM-dd Italian-locale format as the save path, so the string
            // comparison below matches only on the same calendar day.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN)
            val today = dateFormat.format(calendar.time)

            // Feedback saved on an earlier day is reported as absent, but it is not removed from
            // preferences here.
            if (feedback.date == today) {
                feedback
            } else {
                null
            }
        } catch (e: Exception) {
            Log.d("ERROR", "Error parsing user feedback for train")
            null
        }
    }

    fun saveUserFeedbackForTrain(context:Context, userFeedback: UserFeedback) {
        try {
            val key = "TrainFeedbackUser_" + userFeedback.transportCode
            val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            // Get the current date
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN)
            val today = dateFormat.format(calendar.time)

            // Set the current date to the user feedback object
            userFeedback.date = today

            val gson = Gson()
            val json = gson.toJson(userFeedback)

            prefs.edit().putString(key, json).apply()
        }
        catch(e:Throwable){
            Log.d("ERROR","error save user feedback $e")
        }
    }

    fun hasTrainAlreadyBeenViewedToday(context:Context, trainName: String, trainTransportCode: String?): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val todayKey = getTodayCrowdingKey()
        val viewedTrains = prefs.getStringSet(todayKey, HashSet()) ?: HashSet()
        // A null transport code becomes the literal text null, for example Name_null, which
        // matches the entry markTrainAsViewed writes.
        return viewedTrains.contains(trainName + "_" + trainTransportCode)
    }

    fun markTrainAsViewed(context: Context, trainName: String, trainTransportCode: String?) {
        try{
            val todayKey = getTodayCrowdingKey()
            val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            val currentSet = prefs.getStringSet(todayKey, HashSet())!!
            // The set returned by getStringSet must not be modified, so it is copied and the new
            // instance is written back.
            val updatedSet = HashSet(currentSet)

            updatedSet.add(trainName + "_" + trainTransportCode, )

            prefs.edit().putStringSet(todayKey, updatedSet).apply()
        }
        catch(e:Throwable){
            Log.d("ERROR","error marking crowding train as viewed $e")

        }
    }

    /**
     * Kept only in memory on the singleton, so the throttle starts over when the process restarts.
     */
    private var lastRefreshed: Long? = null
    /**
     * 1000 * 60 * 1 = 60000 ms.
     */
    private val refreshIntervalMillis = 1000 * 60 * 1L // 1min

    fun isTimeToCheck(): Boolean {
        if (lastRefreshed == null) {
            return true
        }

        val currentTime = System.currentTimeMillis()
        // Example: refreshed at 100000 and now 130000 gives 30000 < 60000, so this returns false.
        // Because of abs, a clock moved back by under a minute also returns false.
        if (abs(currentTime - lastRefreshed!!) < refreshIntervalMillis) {
            return false
        }

        return true
    }

    /**
     * This is the only place lastRefreshed is set, so without this call isTimeToCheck keeps
     * returning true.
     */
    fun updateLatestRefreshed() {
        lastRefreshed = System.currentTimeMillis()
    }
}
