/*
 * Bundles Compose MutableState holders; writing any of them recomposes composables that read it.
 */
package it.lanrotor.orderhistory.views.states

import androidx.compose.runtime.MutableState
import java.util.Date

data class DatePickerUtil (
    val dateFromFilter: MutableState<Date>,
    val dateToFilter: MutableState<Date>,
    val calendarFilterText: MutableState<String>
)
