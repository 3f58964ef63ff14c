/*
 * Describes one travel contract held on a smart card: its id, start date, origin and destination
 * stations, whether it can be imported, and its catalogue pricing model, tariff and validity.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models

import android.os.Parcelable
import it.lanrotor.catalogue.services.models.CataloguePricingModel
import it.lanrotor.catalogue.services.models.CatalogueProductValidity
import it.lanrotor.catalogue.services.models.TariffV2Subtype
import it.lanrotor.stations_service_repository.services.models.StationCompat
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contract(
    val contractId: String,
    val startValidity: Date,
    val originStation: StationCompat,
    val destinationStation: StationCompat,
    val canBeImported: Boolean,
    val pricingModel: CataloguePricingModel,
    val tariffSubtype: TariffV2Subtype,
    val tariffId: Int,
    val validity: CatalogueProductValidity,
) : Serializable, Parcelable
