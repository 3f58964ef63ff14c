/*
 * Turns an order history into what the order list shows: an icon resource and label–quantity
 * pairs. getOrderCategory builds a fresh list of four categories on every call, taking its text
 * from the supplied string lookup. getIcon and the description helper search that list by tariff
 * type, so each lookup rebuilds it and calls getStringFunction again. When products are null or
 * empty, or the first product has no tariff type, the result falls back to the tickets icon or to
 * one generic item line.
 */
package it.lanrotor.orderhistory.utilities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.services.models.TariffType
import it.lanrotor.orderhistory.viewmodels.models.OrderCategory
import it.lanrotor.orderhistory.viewmodels.models.OrderCategoryEnum
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordstrings.R as StringsR

/**
 * Only the first product decides the icon; later products never change it.
 */
fun getIcon(orderHistory: OrderHistory, getStringFunction: (Int) -> String): Int =
    orderHistory.products?.let { products ->
        if (products.isNotEmpty() && products.first().hasTariffType()) {
            // Falls back to the tickets icon if the first product's category is not in the list,
            // which holds only TICKET, PASS, CARD and CARNET, as with an OTHER tariff type.
            getOrderCategory(getStringFunction = getStringFunction).value.firstOrNull {
                // The !! assumes getTariffTypeIfPresent is non-null whenever hasTariffType
                // returned true for the same product.
                it.category == OrderCategoryEnum.fromTariffType(products.first().getTariffTypeIfPresent()!!)
            }?.icon ?: R.drawable.ic_icons_24_tickets
        } else R.drawable.ic_icons_24_tickets
    } ?: R.drawable.ic_icons_24_tickets

/**
 * Every call returns a new MutableState, and each category starts with its positional flag set to
 * true; CARNET uses one string for both its plural and singular text.
 */
fun getOrderCategory(getStringFunction: (Int) -> String): MutableState<List<OrderCategory>> =
    mutableStateOf(
        listOf(
            OrderCategory(
                category = OrderCategoryEnum.TICKET,
                descriptionPlural = getStringFunction(StringsR.string.PurchaseHistoryTickets),
                descriptionSingular = getStringFunction(StringsR.string.PurchaseHistoryTicketsSingular),
                mutableStateOf(true),
                R.drawable.ic_icons_24_tickets
            ),
            OrderCategory(
                category = OrderCategoryEnum.PASS,
                descriptionPlural = getStringFunction(StringsR.string.PurchaseHistoryPasses),
                descriptionSingular = getStringFunction(StringsR.string.PurchaseHistoryPassesSingular),
                mutableStateOf(true),
                R.drawable.ic_icons_24_account_pass
            ),
            OrderCategory(
                category = OrderCategoryEnum.CARD,
                descriptionPlural = getStringFunction(StringsR.string.PurchaseHistoryCards),
                descriptionSingular = getStringFunction(StringsR.string.PurchaseHistoryCardsSingular),
                mutableStateOf(true),
                R.drawable.ic_icons_24_card
            ),
            OrderCategory(
                category = OrderCategoryEnum.CARNET,
                descriptionPlural = getStringFunction(StringsR.string.PurchaseHistoryCarnet),
                descriptionSingular = getStringFunction(StringsR.string.PurchaseHistoryCarnet),
                mutableStateOf(true),
                R.drawable.ic_icons_24_carnet
            )
        )
    )

/**
 * Gives the singular label of the first matching category, or the generic item text when no
 * category in the list matches.
 */
fun getOrderCategoryDescriptionFromTariffType(tariffType: TariffType, getStringFunction: (Int) -> String): String =
    getOrderCategory(getStringFunction = getStringFunction).value
        .firstOrNull { it.category == OrderCategoryEnum.fromTariffType(tariffType) }
        ?.descriptionSingular
        ?: getStringFunction(StringsR.string.ItemDescription)

/**
 * Only the first product is checked for a tariff type, but all products are then grouped, so
 * products without one form a separate null-keyed group.
 */
fun getUiProducts(orderHistory: OrderHistory, getStringFunction: (Int) -> String): List<Pair<String, Int>> =
    orderHistory.products?.let { productsList ->
        if (productsList.isNotEmpty() && productsList.first().hasTariffType()) {
            // Groups keep first-seen order; for example, TICKET quantities 1 and 2 plus PASS 1
            // give (ticket label, 3) then (pass label, 1).
            productsList.groupBy { it.getTariffTypeIfPresent() }.map { entry ->
                val tariffType = entry.value.first().getTariffTypeIfPresent()
                Pair(
                    tariffType?.let { getOrderCategoryDescriptionFromTariffType(it, getStringFunction) }
                        ?: getStringFunction(StringsR.string.ItemDescription),
                    entry.value.sumOf { it.quantity })
            }
        } else {
            // Without usable product details, the whole order becomes one generic line carrying
            // the order-level quantity.
            listOf(
                Pair(
                    getStringFunction(StringsR.string.ItemDescription),
                    orderHistory.quantity
                )
            )
        }
    } ?: listOf(
        Pair(
            getStringFunction(StringsR.string.ItemDescription),
            orderHistory.quantity
        )
    )
