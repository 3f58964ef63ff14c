/*
 * Time span from begin to end, held as two Long values and mapped by Gson.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Validity(
    @SerializedName("begin")
    var begin: Long,

    @SerializedName("end")
    var end: Long
) : Serializable
