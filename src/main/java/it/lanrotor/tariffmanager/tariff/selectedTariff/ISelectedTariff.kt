/*
 * Common shape of a selected tariff: a count, a catalogue tariff type and a description built with
 * a Context.
 */
package it.lanrotor.tariffmanager.tariff.selectedTariff

import android.content.Context

import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody

interface ISelectedTariff {
    val quantity: Int
    val catalogueProductTariffType: CatalogueProductTariffTypeResponseBody
    fun getTariffDescription(context: Context): String
}
