/*
 * Holds the title and URI of a PDF file to show.
 */
package it.lanrotor.orderhistory.views.states

import android.net.Uri

data class PdfViewerState(val title: String, val fileUri: Uri)
