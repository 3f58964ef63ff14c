/*
 * Runs a login and registration web flow inside a WebView and publishes its progress as a single
 * Compose-observable LoginRegistrationState. The web client stored in the initial state watches
 * each navigation. Ordinary pages toggle a loading screen, and a privacy-notice link is handed to
 * the UI as an external URL. Reaching the authentication service's interception URL starts that
 * service's completion call on an IO coroutine, and its result is applied on the main thread as
 * either completion or error. Every callback and helper rewrites the same state through copy, so
 * each update keeps the fields set by earlier ones, and consumeExternalBrowserUrl clears the
 * handed-off link.
 */
package it.lanrotor.login_registration.viewmodels.loginRegistration

import android.app.Application
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.core.network.ServerRedirectInterceptor
import it.lanrotor.login_registration.screens.states.LoginRegistrationState
import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState
import it.lanrotor.trenorddrawables.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LoginRegistrationViewModel @Inject constructor(
    application: Application,
    authenticationService: IAuthenticationService
) : ILoginRegistrationViewModel(application) {

    /**
     * The state is backed by Compose state so that UI reads recompose on each assignment. The
     * anonymous web client writes through the view model's loginRegistrationState property, not
     * through a copy of its own.
     */
    private val loginRegistrationStateHolder = mutableStateOf(
        LoginRegistrationState(
            isLoading = false,
            hasError = false,
            flowCompleted = false,
            webClient = object : AccompanistWebViewClient() {

                // Always returning true stops the WebView from navigating on its own. Non-privacy
                // URLs are re-issued explicitly through loadUrl, and a request with no URL is
                // simply dropped.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val requestUrl = request?.url?.toString()
                    // The privacy notice is opened in the external browser
                    if (requestUrl?.contains("informativa_privacy") == true) {
                        // The URL stays in state until consumeExternalBrowserUrl resets it to
                        // null.
                        loginRegistrationState = loginRegistrationState.copy(
                            externalBrowserUrlAvailable = request?.url
                        )
                    } else if (requestUrl != null) {
                        view?.loadUrl(requestUrl)
                    }
                    return true
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    val url = request?.url?.toString()
                    // A failure on the interception URL is not treated as an error. It only swaps
                    // the overlay text to the completing-login message and leaves the outcome to
                    // the coroutine started in onPageStarted. This check uses a prefix match,
                    // unlike the contains check in onPageStarted.
                    if (url?.startsWith(authenticationService.urlThatMustBeIntercepted) == true) {
                        loginRegistrationState = loginRegistrationState.copy(
                            thankYouPageScreenState = ThankYouPageScreenState(
                                pageTitle = getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.CompletingLoginTitle),
                                title = getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.CompletingLoginTitle),
                                description = getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.CompletingLoginBody),
                                null,
                                R.raw.icon_loader
                            )
                        )
                    } else if (request?.isForMainFrame == true) {
                        // Only main-frame failures become errors, so failing subresources such as
                        // images or scripts leave the flow untouched.
                        setErrorState()
                    }
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    // The match is a substring test, so a URL that carries the interception URL
                    // anywhere, for example inside a query parameter, also triggers completion.
                    if (url?.contains(authenticationService.urlThatMustBeIntercepted) == true) {
                        loginRegistrationState = loginRegistrationState.copy(
                            isLoading = true,
                            thankYouPageScreenState = ThankYouPageScreenState(
                                pageTitle = "Completamento login",
                                title = "Completamento login",
                                description = "Completamento login in corso",
                                null,
                                R.raw.icon_loader
                            )
                        )
                        // The service call runs off the main thread. Its result is written back on
                        // Main, where the WebView callbacks also read, copy and write the state,
                        // so the two never interleave a read-copy-write.
                        viewModelScope.launch(Dispatchers.IO) {
                            val result = authenticationService.terminatesTheLoginProcess(url)
                            withContext(Dispatchers.Main) {
                                // All three failure results lead to the same error screen. Neither
                                // branch resets isLoading, so it stays true after completion or
                                // failure.
                                when (result) {
                                    is AuthenticationServiceResult.AuthenticationServiceSuccess -> {
                                        loginRegistrationState = loginRegistrationState.copy(flowCompleted = true)
                                    }
                                    is AuthenticationServiceResult.AuthenticationServiceMissingHeaders -> setErrorState()
                                    is AuthenticationServiceResult.AuthenticationException -> setErrorState()
                                    is AuthenticationServiceResult.AuthenticationServiceError -> setErrorState()
                                }
                            }
                        }
                    } else {
                        // Every other page start shows the loading overlay, unless an error screen
                        // is already present (see setLoadingState).
                        setLoadingState(true)
                    }
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)

                    // Loading is not cleared for the interception URL, so the completing-login
                    // overlay stays until the coroutine's result arrives.
                    if (url?.startsWith(authenticationService.urlThatMustBeIntercepted) != true) {
                        setLoadingState(false)
                    }
                }
            },
            thankYouPageScreenState = ThankYouPageScreenState(
                pageTitle = "Caricamento login!",
                title = "Caricamento login!",
                description = "Il processo è in caricamento",
                null,
                R.raw.icon_loader
            ),
            webViewState = WebViewState(
                webContent = WebContent.Url(
                    url = ServerRedirectInterceptor.redirect(authenticationService.getLoginRegistrationUrl()),
                    additionalHttpHeaders = emptyMap()
                )
            ),
            pageTitle = "Login",
            externalBrowserUrlAvailable = null
        )
    )

    /**
     * Reads and writes go straight to the Compose state holder, so each assignment replaces the
     * whole state object.
     */
    override var loginRegistrationState: LoginRegistrationState
        get() = loginRegistrationStateHolder.value
        set(value) { loginRegistrationStateHolder.value = value }

    /**
     * Called after the UI has acted on the privacy link, so the same URL is not reported again.
     */
    override fun consumeExternalBrowserUrl() {
        loginRegistrationState = loginRegistrationState.copy(externalBrowserUrlAvailable = null)
    }

    private fun setErrorState() {
        // isLoading is left as it was. Only the error flag and the overlay content change.
        loginRegistrationState = loginRegistrationState.copy(
            hasError = true,
            thankYouPageScreenState = ThankYouPageScreenState(
                getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.LoginErrorTitle),
                getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.LoginErrorTitle),
                getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.LoginErrorMessage),
                null,
                R.raw.error
            )
        )
    }

    /**
     * The order of the checks matters. An existing error wins over both cases: after a main-frame
     * error, a later onPageFinished sets isLoading to false but keeps the error overlay.
     * Otherwise, true builds the loading overlay and false clears the overlay to null.
     */
    private fun setLoadingState(state: Boolean) {
        val thankYouPageState = when {
            loginRegistrationState.hasError -> loginRegistrationState.thankYouPageScreenState
            state -> ThankYouPageScreenState(
                getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.LoadingLoginTitle),
                getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.LoadingLoginTitle),
                getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.LoadingLoginBody),
                null,
                R.raw.icon_loader
            )
            else -> null
        }
        loginRegistrationState = loginRegistrationState.copy(
            isLoading = state,
            thankYouPageScreenState = thankYouPageState
        )
    }
}
