/*
 * Requires support selector view models to expose two card states, one for the device card and one
 * for the physical card.
 */
package it.lanrotor.supportSelector.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.supportSelector.screens.models.SupportCardState

abstract class ISupportSelectorViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Declared var, so implementations must let this state be reassigned.
     */
    abstract var deviceCardState: SupportCardState
    abstract val physicalCardState: SupportCardState
}
