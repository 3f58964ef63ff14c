/*
 * Returns true only for the TIL and TRS pricing models and false for every other model.
 */
package it.lanrotor.catalogue.services.extension

import it.lanrotor.catalogue.services.models.CataloguePricingModel

fun CataloguePricingModel.isTilo(): Boolean {
    return when (this) {
        CataloguePricingModel.TIL, CataloguePricingModel.TRS -> true
        else -> false
    }
}
