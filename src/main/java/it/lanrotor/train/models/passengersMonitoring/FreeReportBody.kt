/*
 * Carries a free-text report as JSON, with snake_case keys such as device_token and train_name
 * mapped to camelCase properties.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * All six fields are nullable with null defaults. Report and deviceToken are fixed at
 * construction, while the other four are var and can be set afterwards.
 */
@Keep
@Parcelize
data class FreeReportBody(
    @SerializedName("report")
    val report: String? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("train_name")
    var trainName: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("photo")
    var photo: String? = null,
    @SerializedName("category")
    var category: String? = null
) : Serializable, Parcelable
