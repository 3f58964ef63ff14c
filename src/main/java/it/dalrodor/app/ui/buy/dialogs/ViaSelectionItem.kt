/*
 * Groupie list row for one Via. Binding shows its description and checks the radio button when its
 * vias equals the selected Via's. A tap on the row or on the radio button checks it and passes the
 * Via to the callback.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemViaDialogBinding

@StabilityInferred(parameters = 0)
class ViaSelectionItem(
    val via: Via,
    val selectedVia: Via,
    val onViaSelected: OnViaSelected
) :
    BindableItem<ItemViaDialogBinding>(), View.OnClickListener {

    /**
     * Set in bind. Clicks are only wired there, so onClick never runs before this is initialised.
     */
    lateinit var currentView: ItemViaDialogBinding

    override fun getLayout(): Int = R.layout.item__via_dialog

    override fun initializeViewBinding(view: View): ItemViaDialogBinding =
        ItemViaDialogBinding.bind(view)

    override fun bind(item: ItemViaDialogBinding, position: Int) {
        val context = item.root.context
        currentView = item
        with(item) {
            tvItemName.text = via.description
            rbItem.isChecked = selectedVia.vias == via.vias
            rbItem.setOnClickListener(this@ViaSelectionItem)
            rlCompatibleProductItem.setOnClickListener(this@ViaSelectionItem)
        }
    }

    override fun onClick(view: View?) {
        currentView.rbItem.isChecked = true
        onViaSelected.onItemSelected(via)
    }
}
