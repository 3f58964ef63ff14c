/*
 * Renders one Informative as a list row for a Groupie adapter. The binding is created from the
 * inflated view, and bind fills in the title and sends row clicks to the supplied IInformativeItem
 * listener.
 */
package it.dalrodor.app.ui.profile.informative.recyclerViewItems

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemInformativeRowBinding
import it.dalrodor.app.model.Informative

@StabilityInferred(parameters = 0)
class InformativeItem(
    val informative: Informative,
    private val informativeItemInterface: IInformativeItem
) : BindableItem<ItemInformativeRowBinding>() {

    override fun getLayout() = R.layout.item__informative_row

    override fun bind(viewHolder: ItemInformativeRowBinding, position: Int) {
        viewHolder.tvTitle.text = informative.title
        // The listener is set again on every bind, so a recycled row reports this item's
        // informative and not the previous one.
        viewHolder.rlInformative.setOnClickListener {
            informativeItemInterface.onItemSelected(informative)
        }
    }

    interface IInformativeItem {
        fun onItemSelected(informative: Informative)
    }

    override fun initializeViewBinding(view: View): ItemInformativeRowBinding {
        return ItemInformativeRowBinding.bind(view)
    }
}
