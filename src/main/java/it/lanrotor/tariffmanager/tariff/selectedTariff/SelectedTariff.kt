/*
 * Holds one chosen tariff type, how many of it, and optionally the named passengers, as a data
 * class that can be parcelled or serialized. addPassenger adds passengers and creates the list on
 * demand. getTariffDescription turns the type into a localized plural label whose form depends on
 * the quantity. Only the eleven types listed there are supported, and any other type throws.
 */
package it.lanrotor.tariffmanager.tariff.selectedTariff

import android.content.Context
import android.os.Parcelable

import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.tariffmanager.R
import it.lanrotor.tariffmanager.tariff.models.PassengerNominative

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedTariff(
    override val catalogueProductTariffType: CatalogueProductTariffTypeResponseBody,
    override var quantity: Int,
    var passengersNominatives: MutableList<PassengerNominative>? = null
) : Serializable, Parcelable, ISelectedTariff {

    /**
     * The list starts as null, so the first call allocates it. Adding the same passenger twice
     * stores it twice, and nothing ties the list size to quantity.
     */
    fun addPassenger(passengerNominative: PassengerNominative) {
        if (this.passengersNominatives == null) {
            this.passengersNominatives = mutableListOf()
        }
        this.passengersNominatives!!.add(passengerNominative)
    }

    override fun getTariffDescription(context: Context): String {
        // getQuantityString gets no format arguments, so quantity only picks the plural form (for
        // example 1 versus 3 in English) and does not appear in the returned text.
        val tariffString: String = when (catalogueProductTariffType) {
            CatalogueProductTariffTypeResponseBody.ADULT -> {
                context.resources.getQuantityString(R.plurals.fareAdulto, this.quantity)
            }
            CatalogueProductTariffTypeResponseBody.STANDARD -> {
                context.resources.getQuantityString(R.plurals.fareStibmAdulto, this.quantity)
            }
            CatalogueProductTariffTypeResponseBody.ANIMAL -> {
                context.resources.getQuantityString(R.plurals.fareAnimale, this.quantity)
            }
            CatalogueProductTariffTypeResponseBody.BIKE -> {
                context.resources.getQuantityString(R.plurals.fareBicicletta, this.quantity)
            }
            CatalogueProductTariffTypeResponseBody.CHILD -> {
                context.resources.getQuantityString(R.plurals.fareRagazzo, this.quantity)
            }
            CatalogueProductTariffTypeResponseBody.TRANS_REDUCED -> {
                context.resources.getQuantityString(R.plurals.fareTiloTrans_ridotto, this.quantity)
            }
            CatalogueProductTariffTypeResponseBody.TRANS_ADULT -> {
                context.resources.getQuantityString(R.plurals.fareTiloTrans_adulto, this.quantity)
            }
            CatalogueProductTariffTypeResponseBody.FAMILY -> {
                context.resources.getQuantityString(R.plurals.fareMxpFamily, this.quantity)
            }
            CatalogueProductTariffTypeResponseBody.SENIOR -> {
                context.resources.getQuantityString(R.plurals.fareAnziano, this.quantity)
            }
            // The over-65 type reuses the senior label, and below, the under-26 type reuses the
            // child label.
            CatalogueProductTariffTypeResponseBody.STIBM_OVER_65 -> {
                context.resources.getQuantityString(R.plurals.fareAnziano, this.quantity)
            }
            // Any type not matched here reaches the else branch and throws a plain Exception
            // carrying the type's value, so callers get no fallback label.
            CatalogueProductTariffTypeResponseBody.STIBM_UNDER_26 -> {
                context.resources.getQuantityString(R.plurals.fareRagazzo, this.quantity)
            }
            else -> throw java.lang.Exception("Invalid Tariff ${this.catalogueProductTariffType.value}")
        }
        return tariffString
    }
}
