/*
 * Carries the input form screen state: loading and error flags, an optional minimum birth date,
 * and the list of field entries.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states

import java.util.Date

data class TiloInputFormState(
    val isLoading: Boolean, val hasError: Boolean, val minBirthDate: Date?,
    val formEntries: List<TiloFormFieldState>
)
