/*
 * Shows a bottom sheet where the user picks a pass duration and returns the choice to the screen
 * that opened it. onCreate reads the initial selection and the isStibm flag from the navigation
 * arguments. onViewCreated then builds the option rows from those values, so it must run after
 * onCreate. A row reports a choice through returnNewDuration, which stores it and dismisses the
 * sheet. Every dismissal, including cancel, goes through onDismiss, which writes selectedPeriod
 * back into the navigation back stack.
 */
package it.lanrotor.it.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.dialogs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PassPeriodDialog : BottomSheetDialogFragment(), OnDurationSelected {
    private val optionsList = listOf(
        CatalogueProductDurationResponseBody.WEEKLY,
        CatalogueProductDurationResponseBody.MONTHLY,
        CatalogueProductDurationResponseBody.QUARTERLY,
        CatalogueProductDurationResponseBody.YEARLY
    )

    /**
     * Starting selection; onCreate replaces it with the argument value, and returnNewDuration
     * replaces it with the user's choice.
     */
    private var selectedPeriod = CatalogueProductDurationResponseBody.MONTHLY
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private var isStibm=false
    /**
     * Adds one row per allowed option to the adapter. The adapter must already be attached to the
     * RecyclerView, which onViewCreated does first.
     */
    private fun setupAdapter() {
         // STIBM passes are not offered as quarterly
         optionsList.filter {
             // With isStibm true the rows are WEEKLY, MONTHLY and YEARLY; with false all four
             // options appear, in list order.
             !(isStibm==true&&it==CatalogueProductDurationResponseBody.QUARTERLY)

         }.forEach {
            // Each row gets the selection as it stands now, to mark itself, and this dialog as the
            // callback for a pick.
            adapter.add(it.let { it1 ->
                PassDurationDialogItem(
                    it1,
                    selectedPeriod,
                    this
                )
            })
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)
        // With no arguments, an empty bundle yields isStibm false and a null period, and the null
        // period becomes MONTHLY on the next line.
        val args = PassPeriodDialogArgs.fromBundle(arguments ?: Bundle())
        isStibm=args.isStibm
        selectedPeriod =  args.selectedPeriod ?: CatalogueProductDurationResponseBody.MONTHLY
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once the sheet is shown, it is forced fully expanded so all rows are visible without
        // dragging. If the dialog is not a BottomSheetDialog or the sheet container is missing,
        // nothing changes.
        dialog.setOnShowListener {
            CoroutineScope(Dispatchers.Main).launch {
                val sheet =
                    (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (sheet != null) {
                    BottomSheetBehavior.from(sheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment__select_type_dialog, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pops back to the dispatcher destination and keeps it. The entry below the dispatcher
        // then receives the period under the key "selectedPeriod". navigateUp then leaves the
        // dispatcher, so that entry can read the value. A cancel returns the initial or last
        // stored period.
        findNavController().popBackStack(R.id.dialog__dialogs_dispatcher, false)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "selectedPeriod", selectedPeriod
        )
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv = view.findViewById<RecyclerView>(R.id.rv__list)!!.apply {
            adapter = this@PassPeriodDialog.adapter
        }
        setupAdapter()
        Utils.disableRecyclerViewAnimationOnItemUpdate(rv)
        requireView().findViewById<Button>(R.id.btn__cancel)!!.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Called from a row. dismiss() ends up in onDismiss, which publishes the value stored here.
     */
    override fun returnNewDuration(selectedPassType: CatalogueProductDurationResponseBody) {
            selectedPeriod = selectedPassType
            dismiss()
    }

}
