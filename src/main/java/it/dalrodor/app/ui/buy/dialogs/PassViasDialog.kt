/*
 * Shows a dialog listing the available Via values and hands the chosen one back to the pass_list
 * destination. onCreate reads the navigation arguments before any view exists, so onViewCreated
 * can build one list row per distinct sbmeCodes set from availableVias, with selectedVia passed to
 * each row. When the dialog is shown, its sheet is forced fully expanded. Picking a row calls
 * onItemSelected, which stores the Via and calls returnSelectedProduct. That method writes the Via
 * into pass_list's saved state and pops back to that destination.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.items.OnPassViaSelected
import it.dalrodor.app.ui.buy.items.PassViasDialogItem
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via

/** Dialog that lets the user pick one of the available [Via]s. */
@AndroidEntryPoint
class PassViasDialog : Hilt_PassViasDialog(), View.OnClickListener, OnPassViaSelected {
    private val adapter = GroupAdapter<GroupieViewHolder>()

    lateinit var currentView: View
    private lateinit var availableVias: List<Via>
    private lateinit var selectedVia: Via

    /**
     * Stores selectedVia under "selectedVia" in the pass_list back-stack entry's savedStateHandle,
     * then pops to that entry without removing it, so pass_list can read the value when it becomes
     * current again. getBackStackEntry throws IllegalArgumentException if pass_list is not on the
     * back stack.
     */
    fun returnSelectedProduct() {
        val navController = findNavController()

        navController.getBackStackEntry(R.id.pass_list).savedStateHandle.apply {
            set("selectedVia", selectedVia)
        }

        navController.popBackStack(R.id.pass_list, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)

        // A null arguments bundle is replaced by an empty one, so a missing argument surfaces as
        // fromBundle's IllegalArgumentException.
        val args = PassViasDialogArgs.fromBundle(arguments ?: Bundle())

        selectedVia = args.selectedVia
        availableVias = args.availableVias.toList()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Show the sheet fully expanded
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            // The sheet view is only looked up once the dialog is showing; if no view with that id
            // exists, the default sheet state is kept.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__pass_vias_dialog, container, false)
    }

    override fun onClick(element: View?) {
        when (element?.id) {
            R.id.btn__apply -> returnSelectedProduct()
            it.lanrotor.stibm.R.id.btn__cancel -> findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btn__cancel).setOnClickListener(this)

        view.findViewById<RecyclerView>(R.id.rv__list).adapter = adapter

        // One item per distinct set of SBME codes
        availableVias.groupBy { via -> via.sbmeCodes }.forEach {
            // Only the first Via of each group becomes a row, and groupBy keeps first-occurrence
            // order: for A(codes [1,2]), B([3]), C([1,2]) the rows are A then B, and C is never
            // offered.
            adapter.add(PassViasDialogItem(it.value.first(), selectedVia, this))
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Tapping a row both records the choice and returns it immediately.
     */
    override fun onItemSelected(pathItem: Via) {
        selectedVia = pathItem
        returnSelectedProduct()
    }
}
