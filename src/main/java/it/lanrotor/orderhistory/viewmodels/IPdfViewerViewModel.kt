/*
 * Declares what a PDF viewer model must provide: a viewer state, and the document's pages rendered
 * into bitmaps of a given size.
 */
package it.lanrotor.orderhistory.viewmodels

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.orderhistory.views.states.PdfViewerState

abstract class IPdfViewerViewModel(application: Application) : AndroidViewModel(application) {
    abstract var pdfviewerState: PdfViewerState

    abstract fun getPdfAsBitmapList(width: Int, height: Int): List<Bitmap>
}
