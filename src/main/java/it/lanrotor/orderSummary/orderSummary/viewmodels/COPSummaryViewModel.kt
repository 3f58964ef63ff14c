/*
 * Shows a summary of a stored travel-document digitization and lets the user confirm it. On
 * creation the ViewModel reads the stored state from ICOPSummaryStateRepository on the IO
 * dispatcher, builds the display entries, and swaps them into the Compose-observed
 * orderSummaryState on the main thread, replacing the loading placeholders. onConfirm reads the
 * same repository state again and passes its fields to a caller-supplied suspend function. The
 * Resource status that function returns decides whether the thank-you or the error page callback
 * runs. The repository is the only data source shared between the load and the confirm paths.
 */
package it.lanrotor.orderSummary.orderSummary.viewmodels

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.orderSummary.orderSummary.screens.models.OrderSummaryState
import it.lanrotor.orderSummary.repository.datastore.ICOPSummaryStateRepository
import it.lanrotor.orderSummary.screens.models.InfoboxState
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.circularIcon.state.CircularClassColor
import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.components.summaryCard.models.ProductsSummaryListState
import it.lanrotor.trenordui.components.textEntry.models.TextEntry2State
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the application, the feature toggling service and the state repository. The
 * application is passed up to IOrderSummaryViewModel, so the coroutines below can resolve strings
 * through getApplication.
 */
@HiltViewModel
class COPSummaryViewModel @Inject constructor(
    application: Application,
    var featureTogglingService: IFeatureTogglingService,
    private val icopSummaryStateRepository: ICOPSummaryStateRepository,
) : IOrderSummaryViewModel(application) {
    // Placeholder entries shown until the stored COP state has been loaded
    override var orderSummaryState by mutableStateOf(
        OrderSummaryState(
            pageTitle = application.getString(R.string.DigitizeTravelDocument),
            null,
            null,
            confirmButtonText = application.getString(R.string.ConfirmButton),
            productsSummaryListState = ProductsSummaryListState(
                CircularIconState(
                    color = CircularClassColor.DARK_GREY,
                    drawableId = it.lanrotor.trenorddrawables.R.drawable.ic_icons_24_flag
                ),
                textEntries = listOf(
                    TextEntry2State(
                        isLoading = true,
                        label = application.getString(R.string.SummaryDepartureArrivalStationsTitle).uppercase(),
                        line1 = " ------ ------------",
                        " ------ ------------"
                    ),
                    TextEntry2State(
                        isLoading = true,
                        label = application.getString(R.string.SummaryStartValidityTitle).uppercase(),
                        line1 = " ------ ------------"
                    ),
                    TextEntry2State(
                        isLoading = true,
                        label = application.getString(R.string.SummaryEndValidityTitle).uppercase(),
                        line1 = " ------ ------------"
                    ),
                    TextEntry2State(
                        isLoading = true,
                        label = application.getString(R.string.CopSerialNumberTitle).uppercase(),
                        line1 = " ------ ------------"
                    )
                ),
                separatorsPositions = listOf(0, 2)
            ),
        )
    )

    /**
     * Nothing in this class assigns it, so it must be set before any read; reading a lateinit
     * property before that throws UninitializedPropertyAccessException.
     */
    override lateinit var infoboxState: InfoboxState

    /**
     * The body is empty, so the navigateTo callback is never stored or invoked for this summary.
     */
    override fun setOnClickInfoButton(navigateTo: () -> Unit) {

    }

    init {
        // The repository read runs on IO. The coroutine belongs to viewModelScope, so it is
        // cancelled if the ViewModel is cleared before loading ends.
        viewModelScope.launch(Dispatchers.IO) {
            // This reads the stored digitization state; onConfirm reads it again rather than
            // reusing this value.
            val partialUIState = icopSummaryStateRepository.fetchTravelTitleDigitalizationState()
            // Each validity string is parsed once here, and the result feeds both the hour part
            // and the date part of its entry below.
            val startValidityData = with(DateMappers) { partialUIState.contractStartValidity.parseDate() }
            val endValidityData = with(DateMappers) { partialUIState.contractEndValidity.parseDate() }
            // This is a var because it grows when the passenger rows are added.
            var separatorsPositions = listOf(0, 2)
            // These are the same four labels as the placeholder entries, now with isLoading false
            // and the stored values. The list is mutable so passenger rows can be appended.
            val textEntries = mutableListOf(
                TextEntry2State(
                    isLoading = false,
                    label = getApplication<Application>().getString(R.string.SummaryDepartureArrivalStationsTitle)
                        .uppercase(Locale.ROOT),
                    line1 = partialUIState.departureStationName,
                    partialUIState.arrivalStationName
                ),
                TextEntry2State(
                    isLoading = false,
                    label = getApplication<Application>().getString(R.string.SummaryStartValidityTitle)
                        .uppercase(Locale.ROOT),
                    line1 = getApplication<Application>().getString(
                        R.string.OrderSummaryDate,
                        with(DateMappers) { startValidityData.toItalianFormatHourString() },
                        with(DateMappers) { startValidityData.toItalianFormatDateString() }
                    )
                ),
                TextEntry2State(
                    isLoading = false,
                    label = getApplication<Application>().getString(R.string.SummaryEndValidityTitle)
                        .uppercase(Locale.ROOT),
                    line1 = getApplication<Application>().getString(
                        R.string.OrderSummaryDate,
                        with(DateMappers) { endValidityData.toItalianFormatHourString() },
                        with(DateMappers) { endValidityData.toItalianFormatDateString() }
                    )
                ),
                TextEntry2State(
                    isLoading = false,
                    label = getApplication<Application>().getString(R.string.CopSerialNumberTitle)
                        .uppercase(Locale.ROOT),
                    line1 = partialUIState.serialNumber
                )
            )
            // Passenger rows are added only when a birth date is stored; a stored name or surname
            // alone does not add them.
            if (partialUIState.tiloUserBirthDate.isNotBlank()) {
                textEntries += listOf(
                    TextEntry2State(
                        isLoading = false,
                        label = getApplication<Application>().getString(R.string.CopPassenger)
                            .uppercase(Locale.ROOT),
                        line1 = "${partialUIState.tiloUserName} ${partialUIState.tiloUserSurname}"
                    ),
                    TextEntry2State(
                        isLoading = false,
                        label = getApplication<Application>().getString(R.string.Birthdate)
                            .uppercase(Locale.ROOT),
                        line1 = partialUIState.tiloUserBirthDate
                    ),
                )
                // With the two passenger rows the list holds six entries instead of four, and the
                // separator positions grow from 0, 2 to 0, 2, 3.
                separatorsPositions = listOf(0, 2, 3)
            }
            // Switching back to Main means the Compose state is written on the main thread, where
            // the UI reads it.
            withContext(Dispatchers.Main) {
                // copy keeps the page title, button text and icon from the placeholder state and
                // replaces only the text entries and separator positions.
                orderSummaryState = orderSummaryState.copy(
                    productsSummaryListState = orderSummaryState.productsSummaryListState.copy(
                        textEntries = textEntries,
                        separatorsPositions = separatorsPositions
                    ),
                )
            }

        }
    }

    /**
     * The caller supplies the submission step as a suspend lambda. This method only gathers its
     * arguments from the repository and chooses which page callback to run.
     */
    override fun onConfirm(
        onConfirm: suspend (
            traceyNumber: String,
            contractCode: String,
            travelTitlePeriod: String,
            startStationCode: String,
            endStationCode: String,
            tiloUserName: String,
            tiloUserSurname: String,
            tiloUserBirthDate: String,
        ) -> Resource<*>,
        showErrorPage: () -> Unit,
        showThankYouPage: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val partialUIState = icopSummaryStateRepository.fetchTravelTitleDigitalizationState()
            // Arguments are positional: serialNumber goes to traceyNumber, contractId to
            // contractCode, and contractStartValidity to travelTitlePeriod. The station MIR codes,
            // not the display names, go to the station code parameters.
            val response = onConfirm(
                partialUIState.serialNumber,
                partialUIState.contractId,
                partialUIState.contractStartValidity,
                partialUIState.departureStationMirCode,
                partialUIState.arrivalStationMirCode,
                partialUIState.tiloUserName,
                partialUIState.tiloUserSurname,
                partialUIState.tiloUserBirthDate
            )
            // The page callbacks run on Main because they are expected to trigger navigation.
            withContext(Dispatchers.Main) {
                // Only Status.SUCCESS leads to the thank-you page; every other status shows the
                // error page.
                if (response.status == Status.SUCCESS)
                    showThankYouPage()
                else
                    showErrorPage()
            }
        }
    }
}
