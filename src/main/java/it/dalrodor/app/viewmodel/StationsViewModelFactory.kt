/*
 * Builds StationsViewModel instances that carry the Application.
 */
package it.dalrodor.app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StationsViewModelFactory (
    private val application: Application
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the cast only holds when StationsViewModel is requested.
        return StationsViewModel(application) as T
    }
}
