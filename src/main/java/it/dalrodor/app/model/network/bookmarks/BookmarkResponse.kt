/*
 * Response holding three lists, of direttrici, trains and stations, which Gson reads from the keys
 * direttrici_list, train_list and station_list.
 */
package it.dalrodor.app.model.network.bookmarks

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BookmarkResponse (

    @SerializedName("direttrici_list")
    var direttriciList: ArrayList<Direttrice>,              // Lista delle direttrici

    @SerializedName("train_list")
    var trainList: ArrayList<Train>,                        // Lista dei treni

    @SerializedName("station_list")
    var stationList: ArrayList<Station>                     // Lista delle stazioni

):Serializable
