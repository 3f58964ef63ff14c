/*
 * Wraps a catalogue product as a selectable tariff with a quantity and a return flag, and reads
 * both its tariff type and its description from that product.
 */
package it.lanrotor.tariffmanager.tariff.selectedTariff

import android.content.Context
import android.os.Parcelable

import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ExtraSelectedTariff(
    val catalogueProductResponseBody: CatalogueProductResponseBody,
    override var quantity: Int,
    val isReturn: Boolean
) : Serializable, Parcelable, ISelectedTariff {

    override var catalogueProductTariffType = catalogueProductResponseBody.tariffType

    /**
     * The context is not used; the text is the product's localized name and description joined by
     * " - ".
     */
    override fun getTariffDescription(context: Context) =
        "${catalogueProductResponseBody.localizedName} - ${catalogueProductResponseBody.localizedDescription}"
}
