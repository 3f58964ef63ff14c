package it.dalrodor.app.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.ui.fragment.TNLoginAzureFragment
import it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Login screen. With the new authentication service it shows the web login/registration flow
 * (TNLoginAzureFragment); otherwise the login and registration tabs (TNLoginRegistrationFragment),
 * which log in through the view model shared with their fragments. ARG_LOGIN_PAGE = 1 opens the
 * registration tab. A successful login ends the screen with RESULT_OK.
 */
@AndroidEntryPoint
class TNLoginActivity : Hilt_TNLoginActivity() {

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var ssoService: ISSOService

    var tnLoginRegistrationViewModel: TNLoginRegistrationViewModel? = null

    private var pageToOpen = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in code; the fragment lookups and transactions below rely on this container id.
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        tnLoginRegistrationViewModel = ViewModelProvider(this)[TNLoginRegistrationViewModel::class.java]

        // A fresh start only; after recreation the restored fragment is reused and just gets its
        // close callback back, which is not saved with it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            pageToOpen = intent.getIntExtra("ARG_LOGIN_PAGE", -1)
            // The toggle is read off the main thread, so the container stays empty until it
            // returns.
            lifecycleScope.launch(Dispatchers.IO) {
                val isNewServiceEnabled = featureTogglingService.isNewAuthenticationServiceEnabled()
                withContext(Dispatchers.Main) {
                    val fragment = if (isNewServiceEnabled) {
                        TNLoginAzureFragment { onWebLoginClosed() }
                    } else {
                        TNLoginRegistrationFragment.newInstance()
                    }
                    // commitNow runs the transaction at once, so openRequestedPage can look for
                    // the pager right after.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .commitNow()
                    openRequestedPage()
                }
            }
        } else {
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? TNLoginAzureFragment)?.navigateUp = { onWebLoginClosed() }
        }
    }

    /** Selects the tab asked for by ARG_LOGIN_PAGE once the tabs exist. */
    private fun openRequestedPage() {
        // -1 means no page was asked; without a pager, as in the web flow, nothing is selected.
        if (pageToOpen < 0) return
        findViewById<ViewPager?>(R.id.pager)?.let {
            it.currentItem = pageToOpen
            // Reset so the requested page is selected once.
            pageToOpen = -1
        }
    }

    /** The web flow was left: the result is OK when the user is now logged in. */
    private fun onWebLoginClosed() {
        lifecycleScope.launch(Dispatchers.IO) {
            val logged = authenticationService.isUserLogged()
            withContext(Dispatchers.Main) {
                // Otherwise the result stays the default RESULT_CANCELED; setResult must precede
                // finish to reach the caller.
                if (logged) setResult(RESULT_OK)
                finish()
            }
        }
    }
}
