/*
 * Holds the three required string arguments of the PDF render destination and converts them to and
 * from a Bundle or a SavedStateHandle under the keys pdfDownloadUrl, orderId and title. Both
 * factories read the keys in that order and throw IllegalArgumentException as soon as one is
 * absent or maps to null, so an incomplete source never yields an instance. toBundle and
 * toSavedStateHandle write the same keys back, so each output can be read again by the matching
 * factory.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Being a data class, equality, hashCode and copy compare all three strings.
 */
@StabilityInferred(parameters = 0)
data class PdfRenderFragmentArgs(
    val pdfDownloadUrl: String,
    val orderId: String,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfRenderFragmentArgs {
            // Points the bundle's unparcelling at this class's loader before any value is read.
            bundle.classLoader = PdfRenderFragmentArgs::class.java.classLoader
            val __pdfDownloadUrl : String?
            if (bundle.containsKey("pdfDownloadUrl")) {
                __pdfDownloadUrl = bundle.getString("pdfDownloadUrl")
                // containsKey alone is not enough, because a key stored with an explicit null
                // passes it, so the value is checked on its own.
                if (__pdfDownloadUrl == null) {
                    throw IllegalArgumentException("Argument \"pdfDownloadUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pdfDownloadUrl\" is missing and does not have an android:defaultValue")
            }
            // orderId and title get the same present-and-non-null checks, so a source missing both
            // pdfDownloadUrl and title reports only pdfDownloadUrl.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three values are non-null, so the nullable locals smart-cast
            // to String here.
            return PdfRenderFragmentArgs(__pdfDownloadUrl, __orderId, __title)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, with no class loader step; its null-value
         * messages lack the trailing period of the Bundle version.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdfRenderFragmentArgs {
            val __pdfDownloadUrl : String?
            if (savedStateHandle.contains("pdfDownloadUrl")) {
                // The type argument of the indexed get is inferred from the String? local.
                __pdfDownloadUrl = savedStateHandle["pdfDownloadUrl"]
                if (__pdfDownloadUrl == null) {
                    throw IllegalArgumentException("Argument \"pdfDownloadUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pdfDownloadUrl\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return PdfRenderFragmentArgs(__pdfDownloadUrl, __orderId, __title)
        }
    }
    /**
     * Writes all three values under the keys fromBundle reads, so fromBundle(args.toBundle())
     * rebuilds args equal to the original.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pdfDownloadUrl", this.pdfDownloadUrl)
        result.putString("orderId", this.orderId)
        result.putString("title", this.title)
        return result
    }

    /**
     * Builds a new SavedStateHandle with the same three keys, matching fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pdfDownloadUrl"] = this.pdfDownloadUrl
        result["orderId"] = this.orderId
        result["title"] = this.title
        return result
    }
}
