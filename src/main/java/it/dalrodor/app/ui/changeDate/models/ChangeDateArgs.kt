/*
 * Holds the data for a booking date change: both stations, the pnr, departure date and time,
 * chosen tariffs and class, and localized messages, of which only the messages may be null.
 */
package it.dalrodor.app.ui.changeDate.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import java.io.Serializable
import java.util.Date

/**
 * Serializable so it can be passed as a single value; SerializedName sets the JSON keys Gson uses,
 * separate from the Kotlin property names.
 */
data class ChangeDateArgs(
    @SerializedName("departure_station")
    val departureStation: String,
    @SerializedName("arrival_station")
    val arrivalStation: String,
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("departure_date_time")
    val departureDateTime: Date,
    @SerializedName("selected_tariffs")
    val selectedTariffs: List<SelectedTariff>,
    @SerializedName("selected_class")
    val selectedClass: CatalogueProductClassResponseBody,
    @SerializedName("localized_messages")
    val localizedMessages: List<LocalizedMessageResponseBody>?
) : Serializable
