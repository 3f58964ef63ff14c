/*
 * Marks invoice data as personal or company; parcelable and serializable like InvoiceData.
 */
package it.lanrotor.invoice_form.services.models

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class InvoiceType : Parcelable, Serializable {
    PERSONAL,
    COMPANY
}
