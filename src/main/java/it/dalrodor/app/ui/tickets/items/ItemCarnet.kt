package it.dalrodor.app.ui.tickets.items

import android.content.Context
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.databinding.ItemCarnetBinding

/**
 * Item bound to the carnet row layout; the context is the row's, set again on every bind.
 */
abstract class ItemCarnet : BindableItem<ItemCarnetBinding>() {

    /**
     * Reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun initializeViewBinding(view: View): ItemCarnetBinding {
        // Binding throws when the row layout lacks a view the binding requires.
        return ItemCarnetBinding.bind(view)
    }
}
