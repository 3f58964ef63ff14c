/*
 * Keeps two composable lambdas as fields of a single object: an arrow-back icon and a sample
 * login/registration layout fed with a hand-built state whose web view loads a fixed page.
 */
package it.lanrotor.login_registration.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState
import it.lanrotor.login_registration.screens.states.LoginRegistrationState

object ComposableSingletonsLoginRegistrationScreenKt {
    /**
     * The icon carries the fixed content description backIcon; as an internal var, any code in the
     * module may replace this lambda.
     */
    internal var backIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "backIcon")
    }

    // Sample login page shown with a fixed web page and a no-op navigate-up action
    internal var loginRegistrationPreview: @Composable () -> Unit = {
        LoginRegistration(
            LoginRegistrationState(
                true,
                false,
                false,
                "Login",
                WebViewState(WebContent.Url("https://www.railway.example")),
                AccompanistWebViewClient(),
                null,
                null
            ),
            {}
        )
    }
}
