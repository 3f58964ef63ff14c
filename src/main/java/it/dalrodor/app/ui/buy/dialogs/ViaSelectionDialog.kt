/*
 * Shows a bottom sheet that lets the user pick a via route for the current trip solution and
 * returns the updated trip. onCreate reads TripData from the navigation arguments. onViewCreated
 * needs that TripData to build one list row per available via, passing this dialog as the row
 * listener. When a row reports a choice, onItemSelected picks the matching carnet, stores tripData
 * in the previous back stack entry's saved state under the ResponseData key, and closes the
 * dialog.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.app.Dialog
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
import it.dalrodor.app.R
import it.dalrodor.app.databinding.FragmentViaSelectionDialogBinding
import it.dalrodor.app.helper.TNDataManager
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViaSelectionDialog : BottomSheetDialogFragment(), View.OnClickListener, OnViaSelected {

    private var binding: FragmentViaSelectionDialogBinding? = null
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Rows built in onViewCreated and handed to the adapter in one addAll call.
     */
    private val viaItems = arrayListOf<ViaSelectionItem>()

    lateinit var tripData: TripData

    companion object {
        /**
         * Returns baseLabel unchanged for a null or empty list; otherwise it returns "Via "
         * followed by the station names joined with " - ", for example [1001, x] gives "Via Milano
         * - " plus the name found for x.
         */
        fun buildViaLabel(baseLabel: String, vias: List<Int>?): String {
            if (vias.isNullOrEmpty()) return String.format("%s", baseLabel)

            var label: String = ""
            var separator = ""
            vias.forEach { viaLocNodeCode ->
                val stationName = if (viaLocNodeCode.toInt() != 1001) {
                    // Looks the code up by its decimal string, then lowercases the name and
                    // uppercases its first letter.
                    val station = TNDataManager.getInstance()
                        .getStationFromLocIdCode(viaLocNodeCode.toString())
                    station?.name?.lowercase()?.capitalize()
                } else {
                    "Milano" // Code 1001 is always shown as "Milano"
                }
                label += separator + stationName
                // Set only after the first name, so the separator appears between entries and
                // never before the first one.
                separator = " - "
            }

            return String.format("Via %s", label)
        }

        /**
         * Its value is the saved-state key the caller reads to get the updated TripData back.
         */
        enum class ResponseData(val value: String) {
            UPDATED_TRIP_DATA("UPDATED_TRIP_DATA_VIA_SELECTION")
        }
    }

    override fun onClick(v: View?) {
        // Only the cancel button id is handled; clicks from any other view are ignored.
        when (v?.id) {
            it.lanrotor.stibm.R.id.btn__cancel -> {
                findNavController().navigateUp()
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.DialogStyle)
        // With no arguments an empty Bundle is passed, and fromBundle then throws
        // IllegalArgumentException because "trip_data" is missing.
        tripData = ViaSelectionDialogArgs.fromBundle(arguments ?: Bundle()).tripData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expand the bottom sheet to its full height when the dialog is shown
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container view is looked up only once the dialog is shown; if the dialog is
        // not a BottomSheetDialog or the view is not a FrameLayout, nothing changes.
        dialog.setOnShowListener {
            CoroutineScope(Dispatchers.Main).launch {
                val design_bottom_sheet =
                    (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)

                (design_bottom_sheet as? FrameLayout)?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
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
        binding = FragmentViaSelectionDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onItemSelected(selectedVia: Via) {
        val currentSolutionAvailableProducts = tripData.getCurrentSolutionAvailableProducts()
        // A product matches only when its vias list equals the chosen one and its productClass
        // equals the current solution's selectedClass; with no current solution that class is
        // null.
        val solutionsFilteredByVia =
            currentSolutionAvailableProducts.filter { passCompact: CatalogueProductResponseBody ->
                passCompact.vias == selectedVia.vias && passCompact.productClass == tripData.getCurrentTripSolution()?.selectedClass
            }
        // Select the first carnet matching the chosen via, if any
        tripData.getCurrentTripSolution()?.selectedCarnet = solutionsFilteredByVia.firstOrNull()

        // Return the updated trip data to the previous destination
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            ResponseData.UPDATED_TRIP_DATA.value,
            tripData
        )

        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnCancel = this.view!!.findViewById<Button>(R.id.btn__cancel)
        btnCancel.setOnClickListener(this)

        binding!!.rvList.layoutManager = LinearLayoutManager(context)
        binding!!.btnCancel.visibility = View.GONE

        // For each available via list, the row gets its own Via plus a Via describing the
        // currently selected carnet, which is rebuilt for every row.
        tripData.getCurrentSolutionAvailableVias().forEach {
            val baseLabelDirectiron = getString(R.string.CarnetPathListDirect)
            val directionViaModel = Via(
                it,
                buildViaLabel(baseLabelDirectiron, it)
            )

            // Throws if there is no current trip solution; a carnet without vias gives an empty
            // list and so the plain direct label.
            val defaultCarnetAutoSelectionVias = tripData.getCurrentTripSolution()!!.selectedCarnet?.vias ?: emptyList()
            val currentPassVias = Via(
                defaultCarnetAutoSelectionVias,
                buildViaLabel(baseLabelDirectiron, defaultCarnetAutoSelectionVias)
            )
            viaItems.add(
                ViaSelectionItem(
                    directionViaModel,
                    currentPassVias,
                    this
                )
            )
        }

        // The list is filled before it is attached to the RecyclerView.
        adapter.addAll(viaItems)
        binding!!.rvList.adapter = adapter
    }
}
