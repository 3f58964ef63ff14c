package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SolutionData class.
 *
 * @property trains List of the trains of the solution.
 * @property trainsMxpArReturn List of the return trains of the solution.
 * @property distance Distance of the solution.
 */
@Deprecated("Old order manager version")
data class SolutionData(
    @SerializedName("trains")
    val trains: List<Train>?,
    @SerializedName("trains_mxp_ar_return")
    val trainsMxpArReturn: List<Train>?,
    @SerializedName("distance")
    val distance: Int?
) : Serializable
