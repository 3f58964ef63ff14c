/*
 * Fetches a file over HTTP on an IO coroutine and writes it under the given name to the app's
 * external Downloads directory. Once the file is complete, it calls the caller back on the main
 * thread with the file's absolute path. The other two methods work on files already saved: one
 * wraps a path in a File, and the other turns a File into a content Uri through the app's
 * FileProvider.
 */
package it.lanrotor.core.downloadService

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named

/**
 * Downloads documents from the backend, which wants its "secret" header ([beString]) on every
 * download, into the app's external Downloads folder, where the old PDF screen keeps them too.
 */
class DownloadService @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("beString") private val beString: String
) : IDownloadService {

    /**
     * This client has only ServerRedirectInterceptor and is built once per service. It is not the
     * injected app client, so the Client and App-Version headers are not added to downloads.
     */
    private val client = OkHttpClient.Builder().addInterceptor(it.lanrotor.core.network.ServerRedirectInterceptor()).build()

    override fun downloadPdf(
        url: String,
        fileName: String,
        onDownloadFinished: (fullPath: String, fileName: String) -> Unit
    ) {
        // A fresh scope is created for each call and is not bound to any lifecycle, so downloadPdf
        // returns at once and the download keeps running after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val request = Request.Builder().url(url).addHeader("secret", beString).build()
            try {
                // execute blocks the thread, which is why this runs on Dispatchers.IO; use closes
                // the response on every exit path, including the early return.
                client.newCall(request).execute().use { response ->
                    // A failed download leaves any earlier file untouched and calls back nothing.
                    if (!response.isSuccessful) {
                        Log.e(TAG, "Download of $fileName failed: HTTP ${response.code}")
                        // return@launch ends the whole coroutine, not only the use lambda, and the
                        // response is still closed on the way out.
                        return@launch
                    }
                    // An existing file with the same name is truncated and overwritten.
                    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
                    // The body is copied in chunks rather than loaded into memory all at once, and
                    // both streams are closed even if the copy throws.
                    response.body!!.byteStream().use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                    // The callback runs on the main thread so it can update views, and it only
                    // receives the path after the file has been fully written.
                    withContext(Dispatchers.Main) {
                        onDownloadFinished(file.absolutePath, fileName)
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught, so network and disk errors end the download with a
                // log line and no callback.
                Log.e(TAG, "Download of $fileName failed", e)
            }
        }
    }

    /**
     * The path is wrapped as given, without checking that the file exists.
     */
    override fun getExistingPdfAsFile(fileFullName: String): File = File(fileFullName)

    /**
     * The authority is the package name plus .provider; FileProvider throws
     * IllegalArgumentException when the file lies outside its configured paths.
     */
    override fun getUriFromFile(file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    private companion object {
        const val TAG = "DownloadService"
    }
}
