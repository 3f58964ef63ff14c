/*
 * Runs the ticket-purchase navigation flow and passes pending orders on to the payment-methods
 * screen. onCreate reads the launch extras, chooses which nested graph to enter and installs the
 * buy fragment. fromTrain, set there, later decides whether back on the solutions list closes the
 * activity. A result for request code 2023 that carries an order list is turned into a payment
 * view model, built from the user id and two tokens fetched on the IO dispatcher, which
 * startPaymentActivity then sends to the payment-methods activity as an extra.
 */
package it.dalrodor.app.ui.buy.tickets

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.ISagaPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.PendingOrdersPaymentViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BuyTicketActivity : Hilt_BuyTicketActivity() {

    @Inject
    lateinit var authenticationService: IAuthenticationService
    /**
     * Set in onCreate from the FROM_TRAIN extra and stays false when that extra is absent.
     */
    var fromTrain = false
    @Inject
    lateinit var contentLocalizationService: IContentLocalizationService

    companion object {
        /**
         * Keys for the launch intent's extras; only each entry's value string is used as the
         * Bundle key.
         */
        enum class BundleArgs(val value: String) {
            TRIP_DATA("trip_data"),
            FROM_TRAIN("from_train"),
            CHANGE_DATE("change_date_args"),
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__buy)
        hideBottomNavigationView()
        setupToolbar(getString(R.string.SearchTicketTitle))

        // getBoolean gives false for a missing key, and the elvis covers a launch with no extras
        // at all.
        fromTrain = intent.extras?.getBoolean(BundleArgs.FROM_TRAIN.value) ?: false
        setupNavController(R.navigation.navigation__buy_product)

        val bundle = intent.extras
                    ?: Bundle()
        // The ticket page sits in the nested buy_ticket_graph, reached through the graph (its start);
        // a wallet ticket's change of date starts the solutions graph on its change-date list instead.
        val changeDate = bundle.containsKey(BundleArgs.CHANGE_DATE.value)
        // Done before the navigation below, so that entering the solutions graph lands on the
        // change-date list rather than on the graph's usual start.
        if (changeDate) (navController.graph.findNode(R.id.navigation__buy_hafas_solutions) as NavGraph)
            .setStartDestination(R.id.change_date_solutions_list_fragment)
        replaceNavigationFirstFragment(
            R.id.buy_fragment,
            bundle,
            if (changeDate) R.id.navigation__buy_hafas_solutions else R.id.buy_ticket_graph
        )
        val bottomNavigationView =
            (findViewById(R.id.bnv__bottom_navigation_view) as BottomNavigationView)
        bottomNavigationView.setOnNavigationItemSelectedListener(this)
    }

    override fun onResume() {
        super.onResume()
        TNApplication.instance.analytics.sendScreenName("Acquista")
    }

    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
        TODO("Not yet implemented")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The fragment the nav host currently shows; null if the host or its child manager is
        // missing, in which case the type checks below fail.
        val fragment = navHostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        if (fragment is SolutionsListFragment) {
            // A false result means the solutions list consumed the back press, so nothing else
            // runs.
            if (!fragment.onBackPressed()) return
        }
        try {
            // When launched from a train, back on the solutions list closes the whole activity
            // instead of popping the back stack.
            if (fromTrain && fragment is SolutionsListFragment)
                finish()
            else
                super.onBackPressed()
        } catch (e: Exception) {
            return
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Removes everything the superclass wrote, so a recreated activity receives an empty saved
        // state.
        outState.clear()
    }

    fun startPaymentActivity(iSagaPaymentViewModel: ISagaPaymentViewModel) {
        val intent = Intent(this, SagaPaymentMethodsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The view model goes in as an extra, so its type has to be one an Intent can carry.
        intent.putExtra(
            "i_sagas_payment_view_model",
            iSagaPaymentViewModel
        )

        startActivity(intent)
        // Called right after startActivity so the slide animations apply to this transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            2023 -> {
                data?.extras?.let { extras ->
                    val orderHistoryList =
                        extras.getParcelable<OrderHistoryList>("order_list")
                    // Both flags are fixed to false on this pending-orders path.
                    val isDirectPay = false
                    val payToken = false
                    // Launched on the activity's lifecycle scope, so the work is cancelled if the
                    // activity is destroyed before the tokens arrive.
                    lifecycleScope.launch {
                        val paymentViewModel = PendingOrdersPaymentViewModel(
                            orderHistoryList!!,
                            isDirectPay,
                            payToken,
                            null,
                            contentLocalizationService,
                            ssoService.getUserId().data?.toString() ?: "",
                            run {
                                // Each token lookup runs on the IO dispatcher and is awaited in
                                // turn before the constructor is called.
                                withContext(Dispatchers.IO) { ssoService.getUserToken().data }
                            },
                            run {
                                withContext(Dispatchers.IO) {
                                    val authorizationToken = authenticationService.getAuthorizationToken()
                                    // A failed authorization-token result becomes an empty string
                                    // instead of an exception.
                                    if (authorizationToken.isFailure) ""
                                    else authorizationToken.getOrThrow()
                                }
                            }
                        )
                        startPaymentActivity(paymentViewModel)
                    }

                }
            }
        }
    }
}
