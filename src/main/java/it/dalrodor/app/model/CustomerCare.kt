/*
 * Maps a customer care point from JSON and stores it as a row of the customer_care_list table
 * through the MKObject annotations. Each constructor property carries both a Gson key and a column
 * name. Flags and strings get their own columns, while opening times, general alerts,
 * extraordinary closing dates and exception times are stored as serialized blobs. Because every
 * property has a default, the class also gets a no-argument constructor.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DataType
import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import it.dalrodor.app.model.crud.ExceptionPeriodAndDates
import it.dalrodor.app.model.crud.GeneralAlert
import it.dalrodor.app.model.crud.OpeningTimes

/**
 * Several Kotlin names differ from their JSON keys and columns: DAB maps to DABEnabled,
 * online_pass_activation to passActivationOnline and pay_and_go to payGoStation, so look these up
 * by the annotation strings. Both extraordinaryClosingDates and exceptionTimes use
 * ExceptionPeriodAndDates. isOpen is a nullable Boolean defaulting to false, so callers must
 * handle null apart from false.
 */
@MKDatabaseTableAnnotation(tableName = "customer_care_list", tableVersion = 6)
class CustomerCare(
    @SerializedName("DAB")                         @MKDatabaseFieldAnnotation(columnName = "DAB") var DABEnabled: Boolean = false,
    @SerializedName("mir_code")                    @MKDatabaseFieldAnnotation(columnName = "mir_code") var mirCode: String? = null,
    @SerializedName("station")                     @MKDatabaseFieldAnnotation(columnName = "station") var station: String? = null,
    @SerializedName("opening_times")               @MKDatabaseFieldAnnotation(columnName = "opening_times", dataType = DataType.SERIALIZABLE) var openingTimes: OpeningTimes? = null,
    @SerializedName("general_alerts")              @MKDatabaseFieldAnnotation(columnName = "general_alerts", dataType = DataType.SERIALIZABLE) var generalAlerts: GeneralAlert? = null,
    @SerializedName("extraordinary_closing_dates") @MKDatabaseFieldAnnotation(columnName = "extraordinary_closing_dates", dataType = DataType.SERIALIZABLE) var extraordinaryClosingDates: ExceptionPeriodAndDates? = null,
    @SerializedName("exception_times")             @MKDatabaseFieldAnnotation(columnName = "exception_times", dataType = DataType.SERIALIZABLE) var exceptionTimes: ExceptionPeriodAndDates? = null,
    @SerializedName("type")                        @MKDatabaseFieldAnnotation(columnName = "type") var type: String? = null,
    @SerializedName("electronic_card")             @MKDatabaseFieldAnnotation(columnName = "electronic_card") var electronicCard: Boolean = false,
    @SerializedName("buy_special_tickets")         @MKDatabaseFieldAnnotation(columnName = "buy_special_tickets") var buySpecialTickets: Boolean = false,
    @SerializedName("online_pass_activation")      @MKDatabaseFieldAnnotation(columnName = "online_pass_activation") var passActivationOnline: Boolean = false,
    @SerializedName("pay_and_go")                  @MKDatabaseFieldAnnotation(columnName = "pay_and_go") var payGoStation: Boolean = false,
    @SerializedName("site")                        @MKDatabaseFieldAnnotation(columnName = "site") var site: String? = null,
    @SerializedName("is_open")                     @MKDatabaseFieldAnnotation(columnName = "is_open") var isOpen: Boolean? = false
) : MKObject() {
}
