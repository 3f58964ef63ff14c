/*
 * Shows one carnet class choice as a Groupie list row with a radio button. bind sets the label and
 * checked state, then registers the item as click listener on both the radio and the row
 * container. onClick checks the radio and reports the class to the callback. The binding is stored
 * in bind, so onClick needs bind to have run first.
 */
package it.dalrodor.app.ui.buy.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemBuyCarnetClassBinding

class CarnetClassDialogItem(
    private val carnetClass: Int, private val selectedClass: Int,
    private val onCarnetClassSelected: OnCarnetClassSelected,
) : BindableItem<ItemBuyCarnetClassBinding>(),
    View.OnClickListener {
    private lateinit var viewHolder: ItemBuyCarnetClassBinding

    override fun getLayout(): Int {
        return R.layout.item__buy_carnet_class
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rb__class, R.id.rl__class_item -> {
                // Only this row's radio is checked here. Other rows' radios are not touched by
                // this item.
                viewHolder.rbClass.isChecked = true
                onCarnetClassSelected.onItemSelected(carnetClass)
            }
        }
    }

    override fun bind(viewHolder: ItemBuyCarnetClassBinding, position: Int) {
        val context = viewHolder.root.context
        this.viewHolder = viewHolder
        viewHolder.tvClassName.text = context.getString(
            if (carnetClass == 1) {
                R.string.CarnetClassFirst
            } else {
                R.string.CarnetClassSecond
            },
        )
        viewHolder.rbClass.isChecked = carnetClass == selectedClass
        viewHolder.rbClass.setOnClickListener(this)
        viewHolder.rlClassItem.setOnClickListener(this)
    }

    override fun initializeViewBinding(view: View): ItemBuyCarnetClassBinding {
        return ItemBuyCarnetClassBinding.bind(view)
    }
}
