/*
 * Converts each tariff subtype read through the repository layer into the service-layer
 * TariffV2Subtype constant of the same name.
 */
package it.lanrotor.catalogue.services.mappers

import it.lanrotor.catalogue.repositories.models.TariffV2SubtypeResponseBody
import it.lanrotor.catalogue.services.models.TariffV2Subtype

/**
 * This is an exhaustive when expression over nineteen constants with no else branch, so adding a
 * TariffV2SubtypeResponseBody constant breaks the build until it gets a branch here. The mapping
 * goes by name, not ordinal, so reordering either enum changes nothing. Renaming a constant on
 * either side means editing the matching line, and TariffV2Subtype must keep a target for every
 * response value.
 */
fun TariffV2SubtypeResponseBody.toTariffV2Subtype(): TariffV2Subtype =
    when (this) {
        TariffV2SubtypeResponseBody.CHILDREN -> TariffV2Subtype.CHILDREN
        TariffV2SubtypeResponseBody.SENIOR -> TariffV2Subtype.SENIOR
        TariffV2SubtypeResponseBody.ANIMAL -> TariffV2Subtype.ANIMAL
        TariffV2SubtypeResponseBody.FAMILY -> TariffV2Subtype.FAMILY
        TariffV2SubtypeResponseBody.THREE_DAY -> TariffV2Subtype.THREE_DAY
        TariffV2SubtypeResponseBody.DAILY -> TariffV2Subtype.DAILY
        TariffV2SubtypeResponseBody.STANDARD -> TariffV2Subtype.STANDARD
        TariffV2SubtypeResponseBody.FAST_TRACK -> TariffV2Subtype.FAST_TRACK
        TariffV2SubtypeResponseBody.VIP_LOUNGE -> TariffV2Subtype.VIP_LOUNGE
        TariffV2SubtypeResponseBody.BICYCLE -> TariffV2Subtype.BICYCLE
        TariffV2SubtypeResponseBody.UNDER_26 -> TariffV2Subtype.UNDER_26
        TariffV2SubtypeResponseBody.OVER_65 -> TariffV2Subtype.OVER_65
        TariffV2SubtypeResponseBody.PHYSICAL_CARD -> TariffV2Subtype.PHYSICAL_CARD
        TariffV2SubtypeResponseBody.VIRTUAL_CARD -> TariffV2Subtype.VIRTUAL_CARD
        TariffV2SubtypeResponseBody.STANDARD_GROUPS -> TariffV2Subtype.STANDARD_GROUPS
        TariffV2SubtypeResponseBody.SENIOR_GROUPS -> TariffV2Subtype.SENIOR_GROUPS
        TariffV2SubtypeResponseBody.CHILDREN_GROUPS -> TariffV2Subtype.CHILDREN_GROUPS
        TariffV2SubtypeResponseBody.BICYCLE_GROUPS -> TariffV2Subtype.BICYCLE_GROUPS
        TariffV2SubtypeResponseBody.FREE_GROUPS -> TariffV2Subtype.FREE_GROUPS
    }
