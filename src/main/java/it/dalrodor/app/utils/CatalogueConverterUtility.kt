/*
 * Maps ticket-repository enums onto catalogue enums: a ticket type paired with a subtype becomes a
 * tariff type, and a travel class becomes a catalogue product class. The tariff mapping has two
 * levels, grouping by ticket type first and then choosing by subtype, so the same subtype can map
 * to different tariffs in different groups. An unsupported subtype within a handled ticket type
 * throws InvalidTariffException instead of returning a default.
 */
package it.dalrodor.app.utils

import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.repository.repositories.featuresToggling.exceptions.Exceptions
import it.lanrotor.repository.repositories.ticket.repository.models.TicketSubtypeResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody

object CatalogueConverterUtility {

    /**
     * A ticket type not named in any branch yields UNKNOWN whatever the subtype, while a named
     * type with an unlisted subtype throws; for example IVOL with CHILDREN throws.
     */
    fun fromTicketTypeToCatalogueProductTariffType(
        ticketType: TicketTypeResponseBody,
        ticketSubtype: TicketSubtypeResponseBody
    ): CatalogueProductTariffTypeResponseBody {
        return when (ticketType) {
            // For TRS and TIL, STANDARD and CHILDREN map to the TRANS_ variants rather than ADULT
            // and CHILD, and SENIOR or FAMILY throw.
            TicketTypeResponseBody.TRS, TicketTypeResponseBody.TIL -> {
                when (ticketSubtype) {
                    TicketSubtypeResponseBody.STANDARD ->
                        CatalogueProductTariffTypeResponseBody.TRANS_ADULT
                    TicketSubtypeResponseBody.CHILDREN ->
                        CatalogueProductTariffTypeResponseBody.TRANS_REDUCED
                    TicketSubtypeResponseBody.BICYCLE ->
                        CatalogueProductTariffTypeResponseBody.BIKE
                    TicketSubtypeResponseBody.ANIMAL ->
                        CatalogueProductTariffTypeResponseBody.ANIMAL
                    else -> throw Exceptions.InvalidTariffException()
                }
            }
            // Only this group accepts SENIOR and FAMILY; here STANDARD becomes ADULT and CHILDREN
            // becomes CHILD.
            TicketTypeResponseBody.MXP,
            TicketTypeResponseBody.MXP_30DAYS,
            TicketTypeResponseBody.TUR -> {
                when (ticketSubtype) {
                    TicketSubtypeResponseBody.STANDARD ->
                        CatalogueProductTariffTypeResponseBody.ADULT
                    TicketSubtypeResponseBody.CHILDREN ->
                        CatalogueProductTariffTypeResponseBody.CHILD
                    TicketSubtypeResponseBody.SENIOR ->
                        CatalogueProductTariffTypeResponseBody.SENIOR
                    TicketSubtypeResponseBody.FAMILY ->
                        CatalogueProductTariffTypeResponseBody.FAMILY
                    TicketSubtypeResponseBody.BICYCLE ->
                        CatalogueProductTariffTypeResponseBody.BIKE
                    TicketSubtypeResponseBody.ANIMAL ->
                        CatalogueProductTariffTypeResponseBody.ANIMAL
                    else -> throw Exceptions.InvalidTariffException()
                }
            }
            // IVOL accepts only STANDARD; any other subtype, BICYCLE and ANIMAL included, throws.
            TicketTypeResponseBody.IVOL -> {
                when (ticketSubtype) {
                    TicketSubtypeResponseBody.STANDARD ->
                        CatalogueProductTariffTypeResponseBody.STANDARD
                    else -> throw Exceptions.InvalidTariffException()
                }
            }
            // STIBM has no child, senior or family tariff, so those subtypes throw.
            TicketTypeResponseBody.STIBM -> {
                when (ticketSubtype) {
                    TicketSubtypeResponseBody.STANDARD ->
                        CatalogueProductTariffTypeResponseBody.STANDARD
                    TicketSubtypeResponseBody.BICYCLE ->
                        CatalogueProductTariffTypeResponseBody.BIKE
                    TicketSubtypeResponseBody.ANIMAL ->
                        CatalogueProductTariffTypeResponseBody.ANIMAL
                    else -> throw Exceptions.InvalidTariffException()
                }
            }
            else -> CatalogueProductTariffTypeResponseBody.UNKNOWN
        }
    }

    /**
     * The when has no else branch, so as a returned expression it compiles only while it covers
     * every TravelClassResponseBody constant; UNIQUE maps to LONE.
     */
    fun fromTravelClassToCatalogueProductClass(travelClass: TravelClassResponseBody): CatalogueProductClassResponseBody {

        return when (travelClass) {
            TravelClassResponseBody.FIRST -> CatalogueProductClassResponseBody.FIRST
            TravelClassResponseBody.SECOND -> CatalogueProductClassResponseBody.SECOND
            TravelClassResponseBody.UNIQUE -> CatalogueProductClassResponseBody.LONE
        }
    }
}
