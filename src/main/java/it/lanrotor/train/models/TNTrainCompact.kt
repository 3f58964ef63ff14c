/*
 * Gson-mapped snapshot of one train run, read from JSON keys named in `@SerializedName`. Derived
 * properties turn the raw fields into display values: the category string, the one-letter status,
 * the suppression index and the check timestamp become enums, names, `Date`s and drawable ids.
 * Nothing is cached, so each getter parses its raw field again on every access. The category has
 * two parsers that can disagree: `getTrainCategory` matches whole codes, while the Moovit variant
 * drops the digits first. The nested enums are `Serializable` along with the class, so instances
 * can be passed as `Serializable` extras.
 */
package it.lanrotor.train.models

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import it.lanrotor.train.R
import it.lanrotor.train.models.passengersMonitoring.Feedbacks
import it.lanrotor.train.models.passengersMonitoring.crowding.TrainCrowding
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class TNTrainCompact : Serializable {

    @SerializedName("train_id")
    val trainId: String? = null

    @SerializedName("train_name")
    val name: String? = null

    @SerializedName("alternative_id")
    private val alternativeId: String? = null

    @SerializedName("train_category")
    val rawCategory: String? = null

    @SerializedName("direction")
    val direction: String? = null

    @SerializedName("dep_time")
    var departureTime: Date? = null

    @SerializedName("arr_time")
    var arrivalTime: Date? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("delay")
    val delay: Int? = null

    @SerializedName("direttrice")
    var line: String? = null

    @SerializedName("notes")
    val notes: String? = null

    @SerializedName("actual_time")
    var actualCheckTime: String? = null

    @SerializedName("actual_station")
    var actualCheckName: String? = null

    @SerializedName("pass_id")
    var actualPassIndex = 0

    @SerializedName("suppression_type")
    val suppressionType = 0

    @SerializedName("bicycle")
    private val hasBike = false

    @SerializedName("class_1")
    private val hasClass1 = false

    @SerializedName("class_2")
    private val hasClass2 = false

    @SerializedName("class_1_and_2")
    private val hasClass1and2 = false

    @SerializedName("handicap")
    private val hasHandicap = false

    @SerializedName("CodiceTrasporto1")
    private val transportCode1: String? = null

    @SerializedName("CodiceTrasporto2")
    private val transportCode2: String? = null

    /**
     * Prefers the first transport code and falls back to the second. The result is null only when
     * both are null.
     */
    val transportCode: String?
        get() = transportCode1 ?: transportCode2

    @SerializedName("has_live_info")
    var isHasLiveInfo = false

    @SerializedName("crowding")
    var trainCrowding: TrainCrowding? = null

    @SerializedName("alerts")
    val alerts: List<TrainAlert>? = listOf()

    /**
     * Keeps only alerts whose `type` equals some `TrainAlertType.value`, ignoring case. A null
     * `alerts` list gives an empty list, never null.
     */
    fun getKnownAlerts(): List<TrainAlert>? {
        return alerts?.filter {
            TrainAlertType.values().map { it.value.lowercase() }.contains(it.type.lowercase())
        } ?: listOf()
    }

    @SerializedName("feedbacks")
    var feedbacks: Feedbacks? = null

    /**
     * The local named `suffix` actually sits in front of the name. For example, raw category "s 5"
     * with name "2345" and no alternative id gives "S 2345". An UNKNOWN or NULL category leaves a
     * leading space.
     */
    val displayTrainName: String
        get() {
            val suffix = when (getTrainCategory()) {
                TNTrainCategory.REGIONAL_EXPRESS -> "RE"
                TNTrainCategory.MALPENSA -> "MXP"
                TNTrainCategory.SUBURBAN -> "S"
                TNTrainCategory.BUS -> "BUS"
                TNTrainCategory.TILO -> "TIL"
                TNTrainCategory.REGIONAL -> "REG"
                else -> ""
            }
            val prefix = if (alternativeId != null) {
                "$suffix ${name}/${alternativeId}"
            } else {
                "$suffix $name"
            }
            return "$prefix"
        }

    /**
     * Passes the enum constant's name to `getTypeResourceId`, so renaming a `TNTrainCategory`
     * constant silently turns its icon into the unknown one.
     */
    @get:DrawableRes
    val typeIconResourceId: Int
        get() = getTypeResourceId(getTrainCategory().toString())

    @get:DrawableRes
    val moovitTypeIconResourceId: Int
        get() = getTypeResourceId(getMoovitTrainCategory().toString())

    @get:DrawableRes
    val markerResourceId: Int
        get() = when (getTrainCategory()) {
            TNTrainCategory.REGIONAL_EXPRESS -> R.drawable.ic_regional_express
            TNTrainCategory.MALPENSA -> R.drawable.marker_mxp
            TNTrainCategory.SUBURBAN -> R.drawable.marker_s
            TNTrainCategory.BUS -> R.drawable.marker_bus
            TNTrainCategory.TILO -> R.drawable.ic_icons_24_tilo
            TNTrainCategory.REGIONAL -> R.drawable.marker_r
            else -> R.drawable.marker_anonymous
        }

    /**
     * Uppercases the code and strips all whitespace before matching. Any code containing MXP is
     * checked first and becomes MALPENSA. For example, "re 10" becomes "RE10" and maps to TILO,
     * while "S14" matches no listed code and maps to UNKNOWN. A null code gives NULL.
     */
    fun getTrainCategory(rawCategory: String? = this.rawCategory): TNTrainCategory =
        if (rawCategory != null) {
            val noSpaceRawValue = rawCategory.uppercase().replace("\\s+".toRegex(), "")
            when {
                noSpaceRawValue.contains("MXP") -> TNTrainCategory.MALPENSA
                else -> when (noSpaceRawValue) {
                    "S50 (MXP)", "S30", "S40", "TIL", "RE10", "S10" -> TNTrainCategory.TILO
                    "S", "S1", "S2", "S3", "S4", "S5", "S6", "S7", "S8", "S9", "S11", "S12", "S13" -> TNTrainCategory.SUBURBAN
                    "R", "RV", "REG" -> TNTrainCategory.REGIONAL
                    "RE" -> TNTrainCategory.REGIONAL_EXPRESS
                    "BUS" -> TNTrainCategory.BUS
                    "MXP" -> TNTrainCategory.MALPENSA
                    else -> TNTrainCategory.UNKNOWN
                }
            }
        } else TNTrainCategory.NULL

    /**
     * Unlike `getTrainCategory`, the TILO list is checked against the uppercased code with its
     * spaces kept, and digits are then removed from that same string. So "S14" becomes "S" and
     * maps to SUBURBAN, but "S 5" becomes "S " and maps to UNKNOWN.
     */
    private fun getMoovitTrainCategory(rawCategory: String? = this.rawCategory): TNTrainCategory =
        if (rawCategory != null) {
            val upperRawValue = rawCategory.uppercase()
            val noSpaceRawValue = upperRawValue.replace("\\s+".toRegex(), "")
            when {
                noSpaceRawValue.contains("MXP") -> TNTrainCategory.MALPENSA
                arrayOf("TIL", "RE10", "S10", "S30", "S40", "S50 (MXP)").contains(upperRawValue) -> TNTrainCategory.TILO
                // Line numbers are ignored: only the category letters are matched
                else -> when (upperRawValue.replace("[0-9]".toRegex(), "")) {
                    "S" -> TNTrainCategory.SUBURBAN
                    "R", "RV", "REG" -> TNTrainCategory.REGIONAL
                    "RE" -> TNTrainCategory.REGIONAL_EXPRESS
                    "BUS" -> TNTrainCategory.BUS
                    "MXP" -> TNTrainCategory.MALPENSA
                    else -> TNTrainCategory.UNKNOWN
                }
            }
        } else TNTrainCategory.NULL

    /**
     * Plain accessors for the private Gson-filled service flags.
     */
    fun hasByke(): Boolean = hasBike
    fun hasClass1(): Boolean = hasClass1
    fun hasClass2(): Boolean = hasClass2
    fun hasClass1and2(): Boolean = hasClass1and2
    fun hasHandicap(): Boolean = hasHandicap

    /**
     * A fresh `SimpleDateFormat` is built on each read. A null `actualCheckTime` throws inside the
     * `try`, as does any text that doesn't parse; both are caught, printed and returned as null.
     */
    val actualCheckDate: Date?
        get() {
            return try {
                val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                // The Z pattern needs a numeric offset, so a trailing 'Z' becomes +0000
                val actualCheckTimeString = actualCheckTime!!.replace("Z$".toRegex(), "+0000")
                df.parse(actualCheckTimeString)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Only the letters N, P, V, A and S are recognised. Null or any other code gives UNKNOWN, so
     * the remaining `TNTrainStatus` values are never produced here.
     */
    val trainStatus: TNTrainStatus
        get() = when {
            "N" == status -> TNTrainStatus.NOT_DEPARTED
            "P" == status -> TNTrainStatus.DEPARTING
            "V" == status -> TNTrainStatus.RUNNING
            "A" == status -> TNTrainStatus.ARRIVED
            "S" == status -> TNTrainStatus.DELETED
            else -> TNTrainStatus.UNKNOWN
        }

    /**
     * Uses the raw integer as an ordinal, so the enum order must stay NONE=0, TOTAL=1, START=2,
     * END=3. Any value outside 0 to 3 throws an `ArrayIndexOutOfBoundsException` instead of
     * returning a default.
     */
    val trainSuppressionType: TNSuppressionType
        get() = TNSuppressionType.values()[suppressionType]

    enum class TNTrainCategory : Serializable {
        SUBURBAN, REGIONAL, REGIONAL_EXPRESS, MALPENSA, BUS, UNKNOWN, NULL, TILO
    }

    enum class TNTrainStatus : Serializable {
        NOT_DEPARTED, DEPARTING, RUNNING, ARRIVED, DELETED, UNKNOWN, IGNORE, LIMITED, GUARANTEED, SUBSTITUTED_WITH_BUS, CUSTOM, CUSTOM_ARRIVED
    }

    enum class TNSuppressionType : Serializable {
        NONE, TOTAL, START, END
    }

    companion object {
        const val serialVersionUID = 57441984L

        @DrawableRes
        fun getTypeResourceId(categoryName: String): Int =
            when (categoryName) {
                "REGIONAL_EXPRESS" -> R.drawable.ic_regional_express
                "MALPENSA" -> R.drawable.mxp
                "REGIONAL" -> R.drawable.regional
                "SUBURBAN" -> R.drawable.suburban
                "BUS" -> R.drawable.bus
                "TILO" -> R.drawable.ic_icons_24_tilo
                else -> R.drawable.unknown
            }
    }
}
