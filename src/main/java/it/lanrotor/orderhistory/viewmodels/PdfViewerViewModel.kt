/*
 * Shows a PDF that is already on the device, named by the pdf_name navigation argument. The title
 * and file URI are set once, at construction. State sits in a Compose MutableState, so each
 * assignment through pdfviewerState triggers recomposition. Rendering reads the file through the
 * download service and draws every page at one fixed size. The result is then kept, so later calls
 * return it without opening the file again.
 */
package it.lanrotor.orderhistory.viewmodels

import android.app.Application
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.downloadService.IDownloadService
import it.lanrotor.core.downloadService.models.Downloadable
import it.lanrotor.core.models.Resource
import it.lanrotor.orderhistory.views.states.PdfViewerState
import it.lanrotor.trenordstrings.R
import androidx.lifecycle.SavedStateHandle
import java.io.File
import javax.inject.Inject

@HiltViewModel
class PdfViewerViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val downloadService: IDownloadService,
) : IPdfViewerViewModel(application) {

    /**
     * Construction throws when the saved state has no pdf_name entry, so the screen must be opened
     * with that argument.
     */
    val pdfName: String = savedStateHandle.get<String>("pdf_name") ?: throw Exception("Invalid flow - Invalid pdf name")
    /**
     * Null until the first render finishes. After that it holds the rendered pages for as long as
     * the model lives.
     */
    private var pdfBitmaps: ArrayList<Bitmap>? = null
    private val pdfViewerState: MutableState<PdfViewerState>

    override var pdfviewerState: PdfViewerState
        get() = pdfViewerState.value
        set(value) {
            pdfViewerState.value = value
        }

    init {
        Resource.loading<List<Bitmap>>(listOf())
        // The title is picked by substring match on the file name. The receipt check comes first,
        // so a name containing both values gets the receipt title.
        val pdfTitle: String =
            if (pdfName.contains(Downloadable.RECEIPT.value)) getApplication<Application>().resources.getString(
                R.string.PurchaseHistoryOrderDetailReceipt)
            else if (pdfName.contains(Downloadable.TICKET.value)) getApplication<Application>().resources.getString(
                R.string.PurchaseHistoryOrderDetailTicket)
            else getApplication<Application>().resources.getString(R.string.PurchaseHistoryOrderDetailPdf)
        // Assigned after pdfName is read, because both the title and the URI depend on it.
        pdfViewerState = mutableStateOf(
            PdfViewerState(
                title = pdfTitle,
                fileUri = downloadService.getUriFromFile(
                    downloadService.getExistingPdfAsFile(pdfName)
                )
            )
        )
    }

    @Suppress("NestedBlockDepth")
    override fun getPdfAsBitmapList(width: Int, height: Int): List<Bitmap> {
        // Once the cache is filled, width and height are ignored. A later call with another size
        // gets the bitmaps from the first call.
        if (pdfBitmaps != null) return pdfBitmaps!!

        val bitmaps = ArrayList<Bitmap>()
        val pdfFile: File = downloadService.getExistingPdfAsFile(fileFullName = pdfName)
        val fileDescriptor: ParcelFileDescriptor =
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(fileDescriptor)

        for (i in 0 until pdfRenderer.pageCount) {
            val page = pdfRenderer.openPage(i)

            // Every page gets a bitmap of exactly width by height, so a page with a different
            // aspect ratio is scaled to fill it.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            bitmaps.add(bitmap)

            // Closed before the next page is opened, because PdfRenderer allows only one open page
            // at a time.
            page.close()
        }
        pdfRenderer.close()

        // Cached only once every page has been rendered
        pdfBitmaps = bitmaps
        return bitmaps
    }
}
