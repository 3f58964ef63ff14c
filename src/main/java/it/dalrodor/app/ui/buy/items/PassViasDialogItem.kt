/*
 * Renders one selectable route option in a Groupie list of routes. bind builds a label from the
 * station names looked up for each code in the via, adds the kilometre count when it is non-zero,
 * and checks the radio button when this via equals the selected one. Tapping either the radio
 * button or its row checks the button and hands this via to the OnPassViaSelected callback.
 */
package it.dalrodor.app.ui.buy.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemPassViasDialogBinding
import it.dalrodor.app.helper.TNDataManager
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via

class PassViasDialogItem(
    private val via: Via,
    private val selectedVia: Via,
    private val onPassViaSelected: OnPassViaSelected
) : BindableItem<ItemPassViasDialogBinding>(), View.OnClickListener {

    /**
     * Stored by bind so onClick can reach the radio button; listeners are attached only in bind,
     * so onClick cannot run before this is set.
     */
    private lateinit var viewHolder: ItemPassViasDialogBinding

    override fun getLayout(): Int {
        return R.layout.item__pass_vias_dialog
    }

    /**
     * Both ids lead to the same action and any other id is ignored; only this row's button is
     * checked here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb__via_item -> {
                viewHolder.rbViaItem.isChecked = true
                onPassViaSelected.onItemSelected(via)
            }
            R.id.rl__via_item -> {
                viewHolder.rbViaItem.isChecked = true
                onPassViaSelected.onItemSelected(via)
            }
        }
    }

    override fun bind(viewHolder: ItemPassViasDialogBinding, position: Int) {
        this.viewHolder = viewHolder
        // The label starts as the bare word "Via"; the first resolved station follows after a
        // space and later ones after " - ", so two codes naming Roma and Pisa give "Via Roma -
        // Pisa". Codes with no station name are skipped.
        var viaName = "Via"

        via.sbmeCodes.forEach { code ->
            TNDataManager.getInstance().getStationFromLocIdCode(code.toString())?.name?.let {
                viaName += if (viaName == "Via") {
                    " ${TNDataManager.getInstance().getStationFromLocIdCode(code.toString())?.name}"
                } else {
                    " - ${TNDataManager.getInstance().getStationFromLocIdCode(code.toString())?.name}"
                }
            }
        }

        // With km 120 this shows "Via Roma - Pisa ( 120 Km )"; with km 0 only the names appear.
        viewHolder.tvViaName.text = if (via.km != 0)
            "$viaName ( ${via.km} Km )" else viaName

        // The button is checked only when Via's equality says the two vias match.
        viewHolder.rbViaItem.isChecked = selectedVia == via

        viewHolder.rbViaItem.setOnClickListener(this)
        viewHolder.rlViaItem.setOnClickListener(this)

    }

    override fun initializeViewBinding(view: View): ItemPassViasDialogBinding =
        ItemPassViasDialogBinding.bind(view)
}
