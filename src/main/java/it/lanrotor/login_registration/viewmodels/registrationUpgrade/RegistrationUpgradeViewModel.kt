package it.lanrotor.login_registration.viewmodels.registrationUpgrade

import android.app.Application
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.network.ServerRedirectInterceptor
import it.lanrotor.login_registration.screens.states.LoginRegistrationState
import it.lanrotor.login_registration.viewmodels.loginRegistration.ILoginRegistrationViewModel
import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState
import it.lanrotor.trenorddrawables.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RegistrationUpgradeViewModel @Inject constructor(
    application: Application,
    authenticationService: IAuthenticationService,
) : ILoginRegistrationViewModel(application) {

    private val stateHolder: MutableState<LoginRegistrationState>

    init {
        // The upgrade URL is fetched on IO and handed to the WebView state on Main, so the calling
        // thread is not blocked; until then the WebView loads nothing and the loading page covers
        // it. A missing JWT user makes getOrThrow throw in that coroutine.
        val downloadWebViewState: WebViewState = WebViewState(WebContent.NavigatorOnly)
        viewModelScope.launch(Dispatchers.IO) {
            //in questo caso so che sono loggato. devo sapere quale è l'utente loggato
            val userInfo = authenticationService.getJWTUserInfo().getOrThrow()
            val registrationUpgradeUrl = authenticationService.getRegistrationUpgradeUrl(userInfo.email)
            withContext(Dispatchers.Main) {
                downloadWebViewState.content =
                    WebContent.Url(ServerRedirectInterceptor.redirect(registrationUpgradeUrl), emptyMap())
            }
        }
        val initialThankYouPageState = ThankYouPageScreenState(
            pageTitle = "Caricamento login!",
            title = "Caricamento login!",
            description = "Il processo \u00e8 in caricamento",
            mainButtonTitle = null,
            iconRawId = R.drawable.icon_loading
        )
        val webViewClient = object : AccompanistWebViewClient() {

            // This method is called when the page loading has finished.
            override fun onPageFinished(
                view: WebView,
                url: String?,
            ) {
                super.onPageFinished(view, url)
                // A null url counts as not intercepted, so it is treated as an ordinary page
                // finishing.
                val shouldBeIntercepted = url?.startsWith(
                    authenticationService.urlThatMustBeIntercepted
                ) == true

                // Finishing the intercepted URL leaves loading on, so the "Completamento login"
                // page stays until the token refresh marks the process completed.
                if (!shouldBeIntercepted) {
                    //pagina chiusa, ma andata bene
                    loginRegistrationState = loginRegistrationState.copy(
                        isLoading = false,
                        thankYouPageScreenState = if (loginRegistrationState.hasError)
                            loginRegistrationState.thankYouPageScreenState
                        else null
                    )
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                val shouldBeIntercepted = url?.startsWith(
                    authenticationService.urlThatMustBeIntercepted
                ) == true
                if (shouldBeIntercepted) {
                    //la pagina verrà chiusa subito dopo oppure darà errore. Se errore va
                    // a finire in onReceivedError.
                    // In ogni caso qui mostro la pagina di caricamento al posto di quella di ok

                    loginRegistrationState = loginRegistrationState.copy(
                        isLoading = true,
                        thankYouPageScreenState = ThankYouPageScreenState(
                            pageTitle = "Completamento login",
                            title = "Completamento login",
                            description = "Completamento login in corso",
                            mainButtonTitle = null,
                            iconRawId = R.drawable.icon_loading
                        )
                    )
                    // The token refresh runs on IO and completed is set back on Main, because the
                    // state is Compose state read by the UI; completed turns true only after
                    // forceMiaTokensRefresh returns.
                    viewModelScope.launch(Dispatchers.IO) {
                        //prima prendo i token aggiornati
                        authenticationService.forceMiaTokensRefresh()
                        //Qui ho dei nuovi token
                        withContext(Dispatchers.Main) {
                            //segno il processo come completato
                            loginRegistrationState = loginRegistrationState.copy(
                                flowCompleted = true
                            )
                        }
                    }
                } else {
                    //pagina di attesa completamento dati. Devo ancora caricare il form, quindi
                    // attendo
                    loginRegistrationState = loginRegistrationState.copy(
                        isLoading = true,
                        thankYouPageScreenState = if (loginRegistrationState.hasError)
                            loginRegistrationState.thankYouPageScreenState
                        else initialThankYouPageState
                    )
                }

            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == false) return
                val shouldBeIntercepted = request?.url?.toString()?.startsWith(
                    authenticationService.urlThatMustBeIntercepted
                ) == true
                // A load error on the intercepted URL still counts as success, so hasError is left
                // untouched and the refresh started in onPageStarted decides completion.
                if (shouldBeIntercepted) {
                    //Ok se succede qui vuol dire che dovevamo uscire da questa webView
                    // comunque.
                    //In ogni caso va tutto bene in questo caso
                    loginRegistrationState = loginRegistrationState.copy(
                        thankYouPageScreenState = ThankYouPageScreenState(
                            pageTitle = "Completamento login",
                            title = "Completamento login",
                            description = "Completamento login in corso",
                            mainButtonTitle = null,
                            iconRawId = R.drawable.icon_loading
                        )
                    )
                } else {
                    //vuol dire che è proprio successo un errore
                    loginRegistrationState = loginRegistrationState.copy(
                        hasError = true,
                        thankYouPageScreenState = ThankYouPageScreenState(
                            pageTitle = "Errore durante il processo di autenticazione. Riprova pi\u00f9 tardi.",
                            title = "Errore durante il login",
                            description = "Errore durante il processo di autenticazione. Riprova pi\u00f9 tardi.",
                            mainButtonTitle = null,
                            iconRawId = R.raw.error
                        )
                    )
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                val url = request?.url?.toString()
                // Privacy links are not loaded here; their URI is exposed through externalBrowserUrlAvailable for
                // the screen to open outside, and consumeExternalBrowserUrl clears it afterwards.
                if (url?.contains("informativa_privacy") == true) {
                    loginRegistrationState = loginRegistrationState.copy(
                        externalBrowserUrlAvailable = request?.url
                    )
                } else if (url != null) {
                    // Every other URL is loaded by hand in the same WebView, so navigation still
                    // passes through the callbacks above.
                    view?.loadUrl(url)
                }
                // Returning true always cancels the default navigation; a null URL therefore loads
                // nothing.
                return true
            }
        }
        // stateHolder is assigned last because the client above reaches it only through callbacks,
        // which run after construction.
        stateHolder = mutableStateOf(
            LoginRegistrationState(
                isLoading = false,
                hasError = false,
                flowCompleted = false,
                pageTitle = "Upgrade",
                webViewState = downloadWebViewState,
                webClient = webViewClient,
                thankYouPageScreenState = initialThankYouPageState,
                externalBrowserUrlAvailable = null
            )
        )
    }

    /**
     * All state changes go through this property, so each copy replaces the whole Compose state
     * value and recomposes observers.
     */
    override var loginRegistrationState: LoginRegistrationState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }


    /**
     * Called once the privacy URL has been handled, so the same link does not fire again on
     * recomposition.
     */
    override fun consumeExternalBrowserUrl() {
        loginRegistrationState = loginRegistrationState.copy(
            externalBrowserUrlAvailable = null
        )
    }
}
