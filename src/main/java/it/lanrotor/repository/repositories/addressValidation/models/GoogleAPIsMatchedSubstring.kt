/*
 * Holds one matched span of text as an offset plus a length, mapped from JSON by Gson and able to
 * pass through Android Bundles as Parcelable or Serializable.
 */
package it.lanrotor.repository.repositories.addressValidation.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAPIsMatchedSubstring(
    @SerializedName("length") val length: Int,
    @SerializedName("offset") val offset: Int
): Serializable, Parcelable
