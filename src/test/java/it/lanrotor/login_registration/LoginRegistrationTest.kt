/*
 * Drives the web view client exposed by LoginRegistrationViewModel through page events and checks
 * the state those events leave: the loader, the privacy link sent to an external browser, and the
 * error page. The authentication service is an interface double that answers two methods from the
 * answers map, the URL to intercept and the start URL. Before any event is sent, client() sets the
 * client's public state field by reflection to the view model's web view state, which the WebView
 * composable would otherwise supply.
 */
package it.lanrotor.login_registration

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.accompanist.web.AccompanistWebViewClient
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.login_registration.viewmodels.loginRegistration.LoginRegistrationViewModel
import it.lanrotor.interfaceDouble
import it.lanrotor.trenordstrings.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Login and registration web flow: what the page events of the login web view turn into.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRegistrationTest {
    /**
     * Robolectric's application, used both to build the view models and to read the expected
     * strings.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Keyed by method name: getUrlThatMustBeIntercepted returns CALLBACK, and
     * getLoginRegistrationUrl returns the start page.
     */
    private val answers = mutableMapOf<String, Any?>(
        "getUrlThatMustBeIntercepted" to CALLBACK,
        "getLoginRegistrationUrl" to "https://login.example/start",
    )
    private val authenticationService = interfaceDouble(IAuthenticationService::class.java, answers)
    /**
     * A real WebView under Robolectric, passed only as an argument to the client callbacks.
     */
    private val webView = WebView(app)

    @Test
    fun pageEventsDriveLoaderPrivacyLinkAndErrorPage() {
        val viewModel = LoginRegistrationViewModel(app, authenticationService)
        val client = client(viewModel)

        // Starting a page turns on the loader and sets the loading title.
        client.onPageStarted(webView, "https://login.example/form", null)
        assertTrue(viewModel.loginRegistrationState.isLoading)
        assertEquals(app.getString(R.string.LoadingLoginTitle), viewModel.loginRegistrationState.thankYouPageScreenState!!.title)
        // Finishing the page clears both the loader and the loading screen state.
        client.onPageFinished(webView, "https://login.example/form")
        assertFalse(viewModel.loginRegistrationState.isLoading)
        assertNull(viewModel.loginRegistrationState.thankYouPageScreenState)

        // the privacy notice leaves the web view, once
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://login.example/informativa_privacy")))
        // Returning true keeps the web view from loading the page, and the URL is kept in state
        // for the screen to open outside the web view.
        assertEquals(Uri.parse("https://login.example/informativa_privacy"), viewModel.loginRegistrationState.externalBrowserUrlAvailable)
        // Consuming the URL clears it, so it is opened only once.
        viewModel.consumeExternalBrowserUrl()
        assertNull(viewModel.loginRegistrationState.externalBrowserUrlAvailable)

        // a load error shows the error page, and later pages do not hide it
        client.onReceivedError(webView, request("https://login.example/form"), hostNotFound)
        assertTrue(viewModel.loginRegistrationState.hasError)
        // After the error, a new page start keeps the error message as the description instead of
        // switching to the loading text.
        client.onPageStarted(webView, "https://login.example/other", null)
        assertEquals(app.getString(R.string.LoginErrorMessage), viewModel.loginRegistrationState.thankYouPageScreenState!!.description)
        // An error page does not count as a completed flow.
        assertFalse(viewModel.loginRegistrationState.flowCompleted)
    }

    /** A failed resource of the login page (an image) leaves the page shown; only the page's own load error shows the error page. */
    @Test
    fun aFailedResourceOfThePageKeepsTheLoginPage() {
        val viewModel = LoginRegistrationViewModel(app, authenticationService)
        val client = client(viewModel)

        client.onPageStarted(webView, "https://login.example/form", null)
        // mainFrame = false marks the failure as belonging to a resource of the page rather than
        // to the page itself; the error object is null because only the frame flag matters here.
        client.onReceivedError(webView, request("https://login.example/logo.png", mainFrame = false), null)
        client.onPageFinished(webView, "https://login.example/form")
        assertFalse(viewModel.loginRegistrationState.hasError)
        assertNull(viewModel.loginRegistrationState.thankYouPageScreenState)
    }

    /** The web view client with the state the WebView composable would give it. */
    private fun client(viewModel: LoginRegistrationViewModel): AccompanistWebViewClient =
        viewModel.loginRegistrationState.webClient.also {
            // getField finds only public fields. The state must be set before the first callback,
            // because the client's page handlers work on it.
            AccompanistWebViewClient::class.java.getField("state").set(it, viewModel.loginRegistrationState.webViewState)
        }

    /** The error the WebView reports for a page whose host is not found. */
    private val hostNotFound = object : WebResourceError() {
        // ERROR_HOST_LOOKUP is the WebView code for a failed host name lookup.
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
    }

    /**
     * A minimal request in which only the URL and the main-frame flag vary; the method is always
     * GET and there are no headers.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private companion object {
        /**
         * The URL the double returns as the one to intercept; neither test loads it.
         */
        const val CALLBACK = "https://login/callback/android"
    }
}
