/*
 * Parcelable, serializable record of the user's invoice details that can name its holder and map
 * itself to SagaInvoiceData with a supplied payment method. Personal and company fields are
 * nullable, while street, street number, postal code, country, city and pec must be present.
 */
package it.lanrotor.invoice_form.services.models

import android.os.Parcelable

import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * The data provided by the user to automatically create an invoice.
 */
@Parcelize
data class InvoiceData(
    val type: InvoiceType,
    val name: String?,
    val surname: String?,
    val companyTitle: String?,
    val fiscalCode: String?,
    val vatCode: String?,
    val street: String,
    val streetNumber: String,
    val postalCode: String,
    val country: String,
    val province: String?,
    val city: String,
    val pec: String,
    val sdiCode: String?,
) : Parcelable, Serializable {
    /**
     * A non-null name takes precedence over companyTitle whatever the type: name Anna with surname
     * Rossi gives Anna Rossi, while a null name gives companyTitle.
     */
    fun getHolder(): String? {
        return name?.plus(" ")?.plus(surname) ?: companyTitle
    }

    /**
     * Convert to a [SagaInvoiceData].
     */
    fun toSagaInvoiceData(paymentMethod: String): SagaInvoiceData {
        // Throws if both name and companyTitle are null; an empty vatCode or pec becomes null, and
        // a missing province becomes an empty string.
        return SagaInvoiceData(
            name = getHolder()!!,
            address = street,
            addressNumber = streetNumber,
            city = city,
            province = province ?: "",
            country = country,
            fiscalCode = fiscalCode,
            paymentMethod = paymentMethod,
            vatNumber = vatCode?.takeIf { it.isNotEmpty() },
            zipCode = postalCode,
            companyCode = sdiCode,
            pec = pec.takeIf { it.isNotEmpty() },
        )
    }
}
