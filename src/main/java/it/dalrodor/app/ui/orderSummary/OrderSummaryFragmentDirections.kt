/*
 * Builds the navigation action from the order summary to the thank-you page. showThankYouPage
 * wraps an IThankYouPageViewModel in a private NavDirections whose actionId is
 * R.id.showThankYouPage and whose Bundle stores the model under "i_thank_you_page_view_model". The
 * private constructor leaves the companion factory as the only entry point.
 */
package it.dalrodor.app.ui.orderSummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.ui.thankYouPage.viewModels.IThankYouPageViewModel
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
public class OrderSummaryFragmentDirections private constructor() {
  private data class ShowThankYouPage(
    public val iThankYouPageViewModel: IThankYouPageViewModel
  ) : NavDirections {
    override public val actionId: Int = R.id.showThankYouPage

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
          result.putParcelable("i_thank_you_page_view_model",
              this.iThankYouPageViewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IThankYouPageViewModel::class.java)) {
          result.putSerializable("i_thank_you_page_view_model",
              this.iThankYouPageViewModel as Serializable)
        } else {
          throw UnsupportedOperationException(IThankYouPageViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun showThankYouPage(iThankYouPageViewModel: IThankYouPageViewModel): NavDirections =
        ShowThankYouPage(iThankYouPageViewModel)
  }
}
