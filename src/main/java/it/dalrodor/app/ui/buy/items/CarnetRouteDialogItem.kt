/*
 * Shows one carnet route choice as a Groupie row with a radio button, mirroring the class item.
 * bind stores the binding and context, writes the route label and marks the row checked when it
 * matches the selection. Taps on the radio or the row container go to onClick, which checks the
 * radio and passes the route to the callback. onClick depends on the binding stored by bind.
 */
package it.dalrodor.app.ui.buy.items

import android.content.Context
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemBuyCarnetRouteBinding
import it.dalrodor.app.model.network.product.pass.PathListItem

class CarnetRouteDialogItem(
    private val route: PathListItem, private val selectedRoute: PathListItem,
    private val onCarnetRouteSelected: OnCarnetRouteSelected,
) : BindableItem<ItemBuyCarnetRouteBinding>(),
    View.OnClickListener {
    private lateinit var viewHolder: ItemBuyCarnetRouteBinding
    private lateinit var context: Context

    override fun getLayout(): Int {
        return R.layout.item__buy_carnet_route
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl__route_item, R.id.rb__route_item -> {
                viewHolder.rbRouteItem.isChecked = true
                onCarnetRouteSelected.onItemSelected(route)
            }
        }
    }

    override fun bind(viewHolder: ItemBuyCarnetRouteBinding, position: Int) {
        context = viewHolder.root.context
        this.viewHolder = viewHolder
        // The label comes from the BuyCarnetVias format, filled with the route's name and its
        // distance. getName receives the direct-path string as its argument.
        viewHolder.tvRouteName.text = context.getString(
            R.string.BuyCarnetVias,
            route.getName(context.getString(R.string.CarnetPathListDirect)), route.distance,
        )

        // The == operator calls equals, so an equal route object marks this row checked even when
        // it is a different instance.
        viewHolder.rbRouteItem.isChecked = selectedRoute == route
        viewHolder.rbRouteItem.setOnClickListener(this)
        viewHolder.rlRouteItem.setOnClickListener(this)
    }

    override fun initializeViewBinding(view: View): ItemBuyCarnetRouteBinding {
        return ItemBuyCarnetRouteBinding.bind(view)
    }
}
