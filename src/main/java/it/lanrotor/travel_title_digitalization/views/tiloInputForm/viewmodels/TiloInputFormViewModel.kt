/*
 * Drives a three-field passenger form (name, surname and birthdate) that is held as Compose state.
 * On creation it fetches the digitalization state on the IO dispatcher. Back on Main, it replaces
 * the loading placeholder with editable entries and sets a birthdate limit only in the children
 * case. Each text edit rewrites one entry through onValueChanged, and a picked date is formatted
 * into the read-only birthdate entry. If all mandatory entries pass, onConfirm builds a Passenger
 * from the current texts, sends it to the flow repository on IO and then runs the caller's
 * callback on Main; otherwise it marks the failing entries with an error message.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.repository.services.orderManager.models.Passenger
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states.TiloFormField
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states.TiloFormFieldState
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states.TiloInputFormState
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.OutlinedTextFieldState
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TiloInputFormViewModel @Inject constructor(
    application: Application,
    private val travelTitleDigitalizationFlowRepository: ITravelTitleDigitalizationFlow,
) : ITiloInputFormViewModel(application) {
    /**
     * Marks an unset birthdate. Both checks in onConfirm compare the text against this exact
     * string instead of testing for blank, so the initial value and those checks must keep using
     * the same constant.
     */
    private val birthdatePlaceholder = "- /- / -"

    /**
     * Backed by mutableStateOf, so every reassignment through tiloInputFormState notifies Compose.
     * The form starts as loading with no entries until init finishes.
     */
    private val formState: MutableState<TiloInputFormState> = mutableStateOf(
        TiloInputFormState(
            isLoading = true,
            hasError = false,
            minBirthDate = null,
            formEntries = emptyList()
        )
    )
    /**
     * Updates always replace the whole state object with a copy rather than mutating entries in
     * place, which is how the observed state changes.
     */
    override var tiloInputFormState: TiloInputFormState
        get() = formState.value
        set(value) {
            formState.value = value
        }

    init {
        // The fetch runs on IO, and its result is applied on Main because the Compose state is
        // written there.
        viewModelScope.launch(Dispatchers.IO) {
            val travelTitleDigitalizationState =
                travelTitleDigitalizationFlowRepository.fetchTravelTitleDigitalizationState()

            withContext(Dispatchers.Main) {
                // Runs once per view model instance. Until this assignment, the form keeps
                // isLoading true and an empty entry list.
                tiloInputFormState = initTravelTitleDigitalizationInputFormState(
                    isChildren = travelTitleDigitalizationState.isChildren
                )
            }
        }
    }

    /**
     * Builds the ready form: isLoading is false and the entries come in NAME, SURNAME, BIRTHDATE
     * order. Labels are string resources uppercased with Locale.ROOT. The text field callback and
     * the entry callback both route to onValueChanged for the same field, so either path edits
     * that entry. The birthdate entry starts at the placeholder and is read-only, so its text
     * changes through onBirthdateSelected.
     */
    private fun TiloInputFormViewModel.initTravelTitleDigitalizationInputFormState(
        isChildren: Boolean
    ): TiloInputFormState {
        // Latest allowed birthdate for children: 14 years ago, plus one day
        val dateLimit = Calendar.getInstance().let {
            // Starting from the current instant, subtracting 14 years and then adding one day
            // gives the day after the same calendar day 14 years back. The time of day is kept
            // from now.
            it.add(Calendar.YEAR, -14)
            it.add(Calendar.DAY_OF_YEAR, 1)
            it.time
        }

        return TiloInputFormState(
            isLoading = false,
            hasError = false,
            minBirthDate = if (isChildren) dateLimit else null,
            formEntries = listOf(
                TiloFormFieldState(
                    tiloFormField = TiloFormField.NAME,
                    outlinedTextFieldState =
                    OutlinedTextFieldState(
                        isEnable = true,
                        isLoading = false,
                        _label = getApplication<Application>().getString(R.string.Name)
                            .uppercase(Locale.ROOT),
                        value = TextFieldValue(""),
                        isMandatory = true,
                        readOnly = false,
                        hint = "",
                        onValueChanged = { onValueChanged(TiloFormField.NAME, it) }
                    ),
                    onDismissRequest = {},
                    onValueChanged = {
                        onValueChanged(TiloFormField.NAME, it)
                    },
                    onEntryFocused = {}
                ),
                TiloFormFieldState(
                    tiloFormField = TiloFormField.SURNAME,
                    outlinedTextFieldState =
                    OutlinedTextFieldState(
                        isEnable = true,
                        isLoading = false,
                        _label = getApplication<Application>().getString(R.string.Surname)
                            .uppercase(Locale.ROOT),
                        value = TextFieldValue(""),
                        isMandatory = true,
                        readOnly = false,
                        hint = "",
                        onValueChanged = { onValueChanged(TiloFormField.SURNAME, it) }
                    ),
                    onDismissRequest = {},
                    onValueChanged = {
                        onValueChanged(TiloFormField.SURNAME, it)
                    },
                    onEntryFocused = {}
                ),
                TiloFormFieldState(
                    tiloFormField = TiloFormField.BIRTHDATE,
                    outlinedTextFieldState =
                    OutlinedTextFieldState(
                        isEnable = true,
                        isLoading = false,
                        _label = getApplication<Application>().getString(R.string.Birthdate)
                            .uppercase(Locale.ROOT),
                        value = TextFieldValue(birthdatePlaceholder),
                        isMandatory = true,
                        readOnly = true,
                        hint = "",
                        onValueChanged = { onValueChanged(TiloFormField.BIRTHDATE, it) }
                    ),
                    onDismissRequest = {},
                    onValueChanged = {
                        onValueChanged(TiloFormField.BIRTHDATE, it)
                    },
                    onEntryFocused = {}
                )
            )
        )
    }

    private fun TiloInputFormViewModel.onValueChanged(
        field: TiloFormField,
        value: TextFieldValue
    ) {
        // Replaces only the matching entry's value and clears its error, so a message set by
        // onConfirm disappears as soon as that field is edited. A field with no matching entry
        // leaves the list unchanged.
        tiloInputFormState = tiloInputFormState.copy(
            formEntries = tiloInputFormState.formEntries.map {
                if (it.tiloFormField == field) {
                    it.copy(
                        outlinedTextFieldState = it.outlinedTextFieldState.copy(
                            value = value,
                            error = ""
                        )
                    )
                } else it
            }
        )
    }

    /**
     * Only the value is replaced. Once the text differs from the placeholder, the next onConfirm
     * no longer flags this entry.
     */
    override fun onBirthdateSelected(date: Date) {
        tiloInputFormState = tiloInputFormState.copy(
            formEntries = tiloInputFormState.formEntries.map {
                if (it.tiloFormField == TiloFormField.BIRTHDATE) {
                    it.copy(
                        outlinedTextFieldState = it.outlinedTextFieldState.copy(
                            value = TextFieldValue(with(DateMappers) { date.toItalianFormatDateString() })
                        )
                    )
                } else it
            }
        )
    }

    override fun onConfirm(onFormFilled: () -> Unit) {
        // Only mandatory entries are checked. Birthdate fails while its text still equals the
        // placeholder, and any other field fails when its text is blank or whitespace only.
        // Example: a name of "  " fails the test, so isValid becomes false.
        val isValid = tiloInputFormState.formEntries
            .filter { it.outlinedTextFieldState.isMandatory }
            .none { formEntry ->
                when (formEntry.tiloFormField) {
                    TiloFormField.BIRTHDATE -> {
                        formEntry.outlinedTextFieldState.value.text == birthdatePlaceholder
                    }
                    else -> formEntry.outlinedTextFieldState.value.text.isBlank()
                }
            }

        if (isValid) {
            // getPassenger reads the state when the coroutine runs. The callback is invoked on
            // Main only after updatePassenger returns.
            viewModelScope.launch(Dispatchers.IO) {
                travelTitleDigitalizationFlowRepository.updatePassenger(getPassenger())
                withContext(Dispatchers.Main) {
                    onFormFilled.invoke()
                }
            }
        } else {
            // Repeats the same per-field test to attach the MandatoryField message to each failing
            // entry. Passing entries keep whatever error text they already had.
            tiloInputFormState = tiloInputFormState.copy(
                formEntries = tiloInputFormState.formEntries.map { formEntry ->
                    if (formEntry.outlinedTextFieldState.isMandatory) {
                        val isInvalid = when (formEntry.tiloFormField) {
                            TiloFormField.BIRTHDATE -> {
                                formEntry.outlinedTextFieldState.value.text == birthdatePlaceholder
                            }
                            else -> formEntry.outlinedTextFieldState.value.text.isBlank()
                        }

                        if (isInvalid) {
                            formEntry.copy(
                                outlinedTextFieldState = formEntry.outlinedTextFieldState.copy(
                                    error = getApplication<Application>()
                                        .getString(R.string.MandatoryField)
                                )
                            )
                        } else formEntry
                    } else formEntry
                }
            )
        }
    }

    /**
     * Reads each field's current text exactly as entered, without trimming, and takes the
     * birthdate as the formatted string. first requires each field to be present, which holds for
     * the three entries built in initTravelTitleDigitalizationInputFormState.
     */
    private fun TiloInputFormViewModel.getPassenger(): Passenger {
        val name = tiloInputFormState.formEntries.first {
            it.tiloFormField == TiloFormField.NAME
        }.outlinedTextFieldState.value.text
        val surname = tiloInputFormState.formEntries.first {
            it.tiloFormField == TiloFormField.SURNAME
        }.outlinedTextFieldState.value.text
        val birthDate = tiloInputFormState.formEntries.first {
            it.tiloFormField == TiloFormField.BIRTHDATE
        }.outlinedTextFieldState.value.text
        // The values are passed positionally as birthdate, surname, name, so this order must match
        // the Passenger constructor.
        return Passenger(birthDate, surname, name)
    }
}
