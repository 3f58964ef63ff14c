/*
 * Shows a bottom-sheet dialog of five category switches that filter the orders history, reading
 * the current selection from a ProfileViewModel shared across the profile navigation graph.
 * onCreateView inflates the layout and stores it in currentView. Once the dialog's show listener
 * reports setup completed, setupViews sets each switch from the view model's categories and wires
 * it to updateConfirmButton. That method enables the confirm button only while at least one switch
 * is on, so currentView must be set before either method runs.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.click.ListFilterClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.dalrodor.app.R
import it.dalrodor.app.viewmodel.ProfileViewModel

class OrdersHistoryFiltersBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the profile navigation graph, so fragments under that same graph id get this same
     * view model instance and see the same selected categories.
     */
    val vm: ProfileViewModel by navGraphViewModels(R.id.navigation__profile)

    /**
     * Assigned in onCreateView; setupViews and updateConfirmButton read it, so calling either one
     * earlier throws for an uninitialized lateinit property.
     */
    lateinit var currentView: View

    private fun setupViews() {
        vm.getOrdersHistoryCategories().let { historyCategories ->
            val switchesCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
                updateConfirmButton()
            }

            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_tickets_filter).apply {
                    // Each switch is on when its key string is in the category list; a list
                    // holding ticket and card turns on only the tickets and cards switches.
                    // isChecked is set before the listener is attached, so this initial state
                    // fires no callback.
                    isChecked = historyCategories.contains("ticket")
                    setOnCheckedChangeListener(switchesCheckedChangeListener)
                }

            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_pass_filter).apply {
                    isChecked = historyCategories.contains("pass")
                    setOnCheckedChangeListener(switchesCheckedChangeListener)
                }

            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_cards_filter).apply {
                    isChecked = historyCategories.contains("card")
                    setOnCheckedChangeListener(switchesCheckedChangeListener)
                }


            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_travel_ideas_filter).apply {
                    isChecked = historyCategories.contains("ideas")
                    setOnCheckedChangeListener(switchesCheckedChangeListener)
                }

            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_carnet_filter).apply {
                    isChecked = historyCategories.contains("carnet")
                    setOnCheckedChangeListener(switchesCheckedChangeListener)
                }

            // The initial checks above ran before the listeners were attached, so the button has
            // to be synced once here by hand.
            updateConfirmButton()
        }
    }

    fun updateConfirmButton() {
        // The confirm button is active only while at least one category is selected
        arrayOf(
            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_tickets_filter).isChecked,
            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_pass_filter).isChecked,
            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_cards_filter).isChecked,
            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_travel_ideas_filter).isChecked,
            currentView
                .findViewById<SwitchCompat>(R.id.sw__orders_history_carnet_filter).isChecked
        ).let { checkedFlags ->
            if (checkedFlags.any { isChecked -> isChecked }) {
                // The click listener is set again each time the state is recomputed. The dimmed
                // branch removes it, so with all five switches off the button shows at half
                // opacity and taps do nothing.
                currentView
                    .findViewById<Button>(R.id.btn__orders_history_filters_confirm).apply {
                        setOnClickListener(ListFilterClickListener(this@OrdersHistoryFiltersBottomSheetFragment, 2))
                        alpha = 1f
                    }
            } else {
                currentView
                    .findViewById<Button>(R.id.btn__orders_history_filters_confirm).apply {
                        setOnClickListener(null)
                        alpha = .5f
                    }
            }
        }
    }


    override fun onCreate(
        savedInstanceState: Bundle?
    ): Unit = super.onCreate(savedInstanceState).run {
        // Applied after super.onCreate and before the dialog is built, so onCreateDialog creates a
        // frameless dialog themed with DialogStyle.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.DialogStyle
        )
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // View setup is deferred to this callback rather than done in onCreateView, so the
        // switches are filled only after the bottom sheet reports its setup completed.
        setOnShowListener(BottomSheetShowListener(this@OrdersHistoryFiltersBottomSheetFragment, object : BottomSheetFragmentUtils.IBottomSheetSetup {
            override fun onDialogSetupCompleted() {
                setupViews()
            }
        }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.dialog__fragment_orders_history_filters,
        container,
        false
    ).also { view ->
        currentView = view
    }
}
