/*
 * Contract for asking whether a selling block applies to given product paths.
 */
package it.lanrotor.services.sellingBlock

import androidx.lifecycle.MutableLiveData
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint
import java.io.Serializable

interface ISellingBlockService : Serializable {
    /**
     * Older form: takes raw path strings and returns observable data instead of suspending.
     */
    @Deprecated("")
    fun isBlockActiveOnPathsLegacy(paths: List<String>) : MutableLiveData<Resource<OutOfOrderEndpoint>>

    suspend fun isBlockActiveOnPaths(paths: List<BlockableProducts>) : Resource<OutOfOrderEndpoint>
}
