/*
 * Shows a bottom sheet listing the travel classes available on the current trip solution, and
 * hands the trip data back to an earlier screen once a class is picked. onCreate reads TripData
 * from the navigation arguments, and onViewCreated wires the cancel button and fills the
 * RecyclerView with one ClassSelectionItem per available class. Each item calls back
 * onItemSelected, which writes the chosen class into the shared tripData. returnSelectedProduct
 * then publishes tripData through the navigation back stack. tripData must be set in onCreate
 * before setupView or onItemSelected read it.
 */
package it.lanrotor.it.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.dialogs.R
import it.lanrotor.dialogs.databinding.FragmentClassSelectionDialogBinding
import it.lanrotor.tariffmanager.trip.TripData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassSelectionDialog : BottomSheetDialogFragment(), View.OnClickListener, OnClassSelected {
    /**
     * Non-null only between onCreateView and the destruction of the view; reading binding while it
     * is null throws.
     */
    private var _binding: FragmentClassSelectionDialogBinding? = null
    private val binding: FragmentClassSelectionDialogBinding get() = _binding!!

    /**
     * The same instance is read to build the list, changed in onItemSelected and then returned, so
     * the caller gets the object it passed in with its selected class updated.
     */
    lateinit var tripData: TripData

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private var adapterItems: MutableList<ClassSelectionItem> = mutableListOf()

    companion object {
        // The receiving screen must read the updated TripData from its saved state handle under
        // exactly this string.
        enum class ResponseData(val value: String) {
            UPDATED_TRIP_DATA("UPDATED_TRIP_DATA_CLASS_SELECTION")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)

        // With no arguments, an empty Bundle makes fromBundle throw IllegalArgumentException for
        // the missing trip_data instead of failing on null.
        tripData = ClassSelectionDialogArgs.fromBundle(arguments ?: Bundle()).tripData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // ClassSelectionDialog should always open up fully expanded.
        setOnShowListener { dialog ->
            CoroutineScope(Dispatchers.Main).launch {
                // Both casts are safe casts, so if the dialog is not a BottomSheetDialog or the
                // sheet view is absent, nothing changes and the sheet keeps its default state.
                val bottomSheetDialog = dialog as? BottomSheetDialog
                val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentClassSelectionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        setupView()
    }

    private fun returnSelectedProduct() {
        // Popping to the dispatcher while keeping it makes previousBackStackEntry the screen below
        // the dispatcher. navigateUp then leaves the dispatcher, so the result lands on that
        // screen rather than on the dispatcher.
        findNavController().popBackStack(R.id.dialog__dialogs_dispatcher, false)
        val navigationHandle = findNavController().previousBackStackEntry?.savedStateHandle
        navigationHandle?.set(ResponseData.UPDATED_TRIP_DATA.value, tripData)
        findNavController().navigateUp()
    }

    private fun setListeners() {
        view!!.findViewById<Button>(R.id.btn__cancel)!!.setOnClickListener(this)
    }

    private fun setupView() {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // The cancel button is hidden, so a result comes back only when a class is picked.
        binding.btnCancel.visibility = View.GONE

        // If there is no current trip solution, or its tariff manager or class list is null, the
        // list stays empty. Each item receives the currently selected class so that it can check
        // its own radio button.
        tripData.getCurrentTripSolution()?.tariffManager?.availableClasses?.forEach { product ->
            adapterItems.add(ClassSelectionItem(product, tripData.getCurrentTripSolution()!!.selectedClass, this@ClassSelectionDialog))
        }

        adapter.addAll(adapterItems)
        Utils.disableRecyclerViewAnimationOnItemUpdate(binding.rvList)
        binding.rvList.adapter = adapter
    }

    override fun onClick(element: View?) {
        // Only the cancel id is handled; clicks from any other view are ignored.
        when (element?.id) {
            R.id.btn__cancel -> findNavController().navigateUp()
        }
    }

    override fun onItemSelected(product: CatalogueProductClassResponseBody) {
        // If there is no current trip solution, the choice is dropped but the dialog still
        // navigates back with tripData.
        tripData.getCurrentTripSolution()?.selectedClass = product
        returnSelectedProduct()
    }
}
