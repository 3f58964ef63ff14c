/*
 * Callback that receives the route of a tapped carnet row.
 */
package it.dalrodor.app.ui.buy.items

import it.dalrodor.app.model.network.product.pass.PathListItem

interface OnCarnetRouteSelected {
    fun onItemSelected(pathItem: PathListItem)
}
