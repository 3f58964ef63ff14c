/*
 * Tests the order history module under Robolectric: the getUiProducts and getIcon row helpers, the
 * unpaid orders summary and history view models, the repository against an unreachable server,
 * Java serialization of a response body, and zone code formatting. The view models run on
 * FakeOrderHistoryService, whose answer lambdas a test swaps mid-run to change what the next load
 * returns. The fake also counts unpaid loads and records each requested skip. Feature toggles and
 * SSO come from interfaceDouble with fixed answers, and each view model test polls its state with
 * awaitMain before asserting.
 */
package it.lanrotor.orderhistory

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.lanrotor.awaitMain
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.core.network.RetrofitClient
import it.lanrotor.orderhistory.repositories.OrderHistoryRepository
import it.lanrotor.orderhistory.repositories.OrderHistoryRestInterface
import it.lanrotor.orderhistory.repositories.model.OrderHistoryResponseBody
import it.lanrotor.orderhistory.repositories.model.PaymentStatusResponseBody
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.services.models.OrderHistoryProduct
import it.lanrotor.orderhistory.services.models.TariffType
import it.lanrotor.orderhistory.services.models.UnpaidOrdersSummary
import it.lanrotor.orderhistory.utilities.getIcon
import it.lanrotor.orderhistory.utilities.getUiProducts
import it.lanrotor.orderhistory.viewmodels.OrderHistoryViewModel
import it.lanrotor.orderhistory.viewmodels.UnpaidOrdersSummaryViewModel
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.interfaceDouble
import it.lanrotor.javaRoundTrip
import it.lanrotor.repository.repositories.ticket.models.CrudLocalization
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.featureToggling.model.LocalizedInfoboxText
import it.lanrotor.services.featureToggling.model.UnpaidOrders
import it.lanrotor.services.sellingBlock.ISellingBlockService
import it.lanrotor.sso.service.ISSOService
import java.math.BigDecimal
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Order history rules: its product rows and the unpaid orders payment page (the list itself is tested from the start
 * in it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderHistoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so every test starts with a fresh fake
     * whose counters are zero.
     */
    private val service = FakeOrderHistoryService()
    /**
     * Unpaid orders are enabled with all three flags true and an info text; the test without info
     * text builds its own double instead.
     */
    private val toggles = interfaceDouble(
        IFeatureTogglingService::class.java,
        mapOf("isUnpaidOrdersEnabled" to Resource.success(200, UnpaidOrders(true, true, true, LocalizedInfoboxText("info", "info"))))
    )
    /**
     * getUserId answers user 7, the same user id that order() gives every order.
     */
    private val sso = interfaceDouble(ISSOService::class.java, mapOf("getUserId" to Resource.success(200, 7L)))

    @Test
    fun productRowsSumQuantitiesPerTariffTypeOrFallBackToTheOrderQuantity() {
        val strings: (Int) -> String = { app.getString(it) }
        // Ticket quantities 1 and 3 must add up to one row of 4, the pass keeps its own row of 2,
        // and the expected list puts tickets before passes.
        val mixed = order("m", listOf(product(TariffType.TICKET, 1), product(TariffType.PASS, 2), product(TariffType.TICKET, 3)))
        assertEquals(
            listOf(
                app.getString(it.lanrotor.trenordstrings.R.string.PurchaseHistoryTicketsSingular) to 4,
                app.getString(it.lanrotor.trenordstrings.R.string.PurchaseHistoryPassesSingular) to 2,
            ),
            getUiProducts(mixed, strings)
        )
        // order() sets quantity to the product count, here 1; overriding it to 9 shows that a
        // product with no tariff type gives one generic row with the order's quantity rather than
        // the product's 5.
        val untyped = order("u", listOf(product(null, 5))).apply { quantity = 9 }
        assertEquals(listOf(app.getString(it.lanrotor.trenordstrings.R.string.ItemDescription) to 9), getUiProducts(untyped, strings))
    }

    /** An order whose products are of another kind (no ticket, pass, card or carnet) shows the tickets icon. */
    @Test
    fun anOrderOfOtherProductsShowsTheTicketsIcon() {
        val other = order("o", listOf(product(TariffType.OTHER, 1)))
        // An order made only of OTHER products must still map to the tickets drawable.
        assertEquals(it.lanrotor.trenorddrawables.R.drawable.ic_icons_24_tickets, getIcon(other) { app.getString(it) })
    }

    @Test
    fun unpaidOrdersAreLoadedOnceAndPaidOnlyWithoutSellingBlock() {
        // Two unpaid orders at 2.50 and 4.00, so the pay button must show a total of 6.50.
        service.unpaid = { Resource.success(200, listOf(order("a", price = "2.50"), order("b", price = "4.00"))) }
        // The selling block object reads this var on each call, so reassigning it later changes
        // the answer for the next pay click; at first it reports an active block with a message.
        var blockAnswer: Resource<OutOfOrderEndpoint?> = Resource.success(200, OutOfOrderEndpoint().apply { messageIt = "Vendita sospesa" })
        val sellingBlock = object : ISellingBlockService {
            // Throws, so any use of the legacy path fails the test.
            override fun isBlockActiveOnPathsLegacy(paths: List<String>) = throw UnsupportedOperationException()
            // blockAnswer is declared with a nullable payload so it can later hold a null
            // endpoint; the cast only fits it to the interface's return type.
            @Suppress("UNCHECKED_CAST")
            override suspend fun isBlockActiveOnPaths(paths: List<it.lanrotor.services.sellingBlock.BlockableProducts>) =
                blockAnswer as Resource<OutOfOrderEndpoint>
        }
        val viewModel = UnpaidOrdersSummaryViewModel(app, SavedStateHandle(), service, sellingBlock, toggles, ContentLocalizationService(), sso)
        awaitMain { !viewModel.unpaidOrdersSummaryState.isLoading }
        // After loading ends, the pause and the empty awaitMain give any second load time to reach
        // the service, so unpaidCalls == 1 shows the orders were not loaded again.
        Thread.sleep(200)
        awaitMain { true }
        assertEquals(1, service.unpaidCalls)
        assertEquals(listOf("a", "b"), viewModel.unpaidOrdersSummaryState.ordersList.map { it.description })
        // The total is formatted by locale, so either decimal separator is accepted.
        assertTrue(viewModel.unpaidOrdersSummaryState.payButtonText.contains("6,50") || viewModel.unpaidOrdersSummaryState.payButtonText.contains("6.50"))

        var paid: OrderHistoryList? = null
        // While the block is active, the click must set the error state with the block's message
        // and never invoke the callback.
        viewModel.unpaidOrdersSummaryState.onPayButtonClick { paid = it }
        awaitMain { viewModel.unpaidOrdersSummaryState.isError }
        assertEquals("Vendita sospesa", viewModel.unpaidOrdersSummaryState.errorMessage)
        assertNull(paid)

        // A success with no endpoint means there is no block, so the next click must hand over
        // both pending orders by id.
        blockAnswer = Resource.success(200, null)
        viewModel.unpaidOrdersSummaryState.onPayButtonClick { paid = it }
        awaitMain { paid != null }
        assertEquals(listOf("a", "b"), paid!!.pendingOrdersList.map { it.orderId })
    }

    /** A next page that fails keeps the listed orders and shows the error; the next scroll asks that page again. */
    @Test
    fun aFailedNextPageKeepsTheOrdersAndIsAskedAgain() {
        // The first page holds 12 orders and is requested at skip 0.
        service.history = { Resource.success(200, (1..12).map { order("o$it") }) }
        val viewModel = OrderHistoryViewModel(app, SavedStateHandle(), service, toggles, ContentLocalizationService(), sso)
        awaitMain { !viewModel.orderHistoryState.isLoading }
        // From here every history request fails with a 500, until the answer is swapped again.
        service.history = { Resource.error(500, null, "down") }
        viewModel.loadMoreItem()
        awaitMain { viewModel.orderHistoryState.isError }
        var opened: OrderHistory? = null
        // Position 11 still opens "o12", which shows that the failed page left the first 12 orders
        // in place.
        viewModel.openOrderDetail(11) { opened = it }
        assertEquals("o12", opened!!.orderId)

        service.history = { Resource.success(200, listOf(order("o13"))) }
        viewModel.loadMoreItem()
        awaitMain { viewModel.orderHistoryState.ordersList.size == 13 }
        // The failed request and its retry both ask from skip 12, because the skip advances only
        // when a page arrives.
        assertEquals(listOf(0, 12, 12), service.skips)
    }

    /** Without an info text from the toggle the unpaid orders still load, each with its 24-hour creation time. */
    @Test
    fun unpaidOrdersLoadWithoutInfoTextAndShowTheAfternoonHour() {
        // GregorianCalendar counts months from 0, so month 2 is March, and 15:30 must appear in
        // 24-hour form.
        service.unpaid = { Resource.success(200, listOf(order("a").apply { createdAt = GregorianCalendar(2025, 2, 15, 15, 30).time })) }
        val noText = interfaceDouble(IFeatureTogglingService::class.java, mapOf("isUnpaidOrdersEnabled" to Resource.success(200, UnpaidOrders(true, true, true, null))))
        // This selling block double gets no answers, because the test only loads the orders.
        val viewModel = UnpaidOrdersSummaryViewModel(app, SavedStateHandle(), service, interfaceDouble(ISellingBlockService::class.java), noText, ContentLocalizationService(), sso)
        awaitMain { !viewModel.unpaidOrdersSummaryState.isLoading }
        assertEquals("15/03/2025 15:30", viewModel.unpaidOrdersSummaryState.ordersList.single().orderDate)
        assertEquals("", viewModel.unpaidOrdersSummaryState.infoDialogMessage)
    }

    /** The orders' server cannot be reached (connection refused): the requests end as network failures instead of throwing. */
    @Test
    fun anUnreachableServerGivesANetworkFailure() = runBlocking {
        val repository = OrderHistoryRepository(RetrofitClient().buildClient(OkHttpClient(), "http://127.0.0.1:1", OrderHistoryRestInterface::class))
        assertTrue(repository.getOrdersHistory("token", null, null, 0, 10, emptyList(), false) is NetworkResult.NetworkException)
        assertEquals(Status.ERROR, repository.getUnpaidOrdersSummaryOldAuthentication("7").status)
    }

    /** An order as the server sends it, with its payment status, goes through Java serialization (as in a Bundle) and back unchanged. */
    @Test
    fun anOrderWithItsPaymentStatusSurvivesJavaSerialization() {
        // The body carries a payment status dated Date(0), and the object read back must be equal
        // to the one written.
        val body = OrderHistoryResponseBody("o", "7", "app", "credit-cards", "saga", BigDecimal.ONE, 1, paymentStatus = PaymentStatusResponseBody(true, Date(0)))
        assertEquals(body, javaRoundTrip(body))
    }

    /** A zone code that is blank once its spaces are dropped shows as an empty zone, in the order detail and the wallet alike. */
    @Test
    fun aBlankZoneCodeShowsAsAnEmptyZone() {
        // Both ZoneUtils objects, the library's and the app's, are checked: blank input gives "",
        // and " mi 2" loses its spaces and becomes "Mi2".
        assertEquals("", it.lanrotor.utility.ZoneUtils.formatStibmZoneCode(" "))
        assertEquals("", it.dalrodor.app.utils.ZoneUtils.formatStibmZoneCode(""))
        assertEquals("Mi2", it.lanrotor.utility.ZoneUtils.formatStibmZoneCode(" mi 2"))
    }

    /**
     * A service double whose history and unpaid answers are lambdas, read again on every call, so
     * a test can reassign them between loads.
     */
    class FakeOrderHistoryService : IOrderHistoryService {
        var history: () -> Resource<List<OrderHistory>> = { Resource.success(200, emptyList()) }
        var unpaid: () -> Resource<List<OrderHistory>> = { Resource.success(200, emptyList()) }
        var unpaidCalls = 0
        val skips = mutableListOf<Int>()

        override suspend fun getOrdersHistory(dateFrom: Date, dateTo: Date, skip: Int, maxItemsInPage: Int, categories: List<String>, onlyUnpaid: Boolean): Resource<List<OrderHistory>> {
            // The skip is recorded before answering, so failed requests appear in the list too.
            skips += skip
            return history()
        }

        override suspend fun getUnpaidOrdersHistory(dateFrom: Date?, dateTo: Date?, skip: Int?, maxItemsInPage: Int?, categories: List<String>?): Resource<List<OrderHistory>> {
            unpaidCalls++
            return unpaid()
        }

        /**
         * Always answers with a fixed summary of 3 orders totalling 10.
         */
        override suspend fun unpaidOrdersSummary() = Resource.success(200, UnpaidOrdersSummary(3, BigDecimal.TEN))
    }

    private fun product(type: TariffType?, quantity: Int) =
        OrderHistoryProduct(null, null, CrudLocalization("p", "prodotto", "product"), null, BigDecimal.ONE, quantity, type)

    /**
     * The order quantity is the product count and the price is parsed from the string; createdAt
     * is the current time unless a test overrides it.
     */
    private fun order(id: String, products: List<OrderHistoryProduct> = listOf(product(TariffType.TICKET, 1)), price: String = "1.00") =
        OrderHistory(id, "7", "app", "credit-cards", "saga", BigDecimal(price), products.size, products, emptyList(), emptyList(), emptyList(), Date(), null)
}
