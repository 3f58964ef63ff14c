/*
 * Shows a bottom sheet listing the product durations offered for the current trip solution, and
 * returns the possibly updated trip data to an earlier navigation destination when it closes.
 * onCreate reads TripData from the arguments. onViewCreated fills the adapter with one item per
 * available duration. Picking an item calls back into returnNewDuration, which writes the choice
 * into that same tripData and dismisses. onDismiss then hands tripData back through the back
 * stack. tripData must be set in onCreate before setupAdapter reads it.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.dialogs.R
import it.lanrotor.tariffmanager.trip.TripData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductPeriodDialog : BottomSheetDialogFragment(), OnProductDurationSelected {
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var tripData: TripData

    private fun setupAdapter() {
        // With no current solution or no selected validity, DAILY is treated as the preselected
        // value that each item is compared against.
        val selectedProductValidity = tripData.getCurrentTripSolution()?.selectedProductValidity
            ?: CatalogueProductDurationResponseBody.DAILY
        // A missing solution or duration list adds no items, leaving the list empty. Each item
        // gets this fragment as its selection callback.
        tripData.getCurrentTripSolution()?.tariffManager?.availableProductsDurations?.forEach {
            adapter.add(ProductDurationDialogItem(it, selectedProductValidity, this))
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
        // Absent arguments become an empty Bundle, so fromBundle throws its missing-argument
        // IllegalArgumentException instead of failing on null.
        tripData = ProductPeriodDialogArgs.fromBundle(arguments ?: Bundle()).tripData
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__select_type_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv__list)!!
        recyclerView.adapter = adapter
        setupAdapter()
        Utils.disableRecyclerViewAnimationOnItemUpdate(recyclerView)

        requireView().findViewById<Button>(R.id.btn__cancel)!!.setOnClickListener {
            dismiss()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val d = it as? BottomSheetDialog
            // expands the bottom sheet once the dialog is shown
            CoroutineScope(Dispatchers.Main).launch {
                val bottomSheet: FrameLayout? =
                    d?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialog
    }

    companion object {
        @Suppress("EnumEntryName")
        enum class ResponseData(val value: String) {
            /**
             * This string is the savedStateHandle key written in onDismiss; the receiving
             * destination must read the same key.
             */
            UPDATED_TRIP_DATA("UPDATED_TRIP_DATA_PRODUCT_DURATION")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun returnNewDuration(selectedPassType: CatalogueProductDurationResponseBody) {
        // The shared tripData changes in place; the caller sees it only through onDismiss, which
        // dismiss() leads to.
        tripData.setCurrentTripSolutionProductDuration(selectedPassType)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Popping to the dispatcher without removing it makes it current, so
        // previousBackStackEntry is the entry beneath it. The result is stored there, and
        // navigateUp then returns to it. The cancel button also reaches here, so unchanged trip
        // data is returned too.
        findNavController().popBackStack(R.id.dialog__dialogs_dispatcher, false)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            ResponseData.UPDATED_TRIP_DATA.value,
            tripData
        )
        findNavController().navigateUp()
    }
}
