package it.dalrodor.app.ui.buy.ivol.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.services.sellingBlock.SellingBlockService

/**
 * Builds the IVOL view model with the services it needs.
 */
class IvolViewModelFactory(
    private val application: Application,
    private val sellingBlockService: SellingBlockService,
    private val authenticationService: IAuthenticationService,
    private val contentLocalizationService: IContentLocalizationService
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: this always returns an IvolViewModel, whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new instance is made on every call. ViewModelProvider keeps the first one per owner,
        // so later calls for that owner are not made.
        return IvolViewModel(
            application,
            sellingBlockService,
            authenticationService,
            contentLocalizationService
        ) as T
    }
}
