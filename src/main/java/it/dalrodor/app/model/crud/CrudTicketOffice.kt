/*
 * Holds one ticket office record read from JSON by Gson, with each property tied to a snake_case
 * key through @SerializedName.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use; keys missing from the JSON then keep their defaults (false or null), while isOpen, though
 * it defaults to false, can still become null when the JSON holds an explicit null.
 */
data class CrudTicketOffice(
    @SerializedName("DAB")
    var DABEnabled: Boolean=false,
    @SerializedName("mir_code")
    var mirCode: String? = null,
    @SerializedName("station")
    var station: String? = null,
    @SerializedName("opening_times")
    var openingTimes: OpeningTimes? = null,
    @SerializedName("general_alerts")
    var generalAlerts: GeneralAlert? = null,
    @SerializedName("extraordinary_closing_dates")
    var extraordinaryClosingDates:ExceptionPeriodAndDates? = null,
    @SerializedName("exception_times")
    var exceptionTimes:ExceptionPeriodAndDates? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("electronic_card")
    var electronicCard: Boolean=false,
    @SerializedName("buy_special_tickets")
    var buySpecialTickets: Boolean=false,
    @SerializedName("online_pass_activation")
    var passActivationOnline: Boolean=false,
    @SerializedName("pay_and_go")
    var payGoStation: Boolean=false,
    @SerializedName("site")
    var site: String? = null,
    @SerializedName("is_open")
    var isOpen: Boolean? = false
)
