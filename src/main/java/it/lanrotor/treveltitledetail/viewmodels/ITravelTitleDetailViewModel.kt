/*
 * Sets the contract for the detail screen's view model: an AndroidViewModel whose implementations
 * keep the mutable screen and switch state, expose three services and provide the operations the
 * screen calls.
 */
package it.lanrotor.treveltitledetail.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.trenordui.components.switchButton.models.SwitchState
import it.lanrotor.treveltitledetail.layouts.states.TravelTitleDetailState

abstract class ITravelTitleDetailViewModel(application: Application) : AndroidViewModel(application) {
    abstract var travelTitleDetailState: TravelTitleDetailState
    abstract var switchState: SwitchState

    abstract val aepService: IDematerializedSubscriptionService
    abstract val catalogueService: ICatalogueService
    abstract val contentLocalizationService: IContentLocalizationService

    abstract fun changeSwitchState()

    /**
     * Returns a function instead of acting directly, so the result can be handed on as a callback.
     */
    abstract fun onSwitchState(): () -> Unit

    abstract fun updatePass()

    abstract fun isNfc(): Boolean

}
