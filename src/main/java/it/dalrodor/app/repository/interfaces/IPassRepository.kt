package it.dalrodor.app.repository.interfaces

import androidx.lifecycle.LiveData
import it.dalrodor.app.model.buy.DisabledProduct
import it.lanrotor.core.models.Resource

@Deprecated("Move to repository")
interface IPassRepository {
    /**
     * The outer null and the Resource status are separate outcomes, so callers must check both.
     */
    suspend fun getDisabledProducts(): LiveData<Resource<List<DisabledProduct>>>?
}
