/*
 * Builds the navigation action that opens the PDF renderer, with the download URL, order id and
 * title as string arguments.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.dalrodor.app.R

@StabilityInferred(parameters = 0)
class OrdersHistoryOrderDetailDirections {
  /**
   * Private, so callers go through showPdfRenderer; as a data class, two instances holding equal
   * strings compare equal.
   */
  private data class ShowPdfRenderer(
    val pdfDownloadUrl: String,
    val orderId: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.show_pdf_renderer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pdfDownloadUrl", this.pdfDownloadUrl)
        result.putString("orderId", this.orderId)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun showPdfRenderer(
      pdfDownloadUrl: String,
      orderId: String,
      title: String
    ): NavDirections = ShowPdfRenderer(pdfDownloadUrl, orderId, title)
  }
}
