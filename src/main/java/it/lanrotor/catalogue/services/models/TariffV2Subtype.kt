/*
 * Service-side tariff subtypes; toTariffV2Subtype maps repository constants onto these by
 * identical name.
 */
package it.lanrotor.catalogue.services.models

enum class TariffV2Subtype {
    CHILDREN,
    SENIOR,
    ANIMAL,
    FAMILY,
    THREE_DAY,
    DAILY,
    STANDARD,
    FAST_TRACK,
    VIP_LOUNGE,
    BICYCLE,
    UNDER_26,
    OVER_65,
    PHYSICAL_CARD,
    VIRTUAL_CARD,
    STANDARD_GROUPS,
    SENIOR_GROUPS,
    CHILDREN_GROUPS,
    BICYCLE_GROUPS,
    FREE_GROUPS
}
