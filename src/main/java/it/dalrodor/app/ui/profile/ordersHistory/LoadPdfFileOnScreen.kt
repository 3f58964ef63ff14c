package it.dalrodor.app.ui.profile.ordersHistory

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import java.io.File

/**
 * Shows a PDF in the image view: every page is rendered at the view's width (the screen's when the
 * view is not laid out yet) and the pages are stacked top to bottom in one bitmap. [pdfFile] is the
 * document to show; when null, the file [fileName] in [directory] is shown.
 */
fun loadPdfFileOnScreen(
    pdfFile: File?,
    directory: String,
    fileName: String,
    imageView: ImageView,
    activity: Activity,
) {
    val file = pdfFile ?: File(directory, fileName)
    // A view that is not laid out yet reports width 0, so the display width is used instead.
    val width = imageView.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
    // The use blocks close pages first, then the renderer, then the descriptor, so nothing is read
    // from a closed file.
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            val pages = (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    val height = width * page.height / page.width
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                        // PDF pages are transparent where nothing is drawn; paper is white.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
            // A document with no pages leaves the view's current image unchanged.
            if (pages.isEmpty()) return
            val document = Bitmap.createBitmap(width, pages.sumOf { it.height }, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(document)
            var top = 0f
            pages.forEach { page ->
                canvas.drawBitmap(page, 0f, top, null)
                top += page.height
                // Each page is recycled as soon as it has been copied, so only the combined bitmap
                // is kept.
                page.recycle()
            }
            imageView.setImageBitmap(document)
        }
    }
}
