/*
 * Shows a bottom sheet that lists the product categories compatible with the current trip, marks
 * the one already selected, and hands the possibly updated trip data back to the screen below.
 * onCreate reads the trip data from the fragment arguments, and onViewCreated builds the list. A
 * row tap (through onItemSelected) or a dismissal ends in returnSelectedProduct, which stores the
 * trip data in the previous back stack entry's saved state under the UPDATED_TRIP_DATA key. A flag
 * limits that hand-back to one run per dialog instance.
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.dialogs.R
import it.lanrotor.dialogs.databinding.FragmentProductTypeDialogBinding
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.trip.TripData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductTypeDialog: BottomSheetDialogFragment(), OnProductSelected, View.OnClickListener {

    private var _binding: FragmentProductTypeDialogBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private var adapterItems = mutableListOf<ProductTypeDialogItem>()
    /**
     * Guards returnSelectedProduct, which is reached both from a row tap and from onDismiss, so
     * the saved state is written and the navigation done once.
     */
    private var resultReturned = false

    lateinit var tripData: TripData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
        // A missing argument bundle is replaced by an empty one, so fromBundle throws
        // IllegalArgumentException for the absent trip_data key instead of failing on null.
        tripData = ProductTypeDialogArgs.fromBundle(arguments ?: Bundle()).tripData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {

                // Dispatchers.Main posts the block to the main thread's queue, so the sheet is
                // expanded in a later main-thread task and not within the show callback itself.
                CoroutineScope(Dispatchers.Main).launch {
                    val bottomSheetDialog = this@apply as? BottomSheetDialog
                    val parentLayout =
                        bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                    // If the dialog is not a BottomSheetDialog or the sheet container is not
                    // found, the sheet keeps its default state.
                    parentLayout?.let {
                        val behaviour =
                            BottomSheetBehavior.from(it)
                        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProductTypeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        returnSelectedProduct()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setupView()
    }

    override fun onItemSelected(product: CatalogueProductCategoryResponseBody) {
        // Compared by reference: the category is written back only when it is a different object
        // from the stored selection, and tapping the already selected row still returns the
        // result.
        if(tripData.getSelectedProductCategory() !== product){
            tripData.updateSelectedProductCategory(product)
        }
        returnSelectedProduct()
    }

    private fun returnSelectedProduct() {
        if (resultReturned) return
        resultReturned = true
        // Pops everything above the dispatcher destination but keeps it. The previous entry read
        // next is then the screen under the dispatcher, which receives the trip data before
        // navigateUp removes the dispatcher.
        findNavController().popBackStack(R.id.dialog__dialogs_dispatcher, false)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(ResponseData.UPDATED_TRIP_DATA.value, tripData)
        findNavController().navigateUp()
    }

    private fun setupView() {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.btnCancel.visibility = View.GONE
        // Each compatible category becomes one row. The row gets the current selection to decide
        // its checked state, and a flag telling whether the current trip solution uses a
        // StibmTariffManager, which is false when there is no current solution.
        tripData.getCurrentCompatibleProductCategories().forEach { product ->
            adapterItems.add(
                ProductTypeDialogItem(
                    product,
                    tripData.getSelectedProductCategory(),
                    (tripData.getCurrentTripSolution()?.tariffManager is StibmTariffManager),
                    this)
            )
        }
        adapter.addAll(adapterItems)
        binding.rvList.adapter = adapter
        Utils.disableRecyclerViewAnimationOnItemUpdate(binding.rvList)
    }

    private fun setListeners() {
        // Looks the cancel button up by id on the fragment's root view; the !! throws if the
        // layout has no such view.
        requireView().findViewById<Button>(it.lanrotor.dialogs.R.id.btn__cancel)!!.setOnClickListener(this)
    }

    companion object {
        enum class ResponseData(val value: String) {
            UPDATED_TRIP_DATA("UPDATED_TRIP_DATA")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel leaves tripData untouched and does not call returnSelectedProduct itself, so
            // any hand-back comes from onDismiss.
            R.id.btn__cancel -> findNavController().navigateUp()
        }
    }

}
