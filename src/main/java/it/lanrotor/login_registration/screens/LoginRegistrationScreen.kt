package it.lanrotor.login_registration.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.web.WebView
import it.lanrotor.login_registration.screens.states.LoginRegistrationState
import it.lanrotor.login_registration.viewmodels.loginRegistration.ILoginRegistrationViewModel
import it.lanrotor.thank_you_page.screens.ThankYouPage

/**
 * Login/registration web flow: reads the state of the view model, leaves the flow once it is
 * completed and opens a pending external link (the privacy notice) in the browser, consuming it so
 * a recomposition does not open it again.
 */
@Composable
fun LoginRegistrationScreen(
    viewModel: ILoginRegistrationViewModel,
    navigateUp: () -> Unit,
) {
    val state = viewModel.loginRegistrationState
    val context = LocalContext.current

    // Keyed on the flag, so it reruns only when the flag changes. A flag already true on first
    // composition leaves at once.
    LaunchedEffect(state.flowCompleted) {
        if (state.flowCompleted) navigateUp()
    }
    // Keyed on the url, so the same url set again without being consumed does not open twice.
    LaunchedEffect(state.externalBrowserUrlAvailable) {
        state.externalBrowserUrlAvailable?.let { uri ->
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (exception: ActivityNotFoundException) {
                // no browser installed: the link stays in the web view flow
            }
            // Consumed whether or not a browser could open it.
            viewModel.consumeExternalBrowserUrl()
        }
    }

    LoginRegistration(state, navigateUp)
}

/**
 * The web view with its top bar; while a thank-you page state is set (loading, completing or
 * error) that page covers the web view.
 */
@Composable
fun LoginRegistration(
    loginRegistrationState: LoginRegistrationState,
    navigateUp: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = loginRegistrationState.pageTitle) },
                navigationIcon = {
                    IconButton(onClick = navigateUp, content = ComposableSingletonsLoginRegistrationScreenKt.backIcon)
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            WebView(
                state = loginRegistrationState.webViewState,
                modifier = Modifier.fillMaxSize(),
                onCreated = { webView -> webView.settings.javaScriptEnabled = true },
                client = loginRegistrationState.webClient,
            )
            // Drawn after the web view in the Box, so it covers it.
            loginRegistrationState.thankYouPageScreenState?.let { thankYouPageScreenState ->
                ThankYouPage(
                    thankYouPageScreenState = thankYouPageScreenState,
                    modifier = Modifier.fillMaxSize(),
                    onConfirm = navigateUp,
                )
            }
        }
    }
}
