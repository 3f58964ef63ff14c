/*
 * Turns a per-item content-type function into the index-based form a lazy list asks for.
 */
package it.lanrotor.orderhistory.views

import it.lanrotor.orderhistory.views.states.OrderItemState

internal class ItemContentTypeFunction(
    private val contentTypeFunction: (OrderItemState) -> Any?,
    private val items: List<OrderItemState>,
) : (Int) -> Any? {
    /**
     * An index outside items throws from the list lookup.
     */
    override fun invoke(index: Int): Any? = contentTypeFunction(items[index])
}
