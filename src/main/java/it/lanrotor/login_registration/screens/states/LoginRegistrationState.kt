/*
 * Holds one immutable snapshot of the login and registration screen: status flags, page title, web
 * view state and client, optional thank-you page state and an optional external browser Uri.
 */
package it.lanrotor.login_registration.screens.states

import android.net.Uri
import androidx.compose.runtime.Stable
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewState
import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState

@Stable
data class LoginRegistrationState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val flowCompleted: Boolean,
    val pageTitle: String,
    val webViewState: WebViewState,
    val webClient: AccompanistWebViewClient,
    // if not null represent the state for the thank you page
    val thankYouPageScreenState: ThankYouPageScreenState?,
    val externalBrowserUrlAvailable: Uri?,
)
