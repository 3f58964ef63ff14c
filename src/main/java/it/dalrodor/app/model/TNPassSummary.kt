/*
 * Bundles six display strings about a pass; @Parcelize generates the Parcelable code, so the
 * object can travel between Android components.
 */
package it.dalrodor.app.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class TNPassSummary(val type: String,
                    val station_from: String,
                    val station_to: String,
                    val zone_from: String,
                    val zone_to: String,
                    val duration: String): Parcelable
