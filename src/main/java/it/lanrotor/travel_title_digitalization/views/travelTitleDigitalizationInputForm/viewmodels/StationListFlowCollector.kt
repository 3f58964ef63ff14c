/*
 * Applies each station selection emitted by the station-list flow to the input form's view model,
 * on the main thread. Every emission can update the stored departure and arrival stations and the
 * on-screen labels and icon colours. It then asks the view model to recompute whether the form can
 * be confirmed. The view model's updateView starts this collection.
 */
package it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels

import android.app.Application
import it.lanrotor.stations_list.StationsListFlowState
import it.lanrotor.stations_service_repository.services.models.StationCompat
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.circularIcon.state.CircularClassColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StationListFlowCollector(val viewModel: TravelTitleDigitalizationInputFormViewModel) : FlowCollector<StationsListFlowState> {
    override suspend fun emit(value: StationsListFlowState) {
        withContext(Dispatchers.Main) {
            // A blank name leaves the previously stored station in place. This matters because
            // updateFormValidity checks whether the lateinit station fields have been initialised.
            if (value.departureStationName.isNotBlank()) {
                viewModel.departureStation =
                    StationCompat(
                        name = value.departureStationName,
                        mirCode = value.departureStationMirCode,
                        sbmeCode = value.departureStationSbme,
                    )
            }
            if (value.arrivalStationName.isNotBlank()) {
                viewModel.arrivalStation =
                    StationCompat(
                        name = value.arrivalStationName,
                        mirCode = value.arrivalStationMirCode,
                        sbmeCode = value.arrivalStationSbme,
                    )
            }
            // Labels fall back to localised placeholders when no station is chosen. For example,
            // an empty departure name shows the DepartureStation string with a WHITE icon, while
            // any non-blank name is shown as-is with a GREEN icon.
            viewModel.travelTitleDigitalizationInputFormState =
                viewModel.travelTitleDigitalizationInputFormState.copy(
                    departureStation =
                        value.departureStationName.ifBlank {
                            viewModel.getApplication<Application>().getString(R.string.DepartureStation)
                        },
                    departureStationIconState =
                        viewModel.travelTitleDigitalizationInputFormState.departureStationIconState.copy(
                            color = if (value.departureStationName.isNotBlank()) CircularClassColor.GREEN else CircularClassColor.WHITE,
                        ),
                    destinationStation =
                        value.arrivalStationName.ifBlank {
                            viewModel.getApplication<Application>().getString(R.string.ArrivalStation)
                        },
                    destinationStationIconState =
                        viewModel.travelTitleDigitalizationInputFormState.destinationStationIconState.copy(
                            color = if (value.arrivalStationName.isNotBlank()) CircularClassColor.GREEN else CircularClassColor.WHITE,
                        ),
                )
            // This must run after the stations are assigned, because validity depends on both
            // station fields being initialised.
            viewModel.updateFormValidity()
        }
    }
}
