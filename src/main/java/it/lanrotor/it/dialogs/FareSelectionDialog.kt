/*
 * A bottom sheet that lets the user choose fare quantities for the current solution of a TripData
 * passed in through navigation arguments. Each selectable tariff becomes a FareSelectionItem row
 * whose plus and minus callbacks call updateAndReturnSelectedTariff on the trip solution and then
 * rebuild that row. A deep copy of the starting selection is kept; confirming swaps it for the
 * live selection. On any dismiss, onDismiss writes the kept list back, returns to the dispatcher
 * destination and hands the TripData to the previous back stack entry's saved state.
 */
package it.lanrotor.it.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import it.lanrotor.dialogs.R
import it.lanrotor.dialogs.databinding.FragmentFareSelectionDialogBinding
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.tariffmanager.tariff.tariffManagers.MxpTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager
import it.lanrotor.tariffmanager.trip.TripData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener, so updateConfirmButtonStatus can enable or disable the
 * confirm button by setting or clearing `this`.
 */
class FareSelectionDialog : BottomSheetDialogFragment(),
    View.OnClickListener {

    private var _binding: FragmentFareSelectionDialogBinding? = null
    private var isTilo = false
    private var redTheme = false
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Kept in the same order as the adapter, so an index found here is also the adapter position
     * that updateUI replaces.
     */
    private var adapterItems: MutableList<FareSelectionItem> = mutableListOf()
    private lateinit var tripData: TripData
    /**
     * Holds whatever onDismiss writes back: the copied snapshot from onViewCreated, or the live
     * list after confirm.
     */
    private var selectedTariffs: MutableList<SelectedTariff> = mutableListOf()

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The value is the saved state key under which onDismiss hands back the updated TripData.
         */
        enum class ResponseData(val value: String) {
            UPDATED_TRIP_DATA("UPDATED_TRIP_DATA_FARE_DIALOG")
        }
    }

    /**
     * Pointing selectedTariffs at the live list makes the write-back in onDismiss keep the edited
     * selection instead of restoring the snapshot.
     */
    private fun returnUpdatedTripData() {
        val currentTripSolution = tripData.getCurrentTripSolution()
        selectedTariffs = currentTripSolution?.selectedTariffs!!
        dismiss()
    }

    private fun setListeners() {
        binding.btnConfirm.setOnClickListener(this)
    }

    private fun setupRedTheme() {
        binding.btnConfirm.background =
            ResourcesCompat.getDrawable(resources, R.drawable.btn_main_background_red, null)
    }

    private fun setupView() {
        binding.rvFareList.layoutManager = LinearLayoutManager(context)
        binding.btnCancel.visibility = View.GONE

        val currentTripSolution = tripData.getCurrentTripSolution()
        // Throws if there is no current trip solution or it returns no list.
        val availableTariffs =
            currentTripSolution?.getAllSelectableTariffs()!!

        availableTariffs.forEach {
            adapterItems.add(
                FareSelectionItem(
                    it,
                    ::onMinusButtonPressed,
                    ::onPlusButtonPressed,
                    isTilo,
                    redTheme
                )
            )
        }

        adapter.addAll(adapterItems)
        binding.rvFareList.adapter = adapter
        // With no item animator, the remove and insert in updateUI redraw the row in place without
        // animating.
        binding.rvFareList.itemAnimator = null
    }

    private fun showMaximumNumberOfTicketsReachedPopup() {
        // Shows a modal alert built from string resources with a single OK button.
        MaterialDialog(requireContext()).show {
            title(text = getString(R.string.MaxTariffsErrorTitle))
            message(text = getString(R.string.MaxTariffsErrorMessage))
            positiveButton(R.string.MaxTariffsErrorOk)
        }
    }

    /**
     * An empty selection clears the click listener and shows the faded drawable; any selected
     * tariff restores the listener and the solid drawable, red or green per redTheme.
     */
    private fun updateConfirmButtonStatus() {
        val currentTripSolution = tripData.getCurrentTripSolution()
        if (currentTripSolution?.selectedTariffs!!.isEmpty()) {
            binding.btnConfirm.setOnClickListener(null)
            binding.btnConfirm.background =
                ContextCompat.getDrawable(requireContext(), if (redTheme) R.drawable.btn_main_background_red_opacity else R.drawable.btn_main_background_green_opacity)
        } else {
            binding.btnConfirm.setOnClickListener(this)
            binding.btnConfirm.background =
                ContextCompat.getDrawable(requireContext(), if (redTheme) R.drawable.btn_main_background_red else R.drawable.btn_main_background_green)
        }
    }

    /**
     * Finds the row by id, not position: if the item with fareItemId is at index 2, it is removed,
     * a new item built from the returned SelectedTariff goes back at index 2, and position 2 is
     * notified as changed.
     */
    private fun updateUI(fareItemId: Long, selectedTariff: SelectedTariff) {
        adapterItems.forEachIndexed { index, fareSelectionItem ->
            if (fareSelectionItem.id == fareItemId) {
                adapter.remove(adapterItems[index])
                adapterItems[index] = FareSelectionItem(
                    selectedTariff,
                    ::onMinusButtonPressed,
                    ::onPlusButtonPressed,
                    isTilo,
                    redTheme
                )
                adapter.add(index, adapterItems[index])
                adapter.notifyItemChanged(index)
            }
        }
        updateConfirmButtonStatus()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn__confirm -> {
                returnUpdatedTripData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless style leaves the sheet's look to the layout and R.style.DialogStyle.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
        // With no arguments, an empty Bundle is passed to fromBundle.
        tripData = FareSelectionDialogArgs.fromBundle(arguments ?: Bundle()).tripData
        // The Mxp manager selects the red theme; isTilo is passed on to every row.
        redTheme = tripData.getCurrentTripSolution()!!.tariffManager is MxpTariffManager
        isTilo = tripData.getCurrentTripSolution()?.tariffManager is TiloTariffManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once shown, the sheet container is found by the Material design_bottom_sheet id and
        // forced to the expanded state, so the list opens at full height.
        dialog.setOnShowListener {
            CoroutineScope(Dispatchers.Main).launch {
                val frameLayout =
                    (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                frameLayout?.let { layout ->
                    val sheetBehavior = BottomSheetBehavior.from(layout)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFareSelectionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on both confirm and cancel, so the trip solution always ends up holding
     * selectedTariffs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val currentTripSolution = tripData.getCurrentTripSolution()
        currentTripSolution?.selectedTariffs = selectedTariffs

        // With inclusive false, the dispatcher destination stays on the back stack.
        findNavController().popBackStack(R.id.dialog__dialogs_dispatcher, false)

        // The entry before the current destination receives the TripData under the ResponseData
        // key; navigateUp then leaves the current destination.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            ResponseData.UPDATED_TRIP_DATA.value,
            tripData
        )

        findNavController().navigateUp()
    }

    /**
     * Asks the trip solution to lower this tariff type's count by one and redraws the row from the
     * SelectedTariff it returns.
     */
    fun onMinusButtonPressed(fareSelectionItem: FareSelectionItem, fareItemId: Long) {
        val currentTripSolution = tripData.getCurrentTripSolution()
        updateUI(
            fareItemId,
            currentTripSolution!!.updateAndReturnSelectedTariff(fareSelectionItem.selectedTariff.catalogueProductTariffType, -1)
        )
    }

    /**
     * The same as the minus handler with a delta of +1.
     */
    fun onPlusButtonPressed(fareSelectionItem: FareSelectionItem, fareItemId: Long) {
        val currentTripSolution = tripData.getCurrentTripSolution()
        updateUI(
            fareItemId,
            currentTripSolution!!.updateAndReturnSelectedTariff(fareSelectionItem.selectedTariff.catalogueProductTariffType, 1)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView runs before the listeners are set, because both read the binding, which exists
        // only after onCreateView.
        setupView()
        setListeners()

        // Keep a copy of the current selection so it can be restored on dismiss without confirming
        tripData.getCurrentTripSolution()?.selectedTariffs?.forEach {
            selectedTariffs.add(it.copy())
        }

        if (tripData.getCurrentTripSolution()!!.tariffManager is MxpTariffManager) {
            setupRedTheme()
        }
        // The STIBM message card is shown only when the trip solution's tariff manager is a
        // StibmTariffManager.
        requireView().findViewById<CardView>(R.id.cv__stibm_message)!!.visibility =
            if (tripData.getCurrentTripSolution()?.tariffManager is StibmTariffManager) View.VISIBLE else View.GONE
    }
}
