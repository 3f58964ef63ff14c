/*
 * Declares a suspend lookup of disabled products, delivered as LiveData wrapping a Resource list.
 */
package it.dalrodor.app.repository.interfaces

import androidx.lifecycle.LiveData
import it.dalrodor.app.model.buy.DisabledProduct
import it.lanrotor.core.models.Resource

@Deprecated("Move to repository")
interface IPassRepository {
    suspend fun getDisabledProducts(): LiveData<Resource<List<DisabledProduct>>>
}
