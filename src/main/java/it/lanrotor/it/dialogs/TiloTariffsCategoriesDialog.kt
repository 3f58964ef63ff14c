/*
 * Bottom sheet driven by one TripData. onCreate reads it from the arguments, and onViewCreated
 * adds a row for each category of its current solution. Each row reports a click through the
 * OnTiloTariffTypeSelected callback that this dialog implements. onItemSelected changes the
 * category on that object, then rearranges the back stack to return it. Cancel closes the sheet
 * and returns nothing.
 */
package it.lanrotor.it.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.dialogs.R
import it.lanrotor.dialogs.databinding.FragmentTiloTariffsDialogBinding
import it.lanrotor.tariffmanager.trip.TripData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing the Tilo tariff categories of the current solution (Tilo Ferro or the plain
 * Tilo tariff). Picking one changes the solution's category and hands the trip data back to the
 * entry before the dialogs dispatcher, under ResponseData.UPDATED_TRIP_DATA.
 */
class TiloTariffsCategoriesDialog : BottomSheetDialogFragment(), OnTiloTariffTypeSelected, View.OnClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; binding throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentTiloTariffsDialogBinding? = null
    private val binding get() = _binding!!

    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Set once in onCreate. onItemSelected puts this same reference into the saved state handle
     * after changing its current solution's category.
     */
    lateinit var tripData: TripData

    companion object {
        enum class ResponseData(val value: String) {
            /**
             * Key for the saved state handle of the screen before the dialogs dispatcher; whoever
             * reads the result must use this exact string.
             */
            UPDATED_TRIP_DATA("UPDATED_TRIP_DATA_TILO_TARIFFS_DIALOG")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
        // Same contract as the other dialogs' generated args: trip_data is required.
        tripData = arguments?.let { BundleCompat.getParcelable(it, "trip_data", TripData::class.java) }
            ?: throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // Opens fully expanded, like the other selection sheets.
                CoroutineScope(Dispatchers.Main).launch {
                    // Looks up the sheet container by the Material id design_bottom_sheet. If the
                    // dialog is not a BottomSheetDialog or the view is absent, the sheet keeps its
                    // default state.
                    val bottomSheet = (this@apply as? BottomSheetDialog)
                        ?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                    bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTiloTariffsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener(this)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // Null when there is no current solution, and then no row starts checked.
        val selected = tripData.getCurrentTripSolution()?.category
        tripData.getCurrentSolutionTariffsCategories().forEach {
            adapter.add(TiloTariffCategoryItem(it, selected, this))
        }
        binding.rvList.adapter = adapter
        Utils.disableRecyclerViewAnimationOnItemUpdate(binding.rvList)
    }

    override fun onItemSelected(productCategoryResponseBody: ProductCategoryResponseBody) {
        // With no current solution nothing is changed, yet the steps below still return the trip
        // data.
        tripData.getCurrentTripSolution()?.changeCategory(productCategoryResponseBody)
        // Order matters. Popping back to the dispatcher (kept, not inclusive) makes the dispatcher
        // the top entry, so previousBackStackEntry is the screen before it. The result is written
        // there, and navigateUp then removes the dispatcher to land on that screen.
        findNavController().popBackStack(R.id.dialog__dialogs_dispatcher, false)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(ResponseData.UPDATED_TRIP_DATA.value, tripData)
        findNavController().navigateUp()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the cancel button registers this listener, so any other id falls through.
            R.id.btn__cancel -> findNavController().navigateUp()
        }
    }

    /**
     * One row per category; checked when it is the solution's current category. Tilo Ferro reads
     * as the Tilo tariff label, any other category as the Tilo call to action, as on the solution
     * detail screen.
     */
    private class TiloTariffCategoryItem(
        private val category: ProductCategoryResponseBody,
        private val selectedCategory: ProductCategoryResponseBody?,
        private val onTiloTariffTypeSelected: OnTiloTariffTypeSelected
    ) : Item(), View.OnClickListener {

        /**
         * Saved by bind so onClick can reach this row's radio button; a click before bind would
         * throw.
         */
        private lateinit var viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

        override fun getLayout() = R.layout.item__class_dialog

        private fun getCategoryName(context: Context): String =
            if (category == ProductCategoryResponseBody.TILO_FERRO) context.getString(R.string.til)
            else context.getString(R.string.TilCta)

        override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
            this.viewHolder = viewHolder
            val row = viewHolder.containerView
            row.findViewById<TextView>(R.id.tv__item_name)!!.text = getCategoryName(row.context)
            // Compared by equality, so a null selection leaves every row unchecked.
            row.findViewById<RadioButton>(R.id.rb__item)!!.isChecked = category == selectedCategory
            row.findViewById<RadioButton>(R.id.rb__item)!!.setOnClickListener(this)
            // The whole row and its radio button share one click handler, so tapping either one
            // selects the category.
            row.findViewById<RelativeLayout>(R.id.rl__compatible_product_item)!!.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Checks this row at once as feedback. Other rows are left as they are, because the
            // selection then closes the sheet.
            viewHolder.containerView.findViewById<RadioButton>(R.id.rb__item)!!.isChecked = true
            onTiloTariffTypeSelected.onItemSelected(category)
        }
    }
}
