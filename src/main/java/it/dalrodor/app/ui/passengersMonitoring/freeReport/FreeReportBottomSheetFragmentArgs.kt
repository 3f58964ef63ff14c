/*
 * Carries an optional train name and destination for the free-report bottom sheet. It converts
 * them to and from a Bundle or a SavedStateHandle under the keys "trainName" and
 * "trainDestination". Both directions use the same keys, so a round trip through either container
 * gives back equal values, and a missing key reads back as null.
 */
package it.dalrodor.app.ui.passengersMonitoring.freeReport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FreeReportBottomSheetFragmentArgs(
    val trainName: String? = null,
    val trainDestination: String? = null,
) : NavArgs {
    /**
     * Both keys are always written, even when the value is null, so fromBundle finds them present.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("trainName", this.trainName)
        result.putString("trainDestination", this.trainDestination)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["trainName"] = this.trainName
        result["trainDestination"] = this.trainDestination
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FreeReportBottomSheetFragmentArgs {
            // Sets the class loader before any read so that values unparcelled from the bundle use
            // this class's loader.
            bundle.classLoader = FreeReportBottomSheetFragmentArgs::class.java.classLoader
            // An absent key and a key stored with null both give null.
            val __trainName : String?
            if (bundle.containsKey("trainName")) {
                __trainName = bundle.getString("trainName")
            } else {
                __trainName = null
            }
            val __trainDestination : String?
            if (bundle.containsKey("trainDestination")) {
                __trainDestination = bundle.getString("trainDestination")
            } else {
                __trainDestination = null
            }
            return FreeReportBottomSheetFragmentArgs(__trainName, __trainDestination)
        }

        /**
         * Mirrors fromBundle, reading the same keys from a SavedStateHandle and using null for any
         * key that is not present.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FreeReportBottomSheetFragmentArgs {
            val __trainName : String?
            if (savedStateHandle.contains("trainName")) {
                __trainName = savedStateHandle["trainName"]
            } else {
                __trainName = null
            }
            val __trainDestination : String?
            if (savedStateHandle.contains("trainDestination")) {
                __trainDestination = savedStateHandle["trainDestination"]
            } else {
                __trainDestination = null
            }
            return FreeReportBottomSheetFragmentArgs(__trainName, __trainDestination)
        }
    }
}
