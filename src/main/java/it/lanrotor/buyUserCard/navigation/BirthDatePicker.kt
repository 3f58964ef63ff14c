/*
 * Describes the birth date picker destination through IFeatureNavigation, with a fixed route and
 * no arguments. Both come from private file-level values.
 */
package it.lanrotor.buyUserCard.navigation

import androidx.navigation.NamedNavArgument
import it.lanrotor.navigation.IFeatureNavigation

object BirthDatePicker : IFeatureNavigation {
    override val pageRoute: String
        get() = birthDatePickerRoute

    override val arguments: List<NamedNavArgument>
        get() = birthDatePickerArguments
}

private const val birthDatePickerRoute: String = "birth_date_picker"
private val birthDatePickerArguments: List<NamedNavArgument> = listOf()
