/*
 * Holds a tariff for the service layer. The secondary constructor copies each field from the
 * repository response and converts only the type, through TariffType.fromRepositoryTariffType.
 */
package it.lanrotor.orderhistory.services.models

import android.os.Parcelable
import it.lanrotor.orderhistory.repositories.model.TariffResponseBody
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tariff(
    var tariffId: Long,
    val type: TariffType,
    val subtype: String,
    val iva: Long,
    val description: String,
    val key: String
) : Parcelable, Serializable {
    constructor(tariffResponseBody: TariffResponseBody) : this(
        tariffId = tariffResponseBody.tariffId,
        type = TariffType.fromRepositoryTariffType(tariffResponseBody.type),
        subtype = tariffResponseBody.subtype,
        iva = tariffResponseBody.iva,
        description = tariffResponseBody.description,
        key = tariffResponseBody.key
    )
}
