package it.dalrodor.app.start

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

/**
 * The device's PDF renderer, which the host (Robolectric) lacks: a document's pages are counted from its page objects
 * and drawn blank. Tests that open the app's PDF viewer name it (and [HostPdfPage]) in their @Config shadows.
 */
@Implements(PdfRenderer::class)
class HostPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps each byte to exactly one char, so binary streams survive as text for the
        // regex.
        val document = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // "(?!s)" leaves out "/Type /Pages", the page tree node. For example, one /Pages and three
        // /Page objects give 3 pages.
        pages = Regex("/Type\\s*/Page(?!s)").findAll(document).count()
    }

    @Implementation
    protected fun getPageCount(): Int = pages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page =
        Shadow.newInstance(PdfRenderer.Page::class.java, arrayOf(PdfRenderer::class.java, Int::class.javaPrimitiveType), arrayOf(real, index))

    @Implementation
    protected fun close() = Unit
}

/** A page of [HostPdfRenderer]: drawn blank. */
@Implements(PdfRenderer.Page::class)
class HostPdfPage {
    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

    @Implementation
    protected fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, renderMode: Int) = Unit

    @Implementation
    protected fun close() = Unit
}
