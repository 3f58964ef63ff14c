/*
 * Gson response holding an optional list of user carnets under carnet_list.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CarnetDetachResponse(@SerializedName("carnet_list") var carnetList: ArrayList<CarnetList.UserCarnet>? = null)
