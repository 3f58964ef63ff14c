/*
 * Short codes naming the catalogue's pricing models.
 */
package it.lanrotor.catalogue.services.models

enum class CataloguePricingModel {
    TUR,
    MXP,
    MXP_30DAYS,
    TRS,
    TIL,
    STIBM,
    IVOL
}
