/*
 * Asks the filters fragment to refresh its confirm button whenever a checkable button using this
 * listener changes state.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.widget.CompoundButton

class FiltersCheckedChangeListener(
    private val filtersFragment: OrdersHistoryFiltersBottomSheetFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        filtersFragment.updateConfirmButton()
    }
}
