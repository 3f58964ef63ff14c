/*
 * Bundles a feedback total with its level and train-position distributions, read from JSON by Gson
 * and passed between Android components as Parcelable or Serializable.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class CrowdingFeedbacks (
        @SerializedName("total")
        val total: Int,
        @SerializedName("level_distribution")
        val levelDistribution: LevelDistribution,
        @SerializedName("train_position_distribution")
        val trainPositionDistribution: TrainPositionDistribution
) : Parcelable, Serializable
