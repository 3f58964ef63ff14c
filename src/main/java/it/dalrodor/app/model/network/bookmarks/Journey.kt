/*
 * Wraps the optional train object found under the JSON key "train".
 */
package it.dalrodor.app.model.network.bookmarks

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Journey(
    @field:SerializedName("train") val train: InnerTrain?
) : Serializable
