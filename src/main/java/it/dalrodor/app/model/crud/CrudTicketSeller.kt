/*
 * Gson model for one ticket seller. Each SerializedName annotation binds a snake_case JSON key to
 * a property, and nested objects carry the seller's opening times, extraordinary closing dates and
 * general alerts.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Any key missing
 * from the JSON then keeps its default, so distance falls back to 0 and isOpen to false.
 */
data class CrudTicketSeller(
    @SerializedName("name") var name: String? = null,
    @SerializedName("mir_code") var mirCode: String? = null,
    @SerializedName("station") var station: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("province") var province: String? = null,
    @SerializedName("location") var location: ArrayList<Double>? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("distance_meters_from_station") var distance: Int = 0,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("opening_times") var openingTimes: OpeningTimes? = null,
    @SerializedName("extraordinary_closing_dates") var extraordinaryClosingDates: ExceptionPeriodAndDates? = null,
    @SerializedName("general_alerts") var generalAlerts: GeneralAlert? = null,
    @SerializedName("is_open") var isOpen: Boolean? = false
)
