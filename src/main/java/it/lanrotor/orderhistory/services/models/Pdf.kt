/*
 * Describes a downloadable document by its URL, name and date. The secondary constructor copies
 * these three fields from the repository response body.
 */
package it.lanrotor.orderhistory.services.models

import android.os.Parcelable
import it.lanrotor.orderhistory.repositories.model.PdfResponseBody
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pdf(val url: String, val name: String, val date: Date) : Parcelable, Serializable {
    constructor(pdf: PdfResponseBody) : this(pdf.url, pdf.name, pdf.date)
}
