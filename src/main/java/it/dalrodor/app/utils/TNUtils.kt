/*
 * Stateless helpers used across the app. They format dates and durations into API, storage and
 * notification strings, build Monday-first weekday labels, and format currency and distance. They
 * also hit-test views and track which news items were read through the application's TNReadNews
 * DAO. getBestLocation checks fine-location permission, then asks each provider in turn through
 * getLastKnownLocation. setRead writes the rows that isUnread and getUnreadCount later query, and
 * each of these three prints DAO errors instead of throwing.
 */
package it.dalrodor.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.TNReadNews
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.roundToLong
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

@Deprecated("")
object TNUtils {
    /**
     * Weekdays as Calendar constants in Monday-to-Sunday order; get3CharWeekdays uses them as
     * indexes into DateFormatSymbols arrays, which are keyed by those same constants.
     */
    @JvmField
    val DAY_ORDER = intArrayOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    const val T1_MIR_CODE = "S01139"
    const val T2_MIR_CODE = "S01146"

    /**
     * No permission check here; getBestLocation checks ACCESS_FINE_LOCATION first. Returns only
     * the provider's cached fix or null, without requesting a new one.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getLastKnownLocation(context: Context, providerType: String): Location? {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.getLastKnownLocation(providerType)
    }


    /**
     * Only an Italian default language yields "it"; every other language falls back to "en".
     */
    @get:Deprecated("Localization service")
    val appLanguageParam: String
        get() {
            val i = Locale("it")
            val language = Locale.getDefault().language
            return if (language == i.language) "it" else "en"
        }
    /**
     * Lowercases the flavor name first, so any casing of "controllori" inside it matches.
     */
    val isControllersApp: Boolean
        get() = BuildConfig.FLAVOR.lowercase().contains("controllori")

    /**
     * Date and time are joined with one space, giving yyyy-MM-dd HH:mm:ss.SSS in the default time
     * zone; if a caught exception occurs the result stays the empty string.
     */
    fun formatDateForAPI(d: Date): String {
        var date = ""
        try {
            date =
                SimpleDateFormat("yyyy-MM-dd").format(d) + " " + SimpleDateFormat("HH:mm:ss.SSS").format(
                    d)
        } catch (e: ParseException) {
            Log.e("API", e.message!!)
        } catch (e: NullPointerException) {
            Log.e("API", "Received a null date or day", e)
        }
        return date
    }

    /**
     * Local timestamp with no zone or milliseconds; a null date gives "" rather than null.
     */
    fun formatDateForStore(date: Date?): String {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var result = ""
        if (date != null) {
            result = dateFormatter.format(date)
        }
        return result
    }

    /**
     * The day text is prepended as given, unchecked; only the time of day comes from date, and
     * either argument null gives "".
     */
    fun formatDateForStore(day: String?, date: Date?): String {
        val dateFormatter = SimpleDateFormat("HH:mm:ss")
        var result = ""
        if (day != null && date != null) {
            result = day + " " + dateFormatter.format(date)
        }
        return result
    }

    /**
     * Unlike the store formatters, a null date returns null here, not "".
     */
    @JvmStatic
    fun formatHour(date: Date?): String? {
        var result: String? = null
        if (date != null) {
            val df = SimpleDateFormat("HH:mm")
            result = df.format(date)
        }
        return result
    }

    /**
     * %tk is the unpadded 24-hour hour and %tM two-digit minutes, so a Date at 3:05 local time
     * prints "3h05m".
     */
    fun formatDuration(date: Date?): String? {
        var result: String? = null
        if (date != null) {
            result = String.format("%1\$tkh%1\$tMm", date)
        }
        return result
    }

    /**
     * A GMT calendar makes the epoch offset read as elapsed time: 5,400,000 ms gives "1h30m".
     * Whole days are dropped, so 90,000,000 ms (25 h) prints "1h00m".
     */
    @JvmStatic
    fun formatDuration(durationMs: Long): String {
        val date = Calendar.getInstance()
        date.timeZone = TimeZone.getTimeZone("GMT+0")
        date.timeInMillis = durationMs
        return String.format("%1\$tkh%1\$tMm", date)
    }

    fun formatDateForBirthday(date: Date?): String {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        var result = ""
        if (date != null) {
            result = dateFormatter.format(date)
        }
        return result
    }

    /**
     * Formatting uses UTC with a literal Z, so one instant gives the same text on any device; null
     * input returns null.
     */
    fun formatDateForFlowManagerinGTM(date: Date?): String? {
        if (date == null) return null
        val calendar = Calendar.getInstance()
        calendar.time = date


        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)

    }

    /**
     * Compact yyyyMMdd in the default time zone; null gives "".
     */
    fun formatDateForTrainNotification(date: Date?): String {
        val dateFormatter = SimpleDateFormat("yyyyMMdd")
        var result = ""
        if (date != null) {
            result = dateFormatter.format(date)
        }
        return result
    }

    /**
     * Produces the same yyyyMMdd text as formatDateForTrainNotification; null gives "".
     */
    fun formatSolutionDateForTrainNotification(date: Date?): String {
        val dateFormatter = SimpleDateFormat("yyyyMMdd")
        var result = ""
        if (date != null) {
            result = dateFormatter.format(date)
        }
        return result
    }

    /**
     * Returns a UUID derived from the device's ANDROID_ID.
     *
     * @return The device universal unique ID as String.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceToken(context: Context): String {
        // nameUUIDFromBytes builds a name-based (MD5) UUID, so the same ANDROID_ID always maps to
        // the same token.
        val androidId = Settings.Secure.getString(context.contentResolver,
            Settings.Secure.ANDROID_ID)
        return UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
    }

    /**
     * The absolute difference makes argument order irrelevant. Counting whole 24-hour blocks
     * truncates, so 47 hours gives 1. A null on either side gives 0.
     */
    fun daysBetween(startCal: Calendar?, endCal: Calendar?): Long {
        return if (startCal != null && endCal != null) {
            val end = endCal.timeInMillis
            val start = startCal.timeInMillis
            TimeUnit.MILLISECONDS.toDays(Math.abs(end - start))
        } else {
            0
        }
    }

    /**
     * Both branches parse HTML in legacy mode; the version check only picks HtmlCompat on N and
     * later.
     */
    fun getSpannedText(text: String): Spanned? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
    }

    /**
     * Subtracts the number of read rows of this type whose id is among currentIds from the number
     * of currentIds. For example, ids a, b, c with read rows for a and c give 1. On any DAO error
     * every id counts as unread.
     */
    fun getUnreadCount(currentIds: List<String>, newsType: String?): Int {
        var unreadCount: Int
        try {
            //get all read for that type
            val queryBuilder =
                TNApplication.instance.getDao(TNReadNews::class.java).queryForEq("news_type",
                    newsType)
            // Collected only so its size can be subtracted.
            val commonElements: MutableCollection<Any> = ArrayList()
            for (element in queryBuilder) {
                if (currentIds.contains((element as TNReadNews).newsId)) {
                    commonElements.add(element)
                }
            }
            unreadCount = currentIds.size - commonElements.size
        } catch (ex: Exception) {
            ex.printStackTrace()
            unreadCount = currentIds.size
        }

        return unreadCount
    }

    /**
     * Any result other than PERMISSION_GRANTED gives false.
     */
    fun havePermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reads the employee flag from the PassengersMonitoringManager singleton for this context.
     */
    fun isEmployeeApp(context: Context): Boolean {
        return PassengersMonitoringManager.getInstance().getEmployeeEnabledStatus(context)
    }

    /**
     * Loads every read row of every type and scans for a matching newsId, so the cost grows with
     * the table. Errors return true, so the item still shows as new.
     */
    fun isUnread(id: String): Boolean {
        return try {
            //get all read news
            val all = TNApplication.instance.getDao(TNReadNews::class.java).queryForAll()
            val isRead = all.find { id == (it as TNReadNews).newsId } != null
            !isRead
        } catch (ex: Exception) {
            ex.printStackTrace()
            true
        }
    }

    /**
     * Failures are printed and swallowed, so the caller gets no signal and the item keeps reading
     * as unread.
     */
    fun setRead(id: String?, newsType: String?) {
        try {
            TNApplication.instance.getDao(TNReadNews::class.java)
                .createOrUpdate(TNReadNews(id, newsType))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Adding the translation tests the view where it is drawn, not where layout put it. Adding 0.5
     * before toInt rounds non-negative offsets: left 100 with translationX 20.4 gives left 120.
     * Both bounds are inclusive, and x and y must be in the parent's coordinates.
     */
    fun hitTest(v: View, x: Int, y: Int): Boolean {
        val tx = (0.5f + ViewCompat.getTranslationX(v)).toInt()
        val ty = (0.5f + ViewCompat.getTranslationY(v)).toInt()
        val left = v.left + tx
        val right = v.right + tx
        val top = v.top + ty
        val bottom = v.bottom + ty
        return x in left..right && y in top..bottom
    }

    @JvmStatic
    fun getShortWeekdays(): Array<String> {
        // Takes the first character of each Monday-first abbreviation, so a locale's "Mon" becomes
        // "M".
        val three = get3CharWeekdays();
        return three.map { it.substring(0, 1) }.toTypedArray()
    }

    @JvmStatic
    fun get3CharWeekdays(): Array<String> {
        // shortWeekdays is indexed from SUNDAY = 1 to SATURDAY = 7 with an empty slot 0, so
        // indexing through DAY_ORDER turns Sunday-first into Monday-first.
        val dfs = DateFormatSymbols()
        val weekDays = dfs.shortWeekdays
        val orderedWeekDays = arrayOf("", "", "", "", "", "", "")
        orderedWeekDays[0] = weekDays[DAY_ORDER[0]]
        orderedWeekDays[1] = weekDays[DAY_ORDER[1]]
        orderedWeekDays[2] = weekDays[DAY_ORDER[2]]
        orderedWeekDays[3] = weekDays[DAY_ORDER[3]]
        orderedWeekDays[4] = weekDays[DAY_ORDER[4]]
        orderedWeekDays[5] = weekDays[DAY_ORDER[5]]
        orderedWeekDays[6] = weekDays[DAY_ORDER[6]]
        return orderedWeekDays
    }

    fun capitalize(s: String): String {
        // Uppercases only the first character using Italian locale rules; an empty string comes
        // back unchanged.
        return s.capitalize(Locale.ITALIAN)
    }

    fun getKiloMetersRoundedFloat(distanceInMeters: Float): String {
        // Meters become kilometers kept to four decimals. DecimalFormat then rounds half-even to
        // one decimal: 1234 m gives "1.2 Km". With no required integer digit, 500 m gives ".5 Km".
        // Separators follow the default locale.
        val floatDistanceInKm = (distanceInMeters / 1000 * 10000.0).roundToLong() / 10000.0
        val df = DecimalFormat("#####.#")

        return df.format(floatDistanceInKm).toString() + " Km"
    }

    fun currencyFormat(quantity: Double?): String {
        // Null becomes "N/D"; otherwise euros are shown with the default locale's symbol placement
        // and separators.
        if (quantity == null) return "N/D"
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.currency = Currency.getInstance("EUR")
        return formatter.format(quantity)
    }

    fun currencyFormat(quantity: BigDecimal): String {
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.currency = Currency.getInstance("EUR")
        return formatter.format(quantity)
    }

    @Deprecated("This function is simply horrendous. Don't use it")
    @JvmStatic
    fun createRawBodyFromJson(json: String): RequestBody? {
        try {
            // Sends the JSON as UTF-8 bytes with an application/json media type; null is returned
            // only if UTF-8 encoding raises.
            return RequestBody.create("application/json".toMediaTypeOrNull(), json.toByteArray(charset("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getBestLocation(context: Context?): Location? {
        // Without a context or fine-location permission, null comes back before the TNApplication
        // fallback is tried.
        if (context == null ||
            !havePermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        // Providers are asked passive, then GPS, then network; the first non-null fix wins
        // whatever its age or accuracy.
        var location = getLastKnownLocation(context, LocationManager.PASSIVE_PROVIDER)
        if (location != null) {
            return location
        }

        location = getLastKnownLocation(context, LocationManager.GPS_PROVIDER)
        if (location != null) {
            return location
        }

        location = getLastKnownLocation(context, LocationManager.NETWORK_PROVIDER)
        if (location != null) {
            return location
        }

        // The last resort is the location stored on TNApplication, which may itself be null.
        return TNApplication.instance.location
    }
}
