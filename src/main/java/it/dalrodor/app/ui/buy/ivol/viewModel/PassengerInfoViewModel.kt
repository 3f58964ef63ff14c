/*
 * Backs a passenger-details form in which each selected tariff gets one card holding a name and a
 * surname. Each name or surname edit replaces that card in the snapshot list and records a
 * normalized full name in passengersMap. It then flags every card that shares a normalized name as
 * an error, and recomputes whether the proceed button is enabled. updateTripData copies the card
 * names, in card order, into the first selected tariff of wayTripSolution.
 */
package it.dalrodor.app.ui.buy.ivol.viewModel

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.AndroidViewModel
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.ivol.models.PassengerInfoState
import it.lanrotor.tariffmanager.tariff.models.PassengerNominative
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.trenordui.components.passengerCard.model.PassengerCardState

class PassengerInfoViewModel(
    application: Application,
    val tripData: TripData,
) : AndroidViewModel(application) {

    /**
     * Cards start empty and the proceed flag starts false; init fills the list, and only edits can
     * set the flag.
     */
    val passengerInfoState = PassengerInfoState(mutableStateListOf(), mutableStateOf(false))

    /**
     * Keyed by card index, this holds a normalized full name only for cards whose name or surname
     * has been edited, so untouched cards are not compared as duplicates.
     */
    val passengersMap = mutableMapOf<Int, String>()

    init {
        // One card is made per selected tariff, and only the first starts expanded. While card i
        // is being built the list holds only i cards, so getPassengerHeader returns the numbered
        // default header.
        for (i in 0 until tripData.wayTripSolution!!.getTotalNumberOfSelectedTariffs()) {
            passengerInfoState.passengers.add(
                PassengerCardState(
                    name = TextFieldValue(""),
                    surname = TextFieldValue(""),
                    expanded = i == 0,
                    isError = false,
                    isEmptyButtonEnable = false,
                    headerTitle = getPassengerHeader(i, "", ""),
                    headerSubtitle = tripData.getWaySolutionSelectedProducts(false)!!
                        .first().catalogueProductResponseBody.localizedDescription!!,
                )
            )
        }
    }

    /**
     * Enables proceed only when every card has a non-blank name and surname and no card is
     * flagged; with an empty list both flags stay true, so the button is enabled.
     */
    private fun updateProceedButtonEnabled() {
        var allFieldsFilled = true
        var noErrors = true

        passengerInfoState.passengers.forEach { passenger ->
            val name = passenger.name.text
            val surname = passenger.surname.text
            allFieldsFilled = allFieldsFilled && name.isNotBlank() && surname.isNotBlank()
            noErrors = noErrors && !passenger.isError
        }

        passengerInfoState.isProceedButtonEnabled.value = allFieldsFilled && noErrors
    }

    /**
     * Groups card indexes by normalized name and returns every index whose group has more than one
     * member, e.g. {0: "ab", 1: "cd", 2: "ab"} gives [0, 2]; with one card or fewer it returns
     * nothing.
     */
    private fun findDuplicatePassengerIndexes(): List<Int> {
        if (passengerInfoState.passengers.size <= 1) return emptyList()

        val nameTracking = mutableMapOf<String, MutableList<Int>>()

        passengersMap.forEach { (index, value) ->
            nameTracking.getOrPut(value) { mutableListOf() }.add(index)
        }

        val indexesList = mutableStateListOf<Int>()

        nameTracking.values.forEach { currentList ->
            if (currentList.size > 1) {
                indexesList.addAll(currentList)
            }
        }

        return indexesList
    }

    /**
     * Uses the typed names when either is non-blank, otherwise the PassengerInfoHeader resource
     * formatted with the 1-based position (index 0 gives "1"); an index beyond the current list
     * also gets the numbered header.
     */
    private fun getPassengerHeader(
        index: Int,
        name: String,
        surname: String,
    ): String {
        val context = getApplication<Application>()

        return passengerInfoState.passengers.takeIf { it.size > index }?.let {
            when {
                name.isBlank() && surname.isBlank() -> {
                    context.resources.getString(R.string.PassengerInfoHeader, (index + 1).toString())
                }

                else -> "$name $surname"
            }
        } ?: context.resources.getString(
            R.string.PassengerInfoHeader,
            (index + 1).toString()
        )
    }

    /**
     * Sets isError on each listed index and clears it on every other card, so the flags match the
     * latest duplicate check.
     */
    private fun updateErrorStates(
        indexes: List<Int>,
    ) {
        val noMatchesList = mutableStateListOf<Int>()

        for (i in passengerInfoState.passengers.indices) {
            if (!indexes.contains(i)) {
                noMatchesList.add(i)
            }
        }

        // Each flag change replaces the element with a copy, so the snapshot list notifies its
        // observers.
        indexes.forEach { errorIndex ->
            passengerInfoState.passengers[errorIndex] =
                passengerInfoState.passengers[errorIndex].copy(isError = true)
        }

        noMatchesList.forEach { noErrorIndex ->
            passengerInfoState.passengers[noErrorIndex] =
                passengerInfoState.passengers[noErrorIndex].copy(isError = false)
        }
    }

    // Stores the normalized full name (no spaces, lowercase) used to detect duplicates
    private fun updatePassengersMap(index: Int) {
        // Spaces are removed and the text is lowercased, so "A b" and "a  B" both become "ab".
        val passenger = passengerInfoState.passengers[index]
        val fullName = "${passenger.name.text} ${passenger.surname.text}"
            .replace(" ", "")
            .lowercase()
        passengersMap[index] = fullName
    }

    /**
     * Writes a bold title followed by ": " and then the message body; because it reads string
     * resources it must be called from composition.
     */
    @Composable
    fun getErrorMessage(): AnnotatedString {
        return buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.DuplicateNameErrorPassengerInfoTitle) + ": ")
            }
            append(stringResource(R.string.DuplicateNameErrorPassengerInfoMessage))
        }
    }

    fun openClosePassenger(index: Int) {
        val currentExpanded = passengerInfoState.passengers[index].expanded
        passengerInfoState.passengers[index] = passengerInfoState.passengers[index].copy(
            expanded = !currentExpanded
        )
    }

    /**
     * The card is replaced first because the next three calls read it: the map takes the new name,
     * the duplicate check uses the map, and the button state reads the isError flags just set.
     */
    fun updatePassengerName(index: Int, newName: TextFieldValue) {
        passengerInfoState.passengers[index] = passengerInfoState.passengers[index].copy(
            name = newName,
            isEmptyButtonEnable = newName.text.isNotBlank() || passengerInfoState.passengers[index].surname.text.isNotBlank(),
            headerTitle = getPassengerHeader(
                index = index,
                name = newName.text,
                surname = passengerInfoState.passengers[index].surname.text
            )
        )
        updatePassengersMap(index)
        updateErrorStates(findDuplicatePassengerIndexes())
        updateProceedButtonEnabled()
    }

    /**
     * Works like updatePassengerName but for the surname; the clear button stays enabled while
     * either field is non-blank.
     */
    fun updatePassengerSurname(index: Int, newSurname: TextFieldValue) {
        passengerInfoState.passengers[index] = passengerInfoState.passengers[index].copy(
            surname = newSurname,
            isEmptyButtonEnable = passengerInfoState.passengers[index].name.text.isNotBlank() || newSurname.text.isNotBlank(),
            headerTitle = getPassengerHeader(
                index = index,
                name = passengerInfoState.passengers[index].name.text,
                surname = newSurname.text,
            )
        )
        updatePassengersMap(index)
        updateErrorStates(findDuplicatePassengerIndexes())
        updateProceedButtonEnabled()
    }

    /**
     * Resets one card to blank fields with no error; since that card is now blank, the proceed
     * button becomes disabled.
     */
    fun emptyFields(index: Int) {
        passengerInfoState.passengers[index] = passengerInfoState.passengers[index].copy(
            name = TextFieldValue(""),
            surname = TextFieldValue(""),
            isError = false,
            isEmptyButtonEnable = false,
            headerTitle = getPassengerHeader(
                index = index,
                name = "",
                surname = ""
            )
        )
        updateProceedButtonEnabled()
    }

    /**
     * Rebuilds the first selected tariff's nominatives from the cards, one entry per card in card
     * order; if passengersNominatives is null, nothing is cleared before the entries are added.
     */
    fun updateTripData() {
        tripData.wayTripSolution!!.selectedTariffs.first().passengersNominatives?.clear()
        passengerInfoState.passengers.forEach {
            tripData.wayTripSolution!!.selectedTariffs.first().addPassenger(
                PassengerNominative(
                    name = it.name.text,
                    surname = it.surname.text
                )
            )
        }
    }
}
