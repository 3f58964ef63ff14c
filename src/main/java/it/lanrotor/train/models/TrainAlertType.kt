/*
 * Lists the alert kinds with the strings that TrainAlert compares against its type field; the
 * match is exact String equality, so a different case or an unknown string fits no check.
 */
package it.lanrotor.train.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Keep
@Parcelize
enum class TrainAlertType(val value: String) : Serializable, Parcelable {
    SUPPRESSED(value = "suppressed"),
    GUARANTEED(value = "guaranteed"),
    REPLACED_BY_BUS(value = "replaced_by_bus"),
    COMMUNICATION(value = "communication"),
    NEWS(value = "news"),
    WARNING(value = "warning"),
    CUSTOM_LOW_SEVERITY(value = "custom_low_severity"),
    CUSTOM_MODERATE_SEVERITY(value = "custom_moderate_severity"),
    CUSTOM_HIGH_SEVERITY(value = "custom_high_severity")
}
