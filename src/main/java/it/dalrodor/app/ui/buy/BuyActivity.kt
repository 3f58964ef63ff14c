/*
 * Hosts the ticket-purchase navigation graph and restyles the toolbar and status bar for a given
 * position. Back presses go first to a SolutionsListFragment when it is the page shown, then to
 * the nav controller, and last to the default handler. A result with request code 2023 that
 * carries an order list becomes a PendingOrdersPaymentViewModel. startPaymentActivity stores
 * thank-you-page state on the IO dispatcher and serializes that model into the intent for
 * SagaPaymentMethodsActivity.
 */
package it.dalrodor.app.ui.buy

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.buy.tickets.SolutionsListFragment
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.ISagaPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.PendingOrdersPaymentViewModel
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.services.IThankYouPageService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BuyActivity: Hilt_BuyActivity() {
    /**
     * Hilt fills these lateinit fields during super.onCreate, so reading them any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: IAnalytics
    @Inject
    lateinit var authenticationService: IAuthenticationService
    @Inject
    lateinit var contentLocalizationService: IContentLocalizationService
    @Inject
    lateinit var thankYouPageService: IThankYouPageService

    /**
     * Positions 0 and 1 share the green style: the title text shows, the logo hides, and the title
     * is reset. Position 2 switches to red with the logo and leaves the title text as it was. Any
     * other value changes nothing.
     */
    fun updateUITheme(position: Int) {
        when(position){
            0,1-> {
                findViewById<Toolbar>(R.id.toolbar).background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.new_home_gradient_green,
                    null
                )
                findViewById<ImageView>(R.id.iv__toolbar_logo_mpx).visibility = View.GONE
                findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
                with(window) {
                    // The window must draw the system bar backgrounds, or the statusBarColor set
                    // on the next line has no effect.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = ResourcesCompat.getColor(resources, R.color.tn_green, null)
                }
                setupToolbar(getString(R.string.SearchTicketTitle),true)
            }
            2 -> {
                findViewById<Toolbar>(R.id.toolbar).background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.new_home_gradient_red,
                    null
                )
                findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.GONE
                findViewById<ImageView>(R.id.iv__toolbar_logo_mpx).visibility = View.VISIBLE
                with(window) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = ResourcesCompat.getColor(resources, R.color.tn_red, null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity__buy)
        setupNavController(R.navigation.navigation__buy_product)
        // The first title matches what positions 0 and 1 of updateUITheme set.
        setupToolbar(getString(R.string.SearchTicketTitle),true)
    }

    override fun updateWidgetAdapter(message:HomeUpdateMessage?) {
        TODO("Not yet implemented")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false marks every item as unhandled, so fragments or the default handling can
        // process it.
        return false
    }

    override fun onBackPressed() {
        val selectedPage = navHostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        val isSolutionList = selectedPage is SolutionsListFragment
        // If a SolutionsListFragment is shown and its onBackPressed returns false, the press is
        // consumed and nothing else runs. If it returns true, or any other page is shown,
        // navigation continues.
        if ((selectedPage is SolutionsListFragment && selectedPage.onBackPressed()) || (!isSolutionList)) {
            // navigateUp returns false at the start destination of the graph, and the default
            // handling then runs.
            if (!navController.navigateUp())
                super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_buy
        // The screen name is sent on every resume, so returning from another activity counts
        // again.
        analytics.sendScreenName("Acquista")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and a non-null intent are required. A result whose extras are null
        // is ignored.
        if (requestCode == 2023 && data != null) {
            // Handle the activity result
            data.extras?.let {
                // The !! throws if the extras lack an "order_list" parcelable.
                val purchasedOrders: OrderHistoryList = it.getParcelable("order_list")!!
                // An absent user id becomes an empty string. Both tokens are fetched on the IO
                // dispatcher, without blocking the main thread.
                lifecycleScope.launch {
                    // Arguments run left to right, so the user id is read on the main thread and
                    // the two IO token calls run one after the other. A failed authorization
                    // result becomes an empty string.
                    val pendingOrdersPaymentViewModel = PendingOrdersPaymentViewModel(purchasedOrders, false, false, null, contentLocalizationService, ssoService.getUserId().data?.toString() ?: "", withContext(Dispatchers.IO) { ssoService.getUserToken().data }, withContext(Dispatchers.IO) { authenticationService.getAuthorizationToken().getOrDefault("") })
                    startPaymentActivity(pendingOrdersPaymentViewModel)
                }
            }
        }
    }

    fun startPaymentActivity(iSagaPaymentViewModel: ISagaPaymentViewModel) {
        val intent = Intent(this, SagaPaymentMethodsActivity::class.java)
        // Reset runs before save so the new PASS_FLOW state is not wiped. This job isn't awaited,
        // so it runs alongside the startActivity call below.
        lifecycleScope.launch(Dispatchers.IO) {
            thankYouPageService.resetThankYouPageState()
            thankYouPageService.saveThankYouPageState(null, null, ThankYouPageLocalState.PurchaseFlow.PASS_FLOW)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()

        // putSerializable takes a Serializable, so every ISagaPaymentViewModel passed here must be
        // one.
        bundle.putSerializable("i_sagas_payment_view_model", iSagaPaymentViewModel)
        intent.putExtras(bundle)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards the state that super saved, so a recreated activity starts
        // without restored fragment or view state.
        outState.clear()
    }
}
