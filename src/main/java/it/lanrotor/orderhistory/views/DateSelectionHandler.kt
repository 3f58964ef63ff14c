/*
 * Wraps another (Date) -> Unit callback and passes each date straight through to it.
 */
package it.lanrotor.orderhistory.views

import java.util.Date

internal class DateSelectionHandler(
    private val onDateSelected: (Date) -> Unit,
) : (Date) -> Unit {

    override fun invoke(date: Date) {
        onDateSelected(date)
    }
}
