/*
 * Shows an editable card for each passenger in a scrolling list, with a Proceed button below it.
 * PassengerInfoScreen reads state, trip data and handler references from PassengerInfoViewModel
 * and hands them to the stateless PassengerInfo. Edits, card toggles and empty-field events go
 * back to the view model tagged with the passenger's list index. The button's enabled flag comes
 * from the shared PassengerInfoState, and pressing it updates the trip data before passing it on
 * through onProceed.
 */
package it.dalrodor.app.ui.buy.ivol.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.ivol.models.PassengerInfoState
import it.dalrodor.app.ui.buy.ivol.viewModel.PassengerInfoViewModel
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.passengerCard.PassengerCard
import it.lanrotor.trenordui.components.passengerCard.model.PassengerCardState

/**
 * Holds no state of its own: every change is reported through the callbacks, and the screen
 * redraws only when the caller passes in new state.
 */
@Composable
fun PassengerInfo(
    passengersInfoState: PassengerInfoState,
    tripData: TripData,
    updatePassengerName: (Int, TextFieldValue) -> Unit,
    updatePassengerSurname: (Int, TextFieldValue) -> Unit,
    openClosePassenger: (Int) -> Unit,
    emptyField: (Int) -> Unit,
    errorMessage: AnnotatedString,
    onProceed: (TripData) -> Unit,
    updateTripData: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list all height left after the button box is measured, so the
        // button stays at the bottom and the list scrolls above it.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
        ) {
            // Each card's lambdas capture its index in passengers, so the view model handlers find
            // the passenger by position; reordering or removing items changes which passenger an
            // index refers to.
            itemsIndexed(
                passengersInfoState.passengers,
            ) { index, passenger ->
                PassengerCard(
                    passenger = passenger,
                    onNameUpdate = { newTextFieldValue ->
                        updatePassengerName(index, newTextFieldValue)
                    },
                    onSurnameUpdate = { newTextFieldValue ->
                        updatePassengerSurname(index, newTextFieldValue)
                    },
                    color = getHeaderColor(passenger),
                    errorMessage = errorMessage,
                    onCardClick = { openClosePassenger(index) },
                    onEmptyField = { emptyField(index) },
                )
            }

            // Adds 80dp of empty space after the last card, at the end of the scrolled list.
            item {
                Spacer(modifier = Modifier.padding(bottom = 80.dp))
            }
        }
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
        ) {
            LanrotorMainButton(
                text = stringResource(R.string.Proceed),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                contentDescription = stringResource(R.string.Proceed),
                isEnabled = passengersInfoState.isProceedButtonEnabled.value,
                onClick = {
                    updateTripData()
                    onProceed(tripData)
                },
            )
        }
    }
}

/**
 * Connects the view model to PassengerInfo, passing its methods as function references rather than
 * new lambdas.
 */
@Composable
fun PassengerInfoScreen(
    viewModel: PassengerInfoViewModel,
    onProceed: (TripData) -> Unit,
) {
    val passengerInfoState = viewModel.passengerInfoState
    val tripData = viewModel.tripData
    val updatePassengerName = viewModel::updatePassengerName
    val updatePassengerSurname = viewModel::updatePassengerSurname
    val openClosePassenger = viewModel::openClosePassenger
    // Runs on every recomposition, so the message always reflects the view model's current error
    // state.
    val errorMessage = viewModel.getErrorMessage()
    val emptyField = viewModel::emptyFields
    val updateTripData = viewModel::updateTripData

    PassengerInfo(
        passengersInfoState = passengerInfoState,
        tripData = tripData,
        updatePassengerName = updatePassengerName,
        updatePassengerSurname = updatePassengerSurname,
        openClosePassenger = openClosePassenger,
        emptyField = emptyField,
        errorMessage = errorMessage,
        onProceed = onProceed,
        updateTripData = updateTripData,
    )
}

@Composable
private fun getHeaderColor(state: PassengerCardState): Color {
    // A card with name "  " and an empty surname counts as fully blank and gets primaryVariant; as
    // soon as either field has a non-space character, for example name "Ann", it gets primary.
    return if (state.name.text.isBlank() && state.surname.text.isBlank()) {
        MaterialTheme.colors.primaryVariant
    } else {
        MaterialTheme.colors.primary
    }
}
