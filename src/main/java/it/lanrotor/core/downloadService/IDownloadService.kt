package it.lanrotor.core.downloadService

import android.net.Uri
import java.io.File

/**
 * Downloads the order documents (PDF) and hands them to the viewer and to the share sheet.
 */
interface IDownloadService {

    /**
     * Downloads the PDF at [url] into the app's download folder as [fileName], then calls
     * [onDownloadFinished] on the main thread with the saved file's full path and its name.
     */
    fun downloadPdf(
        url: String,
        fileName: String,
        onDownloadFinished: (fullPath: String, fileName: String) -> Unit
    )

    /**
     * The file already saved under [fileFullName], the full path passed to onDownloadFinished.
     */
    fun getExistingPdfAsFile(fileFullName: String): File

    /**
     * A content Uri of [file] that other apps can read, as the share intent needs.
     */
    fun getUriFromFile(file: File): Uri
}
