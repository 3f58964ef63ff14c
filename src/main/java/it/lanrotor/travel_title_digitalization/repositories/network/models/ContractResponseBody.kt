/*
 * Describes one contract in a smart card details response: its identifiers, start of validity,
 * origin and destination stations, an import flag, and pricing, tariff and validity data from the
 * catalogue and stations models. Gson builds instances from JSON, and Java serialization of an
 * instance works only if every nested type is also Serializable.
 */
package it.lanrotor.travel_title_digitalization.repositories.network.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.catalogue.repositories.models.CataloguePricingModelResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.catalogue.repositories.models.TariffV2SubtypeResponseBody
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody

import java.io.Serializable
import java.util.Date

/**
 * Unlike the request's activation string, startValidity arrives as a Date, so how it is parsed
 * depends on the Gson instance's date settings.
 */
data class ContractResponseBody(
    @SerializedName("contract_id") val contractId: String,
    @SerializedName("start_validity") val startValidity: Date,
    @SerializedName("origin_station") val originStation: StationCompatResponseBody,
    @SerializedName("destination_station") val destinationStation: StationCompatResponseBody,
    @SerializedName("can_be_imported") val canBeImported: Boolean,
    @SerializedName("pricing_model") val pricingModel: CataloguePricingModelResponseBody,
    @SerializedName("tariff_subtype") val tariffSubtype: TariffV2SubtypeResponseBody,
    @SerializedName("tariff_id") val tariffId: Int,
    @SerializedName("validity") val validity: CatalogueProductValidityResponseBody,
) : Serializable
