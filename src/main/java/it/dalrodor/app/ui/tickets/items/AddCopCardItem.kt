/*
 * Renders a card that invites the user to add a COP travel title, as a Groupie item with view
 * binding. Each bind wires the add button to the callback supplied by the list owner and the info
 * icon to a dialog explaining the digitalization input form.
 */
package it.dalrodor.app.ui.tickets.items

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemAddCopBinding

class AddCopCardItem(
    val onAddCopButtonClicked: () -> Unit,
) : BindableItem<ItemAddCopBinding>() {

    /**
     * Set only in bind and read only inside the click lambda, so it is initialized whenever the
     * info icon can be tapped.
     */
    internal lateinit var context: Context

    override fun getLayout(): Int {
        return R.layout.item__add_cop
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Returning false makes Groupie treat the item as changed on every diff, so it is rebound
        // on each update.
        return false
    }

    override fun bind(viewBinding: ItemAddCopBinding, position: Int) {

        context = viewBinding.root.context

        viewBinding.btnAddCop.setOnClickListener {
            onAddCopButtonClicked()
        }

        viewBinding.ivInfo.setOnClickListener {
            MaterialDialog(context).show {
                title(text = context.getString(R.string.TravelTitleDigitalizationInputFormTitle))
                message(text = context.getString(R.string.TravelTitleDigitalizationInputFormMessage))
                positiveButton(R.string.Ok) {
                    // Dismissing is the button's only action, so the dialog carries no result back
                    // to the item.
                    dismiss()
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemAddCopBinding {
        return ItemAddCopBinding.bind(view)
    }
}
