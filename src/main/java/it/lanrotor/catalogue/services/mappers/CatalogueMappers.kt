/*
 * Converts repository response bodies into the service models. The enum mappers translate constant
 * by constant. toCatalogueProduct assembles a product by calling the other mappers for its nested
 * category, stations, validity, tariff type and class, and copies the remaining fields unchanged.
 * The mappers differ on unmatched input: the pricing model mapper must be exhaustive at compile
 * time, the product class and tariff type mappers throw, and the category mapper falls back to
 * UNKNOWN.
 */
package it.lanrotor.catalogue.services.mappers

import it.lanrotor.catalogue.repositories.models.CataloguePricingModelResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueStationResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.catalogue.services.models.CataloguePricingModel
import it.lanrotor.catalogue.services.models.CatalogueProduct
import it.lanrotor.catalogue.services.models.CatalogueProductClass
import it.lanrotor.catalogue.services.models.CatalogueProductTariffType
import it.lanrotor.catalogue.services.models.CatalogueProductValidity
import it.lanrotor.catalogue.services.models.CatalogueStation
import it.lanrotor.catalogue.services.models.ProductCategory

/**
 * This when has no else branch, so it must cover every constant of the response enum. Adding a
 * constant there stops compilation until that constant is mapped here.
 */
fun CataloguePricingModelResponseBody.toCataloguePricingModel(): CataloguePricingModel {
    return when (this) {
        CataloguePricingModelResponseBody.TUR -> CataloguePricingModel.TUR
        CataloguePricingModelResponseBody.STIBM -> CataloguePricingModel.STIBM
        CataloguePricingModelResponseBody.IVOL -> CataloguePricingModel.IVOL
        CataloguePricingModelResponseBody.MXP -> CataloguePricingModel.MXP
        CataloguePricingModelResponseBody.MXP_30DAYS -> CataloguePricingModel.MXP_30DAYS
        CataloguePricingModelResponseBody.TIL -> CataloguePricingModel.TIL
        CataloguePricingModelResponseBody.TRS -> CataloguePricingModel.TRS
    }
}

/**
 * Builds the product one field at a time. Category, origin, destination and validity go through
 * the mappers in this file, and every other field is passed through as it is. If the product class
 * or tariff type has no match, its mapper throws, and the whole conversion fails with it.
 */
fun CatalogueProductResponseBody.toCatalogueProduct(): CatalogueProduct {
    return CatalogueProduct(
        tariffId = this.tariffId,
        type = this.type,
        name = this.name,
        description = this.description,
        localizedName = this.localizedName,
        localizedDescription = this.localizedDescription,
        category = this.category.toProductCategory(),
        origin = this.origin.toCatalogueStation(),
        destination = this.destination.toCatalogueStation(),
        vias = this.vias,
        _zones = this._zones,
        tapAndGo = this.tapAndGo,
        validity = this.validity.toCatalogueProductValidity(),
        _tariffType = this._tariffType?.toCatalogueProductTariffType(),
        onCardRequired = this.onCardRequired,
        productClass = this.productClass?.toCatalogueProductClass(),
        activationRequired = this.activationRequired,
        multiProduct = this.multiProduct,
        multiJourney = this.multiJourney,
        roundTrip = this.roundTrip,
        price = this.price,
        originalPrice = this.originalPrice,
        distanceKm = this.distanceKm,
        cards = this.cards,
        productId = this.productId,
    )
}

/**
 * FIRST, SECOND and LONE map to the same-named constants. Any other constant throws a plain
 * Exception, which ends the enclosing toCatalogueProduct call.
 */
fun CatalogueProductClassResponseBody.toCatalogueProductClass(): CatalogueProductClass {
    return when (this) {
        CatalogueProductClassResponseBody.FIRST -> CatalogueProductClass.FIRST
        CatalogueProductClassResponseBody.SECOND -> CatalogueProductClass.SECOND
        CatalogueProductClassResponseBody.LONE -> CatalogueProductClass.LONE
        else -> throw Exception()
    }
}

/**
 * Each listed tariff type maps to the constant of the same name. Any other constant throws a plain
 * Exception instead of falling back to a default.
 */
fun CatalogueProductTariffTypeResponseBody.toCatalogueProductTariffType(): CatalogueProductTariffType {
    return when (this) {
        CatalogueProductTariffTypeResponseBody.PHYSICAL_CARD -> CatalogueProductTariffType.PHYSICAL_CARD
        CatalogueProductTariffTypeResponseBody.STIBM_UNDER_26 -> CatalogueProductTariffType.STIBM_UNDER_26
        CatalogueProductTariffTypeResponseBody.STIBM_OVER_65 -> CatalogueProductTariffType.STIBM_OVER_65
        CatalogueProductTariffTypeResponseBody.STANDARD -> CatalogueProductTariffType.STANDARD
        CatalogueProductTariffTypeResponseBody.ADULT -> CatalogueProductTariffType.ADULT
        CatalogueProductTariffTypeResponseBody.CHILD -> CatalogueProductTariffType.CHILD
        CatalogueProductTariffTypeResponseBody.SENIOR -> CatalogueProductTariffType.SENIOR
        CatalogueProductTariffTypeResponseBody.FAMILY -> CatalogueProductTariffType.FAMILY
        CatalogueProductTariffTypeResponseBody.BIKE -> CatalogueProductTariffType.BIKE
        CatalogueProductTariffTypeResponseBody.ANIMAL -> CatalogueProductTariffType.ANIMAL
        CatalogueProductTariffTypeResponseBody.TRANS_ADULT -> CatalogueProductTariffType.TRANS_ADULT
        CatalogueProductTariffTypeResponseBody.TRANS_REDUCED -> CatalogueProductTariffType.TRANS_REDUCED
        else -> throw Exception()
    }
}

/**
 * The arguments are passed by position, not by name. If the model's constructor parameters were
 * reordered, unit and value could swap without a compile error whenever their types match.
 */
fun CatalogueProductValidityResponseBody.toCatalogueProductValidity(): CatalogueProductValidity {
    return CatalogueProductValidity(this.unit, this.value)
}

/**
 * The four station fields are also passed by position, so this call must follow the order of
 * CatalogueStation's constructor parameters: mirCode, sbmeCode, name, zone.
 */
fun CatalogueStationResponseBody.toCatalogueStation(): CatalogueStation {
    return CatalogueStation(this.mirCode, this.sbmeCode, this.name, this.zone)
}

/**
 * The receiver is nullable and the when ends in else, so this mapper never throws. Both null and
 * any unlisted constant become UNKNOWN, unlike the product class and tariff type mappers.
 */
fun ProductCategoryResponseBody?.toProductCategory(): ProductCategory {
    return when (this) {
        ProductCategoryResponseBody.PHYSICAL_CARD -> ProductCategory.PHYSICAL_CARD
        ProductCategoryResponseBody.STIBM_TICKET -> ProductCategory.STIBM_TICKET
        ProductCategoryResponseBody.STIBM_DAILY -> ProductCategory.STIBM_DAILY
        ProductCategoryResponseBody.STIBM_CARNET -> ProductCategory.STIBM_CARNET
        ProductCategoryResponseBody.STIBM_PASS -> ProductCategory.STIBM_PASS
        ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_PASS -> ProductCategory.IO_VIAGGIO_IN_LOMBARDIA_PASS
        ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET -> ProductCategory.IO_VIAGGIO_IN_LOMBARDIA_TICKET
        ProductCategoryResponseBody.FAST_TRACK_TICKET -> ProductCategory.FAST_TRACK_TICKET
        ProductCategoryResponseBody.VIP_LOUNGE_TICKET -> ProductCategory.VIP_LOUNGE_TICKET
        ProductCategoryResponseBody.IO_VIAGGIO_IN_PROVINCIA_PASS -> ProductCategory.IO_VIAGGIO_IN_PROVINCIA_PASS
        ProductCategoryResponseBody.LANROTOR_PASS -> ProductCategory.LANROTOR_PASS
        ProductCategoryResponseBody.TRENO_CITTA_PASS -> ProductCategory.TRENO_CITTA_PASS
        // This is the only category whose name changes: the response's VIRTUAL_CARD becomes
        // DEMATERIALIZED_CARD in the service model.
        ProductCategoryResponseBody.VIRTUAL_CARD -> ProductCategory.DEMATERIALIZED_CARD
        ProductCategoryResponseBody.TUR_TICKET -> ProductCategory.TUR_TICKET
        ProductCategoryResponseBody.CARNET -> ProductCategory.CARNET
        ProductCategoryResponseBody.MALPENSA_T1_T2 -> ProductCategory.MALPENSA_T1_T2
        ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO -> ProductCategory.MALPENSA_ANDATA_RITORNO
        ProductCategoryResponseBody.MALPENSA_STANDARD -> ProductCategory.MALPENSA_STANDARD
        ProductCategoryResponseBody.TILO -> ProductCategory.TILO
        ProductCategoryResponseBody.TILO_PASS -> ProductCategory.TILO_PASS
        ProductCategoryResponseBody.TILO_FERRO -> ProductCategory.TILO_FERRO
        ProductCategoryResponseBody.TILO_FERRO_PASS -> ProductCategory.TILO_FERRO_PASS
        else -> ProductCategory.UNKNOWN
    }
}
