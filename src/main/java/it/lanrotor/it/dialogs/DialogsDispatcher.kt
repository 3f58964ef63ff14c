/*
 * Works as a routing step: it reads DialogsDispatcherArgs from its arguments, picks one of six
 * navigation directions by dialog type and navigates there straight from onCreate. It then closes
 * itself with navigateUp the next time it resumes, which is when the user comes back from the
 * opened dialog.
 */
package it.lanrotor.it.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.tariffmanager.trip.TripData

class DialogsDispatcher : DialogFragment() {
    private lateinit var dialogType: DialogType
    private var tripData: TripData? = null
    private var selectedPeriod: CatalogueProductDurationResponseBody? = null
    private var isStibm: Boolean = false
    /**
     * False until the first onResume; once it is true, any later resume is taken as a return from
     * the target dialog.
     */
    private var mustBeClosed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = DialogsDispatcherArgs.fromBundle(requireArguments())
        dialogType = args.dialogType
        isStibm = args.isStibm
        // Defaults to MONTHLY, so the non-null assertion in the PASS_DURATION branch holds even
        // when the caller omitted selected_period.
        selectedPeriod =
            args.selectedPeriod ?: CatalogueProductDurationResponseBody.MONTHLY
        tripData = args.tripData

        // Every branch except PASS_DURATION asserts that tripData is non-null, so callers must
        // pass trip_data for those types or onCreate throws.
        val directions: NavDirections = when (dialogType) {
            DialogType.FARE_SELECTION ->
                DialogsDispatcherDirections.showSolutionFares(
                    tripData = tripData!!
                )
            DialogType.PASS_DURATION ->
                DialogsDispatcherDirections.showAvailablePassDuration(
                    isStibm = isStibm,
                    selectedPeriod = selectedPeriod!!
                )
            DialogType.PRODUCT_TYPE ->
                DialogsDispatcherDirections.showAvailableProducts(
                    tripData = tripData!!
                )
            DialogType.TILO_TARIFF_CATEGORY ->
                DialogsDispatcherDirections.showAvailableTiloTariffsCategories(
                    tripData = tripData!!
                )
            DialogType.PRODUCT_DURATION ->
                DialogsDispatcherDirections.showAvailableProductsDuration(
                    tripData = tripData!!
                )
            DialogType.CLASS_SELECTION ->
                DialogsDispatcherDirections.showAvailableClasses(
                    tripData = tripData!!
                )
        }

        // Any exception from navigate is caught and ignored, and the dispatcher stays where it is.
        try {
            findNavController().navigate(directions)
        } catch (e: Exception) {
            //NOP
        }
    }


    override fun onResume() {
        super.onResume()
        // The first resume follows the navigate call in onCreate and only sets the flag; a later
        // resume means the target was left, so the dispatcher pops itself.
        if (mustBeClosed) {
            findNavController().navigateUp()
        } else {
            mustBeClosed = true
        }
    }
}
