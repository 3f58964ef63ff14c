/*
 * Models one product line of a past order. The secondary constructor builds it from the repository
 * response body, converting the nested product, tariff and tariff type into service types and
 * copying the other fields. The tariff type can come from the nested tariff or from the standalone
 * field.
 */
package it.lanrotor.orderhistory.services.models

import android.os.Parcelable
import it.lanrotor.catalogue.services.mappers.toCatalogueProduct
import it.lanrotor.catalogue.services.models.CatalogueProduct
import it.lanrotor.orderhistory.repositories.model.OrderHistoryProductResponseBody
import it.lanrotor.repository.repositories.ticket.models.CrudLocalization
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryProduct(
    val product: CatalogueProduct? = null,
    val tariff: Tariff?,
    val productDescription: CrudLocalization,
    val typeDescription: CrudLocalization?,
    val price: BigDecimal,
    val quantity: Int,
    val tariffType: TariffType?,
) : Parcelable, Serializable {
    constructor(orderHistoryProduct: OrderHistoryProductResponseBody) : this(
        product = orderHistoryProduct.product?.toCatalogueProduct(),
        tariff = orderHistoryProduct.tariff?.let { Tariff(it) },
        productDescription = orderHistoryProduct.productDescription,
        typeDescription = orderHistoryProduct.typeDescription,
        price = orderHistoryProduct.price,
        quantity = orderHistoryProduct.quantity,
        tariffType = orderHistoryProduct.tariffType?.let { TariffType.fromRepositoryTariffType(it) },
    )

    /**
     * The nested tariff's type wins, so the standalone tariffType is used only when tariff is
     * null.
     */
    fun getTariffTypeIfPresent(): TariffType? {
        return tariff?.type ?: tariffType
    }

    /**
     * This is true exactly when getTariffTypeIfPresent returns non-null, because Tariff.type is
     * never null.
     */
    fun hasTariffType() = tariff != null || tariffType != null
}
