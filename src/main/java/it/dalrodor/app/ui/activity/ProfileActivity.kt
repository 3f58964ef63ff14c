/*
 * Shows the profile screen: sign-in and register buttons, a list adapter rebuilt from the login
 * state, a notification badge in the toolbar menu, and a news count fetched on every resume.
 * Sign-in and registration leave through startActivityForResult or startActivity, and
 * onActivityResult routes the returns by request code. A confirmed login triggers a consent sync.
 * One code turns the returned extras into a card or virtual-card payment view model and opens the
 * payment methods screen, and another passes the result to a saga or PayPal callback view model.
 * The consent change listener is added in onCreate and removed in onDestroy under the same build
 * flag, so the two must stay matched.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.GartetroCMPChangeListener
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.R
import it.dalrodor.app.adapter.ProfileAdapter
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.gartetro.service.IGartetroService
import it.dalrodor.app.gartetro.service.models.GartetroSubjectInfo
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.CardPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.ISagaPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.VirtualCardPaymentViewModel
import it.lanrotor.aep.services.AEPService
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.models.Status
import it.lanrotor.invoice_form.services.InvoiceService
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.repository.repositories.ticket.repository.ITicketRepository
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.thank_you_page.datastore.IThankYouPage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

/**
 * Hilt fills the lateinit fields during super.onCreate, so any use of them must come after that
 * call in onCreate.
 */
@AndroidEntryPoint
class ProfileActivity :
    Hilt_ProfileActivity(),
    View.OnClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    GartetroCMPChangeListener {
    /**
     * Stays null until onCreateOptionsMenu runs, and is hidden as soon as it is found.
     */
    private var collapseMenuItem: MenuItem? = null

    /**
     * Built in onCreate with the credentials API and this activity as its connection callback;
     * stays null before onCreate.
     */
    var googleApiClient: GoogleApiClient? = null
    /**
     * Passed to startActivityForResult when sign-in is tapped, and matched in onActivityResult to
     * decide whether consent is synced after login.
     */
    private val loginRequestCode = 1000

    @Inject
    lateinit var paypalService: PaypalService

    @Inject
    lateinit var gartetroService: IGartetroService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var cardService: ICardsService

    @Inject
    lateinit var ticketRepository: ITicketRepository

    @Inject
    lateinit var analytics: IAnalytics

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    @Inject
    lateinit var invoiceService: InvoiceService

    @Inject
    lateinit var contentLocalizationService: ContentLocalizationService

    @Inject
    lateinit var aepService: AEPService

    @Inject
    lateinit var thankYouPageLocalRepository: IThankYouPage

    /**
     * Runs in lifecycleScope on IO, so destroying the activity cancels any steps not yet run. The
     * order is: new-service logout only when its toggle is on, then local cards and holders,
     * tickets, the SSO session, and an optional consent sync.
     */
    fun logout() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (featureTogglingService.isNewAuthenticationServiceEnabled()) {
                authenticationService.logout()
            }
            cardService.deleteAllCardsAndHolders()
            ticketRepository.deleteAllTickets()
            ssoService.logout()
            if (BuildConfig.IS_GARTETRO_ACTIVE) {
                launchGartetroSync()
            }
            // Everything above has returned before onLogoutComplete is called, and it runs on the
            // main thread with this activity.
            withContext(Dispatchers.Main) {
                onLogoutComplete(this@ProfileActivity)
            }
        }
    }

    /**
     * This sends the current user's identity to the consent service. It does nothing unless
     * getUserInfo succeeds with non-null data. When the profile has no metadata, null subject info
     * is passed instead of a partial record. The callbacks read and save the local consent, as the
     * start-up sync does.
     */
    private suspend fun launchGartetroSync() {
        // Any result other than AuthenticationServiceSuccess ends the sync with no callback and no
        // error.
        val userProfileResult = authenticationService.getUserInfo()
        if (userProfileResult is AuthenticationServiceResult.AuthenticationServiceSuccess) {
            userProfileResult.data?.let { userProfile ->
                val userProfileMetadata = userProfile.metadata
                // With metadata present, the record holds four fields: legacy SSO id, email, first
                // name and last name. The email comes from the profile itself, not from the
                // metadata.
                val meta =
                    if (userProfileMetadata != null) {
                        GartetroSubjectInfo(
                            userProfileMetadata.legacySSOUserId,
                            userProfile.email,
                            userProfileMetadata.firstName,
                            userProfileMetadata.lastName,
                        )
                    } else {
                        null
                    }

                gartetroService.checkForRemote(
                    meta,
                    { GartetroCMP.getPreferencesJson() },
                    { iab, expiration -> GartetroCMP.saveConsent(iab, expiration) },
                    { GartetroCMP.shouldGetConsent() },
                )
            }
        }
    }

    /**
     * Both buttons are hidden on the main thread. Because it goes through lifecycleScope, nothing
     * happens if the activity is already destroyed.
     */
    private fun setupLoggedView() {
        lifecycleScope.launch(Dispatchers.Main) {
            findViewById<Button>(R.id.btn__profile_signin).visibility = View.GONE
            findViewById<Button>(R.id.btn__profile_register).visibility = View.GONE
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful login, consent data is synced only when Gartetro is active and the
        // user is confirmed as logged in. This runs in a standalone scope, so it is not cancelled
        // if the activity is destroyed.
        if (requestCode == loginRequestCode && resultCode == RESULT_OK) {
            if (BuildConfig.IS_GARTETRO_ACTIVE) {
                CoroutineScope(Dispatchers.IO).launch {
                    // RESULT_OK from the login screen is not taken as proof of a session. The
                    // service is asked again before syncing.
                    if (authenticationService.isUserLogged()) {
                        launchGartetroSync()
                    }
                }
            }
        }

        // Result code 11 opens full registration instead of payment. Any other code with a
        // non-null intent that carries extras builds a payment view model.
        if (requestCode == 2022) {
            if (resultCode == 11) {
                startActivity(Intent(this, RegistrationFullActivity::class.java))
            } else if (data != null) {
                data.extras?.let {
                    // Both tokens are fetched on IO one after the other. A failed authorization
                    // token becomes an empty string, and the user token is whatever data the SSO
                    // response holds.
                    CoroutineScope(Dispatchers.Main).launch {
                        val authorizationToken = withContext(Dispatchers.IO) {
                            authenticationService.getAuthorizationToken().getOrElse { "" }
                        }
                        val userToken = withContext(Dispatchers.IO) {
                            ssoService.getUserToken().data
                        }

                        val paymentSagasViewModel: ISagaPaymentViewModel
                        // With the flag on, the cardFlow extra picks the model: PHYSICAL gives
                        // CardPaymentViewModel and anything else gives
                        // VirtualCardPaymentViewModel. With the flag off, the physical card model
                        // is always built.
                        if (BuildConfig.IS_DEMAT_2_ENABLED) {
                            // A missing cardFlow extra throws NullPointerException here, and no
                            // payment screen opens.
                            val cardFlow: CardFlowModel = it.getParcelable("cardFlow")!!
                            if (cardFlow == CardFlowModel.PHYSICAL) {
                                val metroProduct = it.getSerializable("cardProduct") as CatalogueProductResponseBody
                                val metroUserData: SelectedUserData = it.getParcelable("userData")!!
                                // The invoice comes from invoiceService's current selection, not
                                // from the extras, and is null when nothing is selected.
                                val metroInvoice = invoiceService.selectedInvoice?.toSagaInvoiceData("")
                                val photo = it.getString("userPhoto")!!
                                val address: SelectedShippingAddress = it.getParcelable("shippingAddress")!!
                                // The SSO user id is cast to Long? and turned into text, so 42L
                                // gives "42" and a null id gives an empty string.
                                val userId = (ssoService.getUserId().data as Long?)?.toString() ?: ""
                                paymentSagasViewModel =
                                    CardPaymentViewModel(
                                        metroProduct,
                                        metroUserData,
                                        address,
                                        photo,
                                        redTheme = false,
                                        isGuest = false,
                                        invoiceData = metroInvoice,
                                        iContentLocalizationService = contentLocalizationService,
                                        userId = userId,
                                        userToken = userToken,
                                        authorizationToken = authorizationToken,
                                    )
                            } else {
                                // The virtual branch needs no user data, photo or address. It
                                // reads the invoice from the invoiceData extra instead of
                                // invoiceService and adds the AEP device id.
                                val metroProduct =
                                    it.getSerializable("cardProduct") as CatalogueProductResponseBody
                                val invoiceData: SagaInvoiceData? = it.getParcelable("invoiceData")
                                val userId = (ssoService.getUserId().data as Long?)?.toString() ?: ""
                                paymentSagasViewModel =
                                    VirtualCardPaymentViewModel(
                                        metroProduct,
                                        redTheme = false,
                                        isGuest = false,
                                        invoiceData = invoiceData,
                                        iContentLocalizationService = contentLocalizationService,
                                        aepDeviceId = aepService.getDeviceUUId(),
                                        userId = userId,
                                        userToken = userToken,
                                        authorizationToken = authorizationToken,
                                    )
                            }
                        } else {
                            // Same construction as the physical branch under the flag, with the
                            // same extras required. userData, userPhoto and shippingAddress must
                            // all be present or the non-null assertions throw.
                            val metroProduct = it.getSerializable("cardProduct") as CatalogueProductResponseBody
                            val metroUserData: SelectedUserData = it.getParcelable("userData")!!
                            val metroInvoice = invoiceService.selectedInvoice?.toSagaInvoiceData("")
                            val photo = it.getString("userPhoto")!!
                            val address: SelectedShippingAddress = it.getParcelable("shippingAddress")!!
                            val userId = (ssoService.getUserId().data as Long?)?.toString() ?: ""
                            paymentSagasViewModel =
                                CardPaymentViewModel(
                                    metroProduct,
                                    metroUserData,
                                    address,
                                    photo,
                                    redTheme = false,
                                    isGuest = false,
                                    invoiceData = metroInvoice,
                                    iContentLocalizationService = contentLocalizationService,
                                    userId = userId,
                                    userToken = userToken,
                                    authorizationToken = authorizationToken,
                                )
                        }
                        // Both branches end here, on the main thread, once the model is built.
                        startPaymentActivity(paymentSagasViewModel)
                    }
                }
            }
        }

        // Result code 11 again opens full registration. Any other code hands the intent, possibly
        // null, to a callback view model chosen by the same DEMAT 2 flag.
        if (requestCode == 2023) {
            if (resultCode == 11) {
                startActivity(Intent(this, RegistrationFullActivity::class.java))
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    if (BuildConfig.IS_DEMAT_2_ENABLED) {
                        val sagasCallbackViewModel = SagasCallbackViewModel()
                        sagasCallbackViewModel.handleActivityResult(
                            data,
                            this@ProfileActivity,
                        )
                    } else {
                        val paypalCallbackViewModel = PaypalCallbackViewModel()
                        paypalCallbackViewModel.handleActivityResult(
                            data,
                            this@ProfileActivity,
                        )
                    }
                }
            }
        }
    }

    /**
     * The clicked view is compared with each button fetched by id. Clicks from any other view fall
     * through with no action.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<Button>(R.id.btn__profile_signin) -> {
                // SIGN IN
                lifecycleScope
                    .launch(Dispatchers.Main) {
                        authenticationService.resetWebViewCookies()
                        Intent(this@ProfileActivity, TNLoginActivity::class.java).also {
                            startActivityForResult(it, loginRequestCode)
                        }
                    }
            }

            // Registration opens the login activity with ARG_LOGIN_PAGE set to 1. It uses plain
            // startActivity, so onActivityResult never sees this return.
            findViewById<Button>(R.id.btn__profile_register) -> {
                // REGISTER ACCOUNT
                lifecycleScope
                    .launch(Dispatchers.IO) {
                        authenticationService.resetWebViewCookies()
                        analytics.send(
                            "Profilo",
                            "profilo",
                            "tap_registrazione",
                            "profilo-registrazione",
                        )
                        val i = Intent(this@ProfileActivity, TNLoginActivity::class.java)
                        i.putExtra("ARG_LOGIN_PAGE", 1)
                        startActivity(i)
                    }
            }
        }
    }

    /**
     * Only logs under the tag "mia". None of the connection callbacks change any state.
     */
    override fun onConnected(bundle: Bundle?) {
        Log.i("mia", "on connected")
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.i("mia", "on connection failed" + connectionResult.errorMessage)
    }

    override fun onConnectionSuspended(i: Int) {}

    /**
     * Preferences are read on the calling thread when the change happens, then registered on IO in
     * a standalone scope not tied to the activity lifecycle.
     */
    override fun onConsentChanged() {
        val preferences = GartetroCMP.getUserPreferences()
        CoroutineScope(Dispatchers.IO).launch {
            registerGartetroPreferencesCallback(this@ProfileActivity, preferences)
        }
    }

    /**
     * Sets up the toolbar with the centered logo, the bottom navigation and the button listeners,
     * then builds the Google API client.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__profile)
        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.iv__toolbar_logo_centered).visibility = View.VISIBLE
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // This activity is passed as the navigation listener, so it must implement that listener
        // through its parent type.
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).setOnNavigationItemSelectedListener(
            this,
        )
        // Marks profile as the current tab. onResume sets it again, so the tab is still correct
        // when the user returns from another screen.
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_profile

        findViewById<Button>(R.id.btn__profile_signin).setOnClickListener(this)
        findViewById<Button>(R.id.btn__profile_register).setOnClickListener(this)

        googleApiClient =
            GoogleApiClient
                .Builder(this)
                .addConnectionCallbacks(this)
                .addApi(Auth.CREDENTIALS_API)
                .build()

        // Registration happens only when Gartetro is active, so onConsentChanged never fires
        // otherwise.
        if (BuildConfig.IS_GARTETRO_ACTIVE) {
            GartetroCMP.registerChangeListener(this)
        }
    }

    /**
     * Unregisters under the same flag as in onCreate, before super.onDestroy, so the CMP keeps no
     * reference to a destroyed activity.
     */
    override fun onDestroy() {
        if (BuildConfig.IS_GARTETRO_ACTIVE) {
            GartetroCMP.unregisterChangeListener(this)
        }
        super.onDestroy()
    }

    /**
     * Inflates the home menu, hides the collapse item and replaces the badge item's view with the
     * badge layout.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu__home, menu)
        badgeMenuItem = menu.findItem(R.id.badge)

        collapseMenuItem = menu.findItem(R.id.collapse)
        collapseMenuItem?.isVisible = false

        badgeMenuItem?.setActionView(R.layout.menu__badge)
        badgeView = badgeMenuItem?.actionView
        // The badge view and its count view get separate click listeners, both built with this
        // activity and 0.
        badgeView?.setOnClickListener(
            ProfileMessageOrSubstituteBusClickListener(
                this,
                0,
            ),
        )
        badgeView?.findViewById<View>(R.id.notif_count)?.setOnClickListener(
            ProfileVelostazioneDialogClickListener(
                this,
                0,
            ),
        )
        // The badge starts at 0 each time the menu is created. Returning true shows the menu.
        updateNotificationsBadge(0)

        return true
    }

    /**
     * Each resume sends the screen name, refreshes the login UI off the main thread, rebuilds the
     * list adapter and requests the news count.
     */
    override fun onResume() {
        super.onResume()
        analytics.sendScreenName("Profilo")
        lifecycleScope.launch(Dispatchers.IO) {
            // Logged-in is true when a local credential exists or the new auth toggle is on,
            // whatever the token lookup below returns.
            val isLogged = (application as TNApplication).localCredential != null || featureTogglingService.isNewAuthenticationServiceEnabled()
            val response = ssoService.getUserToken()
            // Token choice: SUCCESS uses the SSO token, a NEW_LOGIN code falls back to the
            // authorization token (null on failure), and any other outcome leaves it null.
            var token: String? = null
            if (response.status == Status.SUCCESS) {
                token = response.data as String
            } else if (response.code == ssoService.NEW_LOGIN) {
                token = authenticationService.getAuthorizationToken().getOrNull()
            }
            withContext(Dispatchers.Main) {
                updateLoginUi(isLogged, token, this@ProfileActivity)
            }
        }

        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_profile

        profilePaddingView?.visibility = View.VISIBLE
        discoveryPagingView?.visibility = View.GONE

        // The adapter is rebuilt on every resume so that it is constructed with the current login
        // state.
        updateWidgetAdapter(HomeUpdateMessage(0))
        findViewById<RecyclerView>(R.id.rv__list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv__list).adapter = adapter
        // onResume runs many times and each addItemDecoration would stack another divider, so the
        // divider is added only when the list has none.
        if (findViewById<RecyclerView>(R.id.rv__list).itemDecorationCount == 0) {
            val mDividerItemDecoration =
                DividerItemDecoration(
                    this,
                    (findViewById<RecyclerView>(R.id.rv__list).layoutManager as LinearLayoutManager).orientation,
                )
            // If the divider drawable cannot be loaded, the default divider of
            // DividerItemDecoration is kept.
            ContextCompat.getDrawable(this, R.drawable.divider)?.let { mDividerItemDecoration.setDrawable(it) }
            findViewById<RecyclerView>(R.id.rv__list).addItemDecoration(mDividerItemDecoration)
        }

        updateNewsCount()
    }

    /**
     * Asks the REST interface for news using the bookmark manager's UUID. The request is enqueued,
     * so the result arrives later in the callback from newsCallback.
     */
    fun updateNewsCount() {
        val context = this
        lifecycleScope.launch(Dispatchers.Main) {
            // Only exceptions thrown while building or enqueuing the request are caught and
            // printed. Failures inside the callback are not caught here.
            try {
                (application as TNApplication)
                    .getRestInterface()
                    .getNews(TNBookmarkManager.getInstance().getUUID(context))
                    .enqueue(newsCallback(context))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * EventBus calls this when a HomeUpdateMessage is posted, and onResume calls it directly. The
     * message content is not read.
     */
    @Subscribe
    override fun updateWidgetAdapter(
        homeUpdateMessage: HomeUpdateMessage?,
    ) {
        // The old adapter gets onDestroy before it is replaced. The new one captures isUserLogged
        // at construction and does not update by itself.
        adapter?.onDestroy()
        adapter =
            ProfileAdapter(
                this,
                ssoService.isUserLogged(),
                ssoService,
                featureTogglingService,
                thankYouPageLocalRepository,
            )
        findViewById<RecyclerView>(R.id.rv__list).adapter = adapter
    }

    /**
     * The view model is put into the bundle with putSerializable, so every ISagaPaymentViewModel
     * passed here must be serializable.
     */
    fun startPaymentActivity(iSagaPaymentViewModel: ISagaPaymentViewModel) {
        val paymentsIntent = Intent(this, SagaPaymentMethodsActivity::class.java)
        // Starts the payment screen with FLAG_ACTIVITY_NEW_TASK. The slide transition is set after
        // startActivity so it applies to this launch.
        paymentsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        bundle.putSerializable("i_sagas_payment_view_model", iSagaPaymentViewModel)
        paymentsIntent.putExtras(bundle)
        startActivity(paymentsIntent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
    }
}
