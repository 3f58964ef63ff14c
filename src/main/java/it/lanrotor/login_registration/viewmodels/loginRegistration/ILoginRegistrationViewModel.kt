/*
 * Declares what the screen gets from its ViewModel: a state to read and a call to consume the
 * external browser URL.
 */
package it.lanrotor.login_registration.viewmodels.loginRegistration

import android.app.Application
import androidx.compose.runtime.Stable
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.login_registration.screens.states.LoginRegistrationState

/**
 * Subclasses supply the state and decide how consuming works.
 */
@Stable
abstract class ILoginRegistrationViewModel(
    application: Application
) : AndroidViewModel(application) {

    //region LOGIN REGISTRATION STATE
    @Stable
    abstract val loginRegistrationState: LoginRegistrationState
    //endregion

    //region EXTERNAL BROWSER URL
    abstract fun consumeExternalBrowserUrl()
    //endregion

}
