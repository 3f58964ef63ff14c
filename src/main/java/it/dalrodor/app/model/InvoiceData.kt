/*
 * Gson-mapped, Serializable invoice recipient details. toSagaInvoiceData converts them into a
 * SagaInvoiceData, joining name and surname and turning blank optional codes into null. The vat,
 * cap and sdi fields are private and are read through their own accessor members.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import java.io.Serializable

@Deprecated("Repository")
class InvoiceData(
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("code")
    val fiscalCode: String,
    @SerializedName("iva")
    private val vatCode: String? = null,
    @SerializedName("address")
    val address: String,
    @SerializedName("number")
    val addressNumber: String,
    @SerializedName("cap")
    private val cap: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("province")
    val province: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("pec")
    val pecEmail: String?,
    @SerializedName("sdi")
    private val sdiCode: String? = null,
    @SerializedName("isPrivate")
    val isPrivate: Boolean,
) : Serializable {
    /**
     * These are read-only accessors for the private vat, cap and sdi fields.
     */
    fun pIva() = vatCode
    val CAP: String get() = cap
    val SDIcode: String? get() = sdiCode

    /**
     * For example, name "A" with surname "B" gives "A B", and a null surname gives just "A".
     * province and country must be non-null here or a NullPointerException is thrown. A blank
     * fiscal code, vat or pec becomes null, while sdiCode passes through unchanged.
     */
    fun toSagaInvoiceData() = SagaInvoiceData(
        "$name${if (surname != null) " " else ""}${surname ?: ""}",
        address,
        addressNumber,
        city,
        province!!,
        country!!,
        fiscalCode.ifBlank { null },
        null,
        vatCode?.ifBlank { null },
        cap,
        sdiCode,
        pecEmail?.ifBlank { null }
    )
}
