/*
 * Pass price per travel class, read from the first_class and second_class keys; either value may
 * be null.
 */
package it.dalrodor.app.model.network.product.pass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Price(
    @SerializedName("first_class")
    val firstClass: Double?,
    @SerializedName("second_class")
    val secondClass: Double?
) : Serializable
