/*
 * A (Date) -> Unit function object that hands each received date to
 * router.saveDateToPreviousBackStack.
 */
package it.lanrotor.travel_title_digitalization.navigations

import java.util.Date

internal class DatePickerDateSaver(private val router: TravelTitleDigitalizationRouter) :
    (Date) -> Unit {
    override fun invoke(date: Date) {
        router.saveDateToPreviousBackStack(date)
    }
}
