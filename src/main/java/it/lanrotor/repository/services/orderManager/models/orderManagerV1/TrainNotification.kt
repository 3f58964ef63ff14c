/*
 * Gson-mapped notification that carries only a transport code, which may be null.
 */
package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import it.lanrotor.train.models.TNTrainCompact
import java.io.Serializable

@Deprecated("Old order manager version")
data class TrainNotification(
    @SerializedName("transport_code")
    val transportCode: String? = null
) : Serializable {
    /**
     * A null TNTrainCompact gives a notification whose transportCode is null.
     */
    constructor(tnTrainCompact: TNTrainCompact?) : this(tnTrainCompact?.transportCode)
}
