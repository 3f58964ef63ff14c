/*
 * Builds StibmViewModel instances for a ViewModelProvider. The constructor keeps the services, the
 * application and an optional user id, and create passes them on.
 */
package it.lanrotor.stibm.viewModels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.repository.IRepositoryManager
import it.lanrotor.services.sellingBlock.SellingBlockService

class StibmViewModelFactory(
    private val authenticationService: IAuthenticationService,
    private val application: Application,
    private val repositoryManager : IRepositoryManager,
    val userId : String?,
    var sellingBlockService: SellingBlockService,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a StibmViewModel. Because the cast to T is unchecked,
     * asking for another class fails only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        StibmViewModel(
            application,
            authenticationService,
            userId,
            repositoryManager,
            sellingBlockService,
            ) as T
}
