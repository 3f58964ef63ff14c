/*
 * Converts between the Kotlin types of the entity columns and values that SQLite can store. Room
 * picks each method by its parameter and return types, so each type has one writer and one reader
 * here. Every list reader except the localized message one returns an empty list for NULL, so a
 * list written as null reads back as empty.
 */
package it.lanrotor.repository

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody

import java.math.BigDecimal
import java.util.Date

/**
 * Room type converters of the app database. Objects and lists are stored as JSON text, dates as
 * epoch milliseconds and amounts as their plain decimal string; null is kept as NULL both ways.
 */
class Converters {

    /**
     * One Gson instance serves every converter; Gson is thread-safe, so concurrent queries can
     * share it.
     */
    private val gson = Gson()

    @TypeConverter
    fun dateToLong(date: Date?): Long? = date?.time

    @TypeConverter
    fun longToDate(value: Long?): Date? = value?.let { Date(it) }

    /**
     * The plain form avoids exponent notation, so 1E+3 is stored as 1000, which BigDecimal(String)
     * reads back.
     */
    @TypeConverter
    fun bigDecimalToString(value: BigDecimal?): String? = value?.toPlainString()

    /**
     * BigDecimal(String) throws NumberFormatException if the stored text is not a number.
     */
    @TypeConverter
    fun stringToBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }

    @TypeConverter
    fun intsToString(values: List<Int>?): String? = values?.let { gson.toJson(it) }

    /**
     * A NULL column reads back as an empty list.
     */
    @TypeConverter
    fun stringToInts(value: String?): List<Int> =
        value?.let { gson.fromJson<List<Int>>(it, object : TypeToken<List<Int>>() {}.type) } ?: emptyList()

    @TypeConverter
    fun stationCompactResponseBodyToString(station: StationCompatResponseBody?): String? =
        station?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToStationCompactResponseBody(value: String?): StationCompatResponseBody? =
        value?.let { gson.fromJson(it, StationCompatResponseBody::class.java) }

    @TypeConverter
    fun stationCompatListToString(stations: List<StationCompatResponseBody>?): String? =
        stations?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToStationCompactList(value: String?): List<StationCompatResponseBody> =
        value?.let {
            // The anonymous TypeToken keeps the element type that erasure drops, so elements come
            // back as StationCompatResponseBody rather than as Gson's generic maps.
            gson.fromJson<List<StationCompatResponseBody>>(it, object : TypeToken<List<StationCompatResponseBody>>() {}.type)
        } ?: emptyList()

    @TypeConverter
    fun localizedMessagesToString(messages: List<LocalizedMessageResponseBody>?): String? =
        messages?.let { gson.toJson(it) }

    /**
     * Unlike the other list readers, this one reads NULL back as null, not as an empty list.
     */
    @TypeConverter
    fun stringToLocalizedMessages(value: String?): List<LocalizedMessageResponseBody>? =
        value?.let {
            gson.fromJson<List<LocalizedMessageResponseBody>>(it, object : TypeToken<List<LocalizedMessageResponseBody>>() {}.type)
        }

    @TypeConverter
    fun localizedMessageToString(message: LocalizedMessageResponseBody?): String? =
        message?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToLocalizedMessage(value: String?): LocalizedMessageResponseBody? =
        value?.let { gson.fromJson(it, LocalizedMessageResponseBody::class.java) }

    /**
     * Zone codes are stored by constant name, e.g. ["MI1","MI3b"].
     */
    @TypeConverter
    fun fromList(zones: List<STIBMZoneCodeEntity>?): String? = zones?.let { list -> gson.toJson(list.map { it.name }) }

    /**
     * valueOf throws IllegalArgumentException for a stored name that is no longer among the
     * constants, so renaming a constant breaks reading old rows.
     */
    @TypeConverter
    fun stringToZoneCodes(value: String?): List<STIBMZoneCodeEntity> =
        value?.let { json ->
            gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                .map { STIBMZoneCodeEntity.valueOf(it) }
        } ?: emptyList()

    @TypeConverter
    fun stringsToString(values: List<String>?): String? = values?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToStrings(value: String?): List<String> =
        value?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) } ?: emptyList()
}
