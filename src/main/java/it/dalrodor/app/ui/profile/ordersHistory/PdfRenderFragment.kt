/*
 * Shows an order's PDF and downloads it first when no local copy exists. onViewCreated stores the
 * view and the navigation arguments. onResume runs after it and registers a download-complete
 * receiver. It then either renders the file already in the app's external Downloads directory or
 * enqueues a DownloadManager request that saves the file to that same path. On a completion
 * broadcast the receiver hides the loader and renders that path; onPause unregisters the receiver.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.github.chrisbanes.photoview.PhotoView
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.LanrotorActivity
import java.io.File

@StabilityInferred(parameters = 0)
class PdfRenderFragment : Fragment() {

  /**
   * Keeps the fragment so it can reach its view, order id and context when the broadcast arrives;
   * runCatching discards any exception thrown in the block itself.
   */
  class DownloadCompleteReceiver(val fragment: PdfRenderFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      runCatching {
        fragment.currentView.findViewById<RelativeLayout>(R.id.loader__pdf_renderer).visibility =
          View.GONE
        val orderId = fragment.orderId
        // Rendering is posted to the PhotoView's message queue, so it runs after the current work
        // rather than inside onReceive.
        fragment.currentView.findViewById<PhotoView>(R.id.pdf_render_view).post {
          loadPdfFileOnScreen(
            null,
            "${fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}",
            fragment.buildPdfFileName(orderId),
            fragment.currentView.findViewById(R.id.pdf_render_view),
            fragment.requireActivity(),
          )
        }
      }
    }
  }

  /**
   * These lateinit fields are assigned in onViewCreated, and reading them earlier throws, so
   * onResume depends on running after it.
   */
  private lateinit var orderId: String
  private lateinit var pdfDownloadUrl: String
  private lateinit var currentView: View
  private lateinit var toolbarTitle: String
  /**
   * A new instance is created on each onResume and unregistered in onPause, so registrations come
   * in pairs across resume cycles.
   */
  private var receiver: DownloadCompleteReceiver? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment__pdf_renderer, container, false)

  override fun onResume() {
    super.onResume()
    // Register download complete receiver
    receiver = DownloadCompleteReceiver(this)
    requireContext().registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    currentView.findViewById<RelativeLayout>(R.id.loader__pdf_renderer).visibility = View.VISIBLE
    val downloadsDir = File(
      requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
      buildPdfFileName(orderId)
    )
    // The existing file acts as the cache: if it is found, no network request is made.
    if (downloadsDir.exists()) {
      currentView.findViewById<RelativeLayout>(R.id.loader__pdf_renderer).visibility = View.GONE
      val orderId = this.orderId
      currentView.findViewById<PhotoView>(R.id.pdf_render_view).post {
        loadPdfFileOnScreen(
          null,
          "${requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}",
          buildPdfFileName(orderId),
          currentView.findViewById(R.id.pdf_render_view),
          requireActivity(),
        )
      }
    } else {
      // Prepare download manager request
      val request = DownloadManager.Request(Uri.parse(pdfDownloadUrl)).apply {
        addRequestHeader("secret", getString(R.string.secret))
        setTitle(buildPdfFileName(orderId))
        setDescription(getString(R.string.PurchaseHistoryOrderDetailDownloadInProgress))
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The request saves to the same directory and file name checked above, so a later resume
        // finds the file and skips the download.
        setDestinationInExternalFilesDir(
          requireContext(),
          Environment.DIRECTORY_DOWNLOADS,
          buildPdfFileName(orderId)
        )
      }
      // Get download service and enqueue request
      val manager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
      request.setMimeType("application/pdf")
      request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
      request.setAllowedOverRoaming(false)
      // If getSystemService returns null, nothing is enqueued and the loader stays visible.
      manager?.enqueue(request)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    this.currentView = view
    NavHostFragment.findNavController(this)
    // Read the navigation arguments
    with(PdfRenderFragmentArgs.fromBundle(requireArguments())) {
      this@PdfRenderFragment.pdfDownloadUrl = this.pdfDownloadUrl
      this@PdfRenderFragment.orderId = this.orderId
      toolbarTitle = this.title
    }
    (activity as? LanrotorActivity)?.setupToolbar(toolbarTitle)
    (activity as? LanrotorActivity)?.hideBottomNavigationView()
  }

  override fun onPause() {
    super.onPause()
    receiver?.let { requireContext().unregisterReceiver(it) }
  }

  /**
   * Checking, downloading and rendering all use this name, so changing it leaves files already
   * saved under the old name unused.
   */
  private fun buildPdfFileName(orderId: String) = "Acmerail-$orderId.pdf"
}
