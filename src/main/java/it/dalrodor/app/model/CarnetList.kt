/*
 * Maps a user's carnets from JSON and persists them locally through the MKObject table
 * annotations. The outer object stores the SSO user id in one column and the whole carnet list in
 * a single serialized column. That is why UserCarnet implements Serializable with a fixed
 * serialVersionUID. UserCarnet carries the per-carnet server data and derives display strings and
 * flags from its via, km and zone fields.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DataType
import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import it.dalrodor.app.model.network.Station
import java.io.Serializable
import java.util.ArrayList
import org.apache.commons.lang3.text.WordUtils

@MKDatabaseTableAnnotation(tableName = "carnet_list", tableVersion = 8)
class CarnetList : MKObject() {

    class UserCarnet(@SerializedName("available") val available: Int,
                     @SerializedName("start_validity") val startValidity: Long,
                     @SerializedName("end_validity") val endValidity: Long,
                     @SerializedName("origin") val origin: Station?,
                     @SerializedName("destination") val destination: Station?,
                     @SerializedName("stibm_zones") var  stibmZones: List<String>? = null,
                     @SerializedName("km") val km: Int,
                     @SerializedName("pnr") val pnr: String,
                     @SerializedName("passenger_class") val passengerClass: String,
                     @SerializedName("product_description") val productDescription: String,
                     @SerializedName("tariff") val tariff: String,
                     @SerializedName("used") val used: Int,
                     @SerializedName("via") val via: String,
                     @SerializedName("status") val status : CarnetStatus) : Serializable{

        /**
         * True only when the zone list has at least one entry and both stations are null. For
         * example, zones ["1","2"] with no origin or destination give true, while setting either
         * station gives false.
         */
        val isStibm: Boolean get() = stibmZones.isNullOrEmpty().not() && origin == null && destination == null

        /**
         * Appends the unit with a space, so km 25 gives "25 km".
         */
        fun viaKm(): String {
            return "$km km"
        }

        /**
         * Lowercases via, keeps the text before the first "km" (or the whole string if there is
         * none), then capitalizes each word. For example, "MILANO 25km" gives "milano 25", which
         * becomes "Milano 25"; any trailing space before km is kept.
         */
        fun viaName(): String {
            return WordUtils.capitalize(via.lowercase().substringBefore("km"))
        }

        /**
         * The check is case-insensitive because via is lowercased first, so "DIRETTO" and
         * "Diretto" both make this return false.
         */
        fun isNotDirect(): Boolean{
            return via.lowercase().contains("diretto").not()
        }

        companion object {
            /**
             * Java serialization checks this value when reading the serialized carnet_list column,
             * so changing it makes previously stored rows fail to deserialize.
             */
            const val serialVersionUID: Long = 153631672620365259
        }

        /**
         * Compares every constructor field except stibmZones and status, so two carnets that
         * differ only in zones or status count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as UserCarnet

            if (available != other.available) return false
            if (startValidity != other.startValidity) return false
            if (endValidity != other.endValidity) return false
            if (origin != other.origin) return false
            if (destination != other.destination) return false
            if (km != other.km) return false
            if (pnr != other.pnr) return false
            if (passengerClass != other.passengerClass) return false
            if (productDescription != other.productDescription) return false
            if (tariff != other.tariff) return false
            if (used != other.used) return false
            if (via != other.via) return false

            return true
        }

        /**
         * Uses the same field set as equals, stibmZones and status excluded, which keeps equal
         * carnets hashing alike.
         */
        override fun hashCode(): Int {
            var result = available
            result = 31 * result + startValidity.hashCode()
            result = 31 * result + endValidity.hashCode()
            // A null station contributes 0, matching equals, which treats two null stations as
            // equal.
            result = 31 * result + (origin?.hashCode() ?: 0)
            result = 31 * result + (destination?.hashCode() ?: 0)
            result = 31 * result + km
            result = 31 * result + pnr.hashCode()
            result = 31 * result + passengerClass.hashCode()
            result = 31 * result + productDescription.hashCode()
            result = 31 * result + tariff.hashCode()
            result = 31 * result + used
            result = 31 * result + via.hashCode()
            return result
        }
    }

    @SerializedName("sso_user_id")
    @MKDatabaseFieldAnnotation(columnName = "user_SSO_id")
    var userSSOId : String? = null

    /**
     * Defaults to an empty list rather than null. The whole list is written and read as one
     * serialized value, so any change to a single carnet needs the entire column saved again.
     */
    @SerializedName("carnet_list")
    @MKDatabaseFieldAnnotation(columnName = "carnet_list", dataType = DataType.SERIALIZABLE)
    var carnetList : ArrayList<UserCarnet> = ArrayList<UserCarnet>()
}
