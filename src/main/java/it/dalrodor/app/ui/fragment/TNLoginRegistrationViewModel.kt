/*
 * Runs the login and registration flows of a screen against an SSO service and reports each
 * outcome through one LiveData state object. The username and password are kept in the
 * SavedStateHandle, and login() reads them only when it is called. Each flow makes its service
 * call on the IO dispatcher, then switches to Main before it writes preferences or state. Every
 * state change replaces the current value with a copy that sets only the fields it names.
 */
package it.dalrodor.app.ui.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import it.dalrodor.app.R
import it.dalrodor.app.ui.login.models.LoginRegistrationState
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.sso.service.models.UserProfileLevel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TNLoginRegistrationViewModel @Inject constructor(
    private val ssoService: ISSOService,
    private val savedStateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Fields that a copy does not name keep their old values, so an errorMessage from an earlier
     * failure is still present after a later success.
     */
    var loginRegistrationFragmentState = MutableLiveData(
        LoginRegistrationState(
            false,
            "",
            UserProfileLevel.LIGHT,
            "",
            null,
            null,
            null
        )
    )

    /**
     * A missing key reads as an empty string, so calling login() before anything is entered sends
     * "" for both credentials.
     */
    var password: String
        get() = savedStateHandle.get<String>("password") ?: ""
        set(value) = savedStateHandle.set("password", value)

    var username: String
        get() = savedStateHandle.get<String>("username") ?: ""
        set(value) = savedStateHandle.set("username", value)

    fun login() {
        // The SSO call runs off the main thread so it does not block the UI.
        viewModelScope.launch(Dispatchers.IO) {
            val loginResponse = ssoService.login(username, password)
            // LiveData.value may only be set on the main thread, so this switch has to come before
            // any state write.
            withContext(Dispatchers.Main) {
                if (loginResponse.status == Status.SUCCESS) {
                    PreferenceManager
                        .getDefaultSharedPreferences(getApplication<Application>().applicationContext)
                        .edit()
                        .putString("key_user", username)
                        .putString("key_name", "${loginResponse.data!!.userInfo.displayName ?: ""}")
                        .putString("key_pw", password)
                        .apply()
                    // This second edit clears the logout flag once a login succeeds.
                    PreferenceManager
                        .getDefaultSharedPreferences(getApplication<Application>().applicationContext)
                        .edit()
                        .putBoolean("user_has_logout", false)
                        .apply()
                    // The !! operators assume that data is non-null whenever status is SUCCESS.
                    // The profile level is derived from the numeric userId through
                    // UserProfileLevel.from.
                    loginRegistrationFragmentState.value = loginRegistrationFragmentState.value?.copy(
                        userToken = loginResponse.data!!.token,
                        profileLevel = UserProfileLevel.from(loginResponse.data!!.userInfo.userId),
                        userId = loginResponse.data!!.userInfo.userId.toString(),
                        isLoginSuccessful = true
                    )
                } else {
                    val error =
                        when (loginResponse.code) {
                            2 -> {
                                getApplication<Application>().getString(R.string.login_error_user_not_valid)
                            }
                            3 -> {
                                getApplication<Application>().getString(R.string.login_error_wrong_password)
                            }
                            else -> {
                                getApplication<Application>().getString(R.string.login_error)
                            }
                        }

                    loginRegistrationFragmentState.value =
                        loginRegistrationFragmentState.value?.copy(
                            errorMessage = error,
                            isLoginSuccessful = false
                        )
                }
            }
        }
    }

    fun register(
        name: String,
        lastName: String,
        email: String,
        password: String,
        privacy1: Boolean,
        privacy2: Boolean,
        privacy3: Boolean,
        privacy4: Boolean,
        newsletterConsent: Boolean,
    ) {
        // The loading flag is set synchronously before the launch, so register() itself must be
        // called on the main thread.
        loginRegistrationFragmentState.value = loginRegistrationFragmentState.value?.copy(
            isLoading = true
        )
        viewModelScope.launch(Dispatchers.IO) {
            // The password parameter is sent here, not the saved-state property, and
            // newsletterConsent is passed as privacy5.
            val response = ssoService.register(
                name = name,
                lastName = lastName,
                email = email,
                password = password,
                privacy1 = privacy1,
                privacy2 = privacy2,
                privacy3 = privacy3,
                privacy4 = privacy4,
                privacy5 = newsletterConsent)
            withContext(Dispatchers.Main) {
                // If the response is null, the safe call fails this check, the code takes the
                // error branch, and the null message falls through to the generic text.
                if (response?.status == Status.SUCCESS) {
                    loginRegistrationFragmentState.value = loginRegistrationFragmentState.value?.copy(
                        isLoading = false,
                        isRegistrationSuccessful = true
                    )
                } else {
                    // The messages "email", "username" and "privacy1" all show the same username
                    // error. Any other message, including null, shows the generic one.
                    val message = when (response?.message) {
                        "email", "username", "privacy1" -> {
                            getApplication<Application>().getString(R.string.registration_error_username)
                        } else -> {
                            getApplication<Application>().getString(R.string.GenericErrorMessage)
                        }
                    }

                    // Loading is cleared on failure as well, so the UI does not stay in the
                    // loading state.
                    loginRegistrationFragmentState.value = loginRegistrationFragmentState.value?.copy(
                        isLoading = false,
                        errorMessage = message,
                        isRegistrationSuccessful = false
                    )
                }
            }
        }
    }
}
