/*
 * Builds SolutionsViewModel instances through the ViewModelProvider.Factory contract, passing the
 * application, categories and authentication service it holds.
 */
package it.dalrodor.app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody

@Deprecated(message = "use the new ViewModel")
class SolutionsViewModelFactory(
    private val application: Application,
    private val sellableProductsCategories: List<CatalogueProductCategoryResponseBody>,
    private val authenticationService: IAuthenticationService
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never inspected: each call builds a new SolutionsViewModel and casts it to
        // T without a check.
        return SolutionsViewModel(application, sellableProductsCategories, authenticationService) as T
    }
}
