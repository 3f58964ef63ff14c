/*
 * Checks the catalogue repository and the product mapper against FakeRest, an in-memory
 * CatalogueRestInterface that returns one fixed Retrofit response from every endpoint. Each test
 * builds its repository on a fresh FakeRest, calls one repository method and inspects the returned
 * resource's status, code, message or tariff ids. The fake also records which categories reached
 * the STIBM endpoint. The product helper builds backend bodies that differ only in id, validity
 * and category, so each filtering or mapping result can be traced to those three values.
 */
package it.lanrotor.catalogue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import it.lanrotor.catalogue.repositories.CatalogueRepository
import it.lanrotor.catalogue.repositories.CatalogueRestInterface
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueStationResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.catalogue.services.mappers.toCatalogueProduct
import it.lanrotor.catalogue.services.models.ProductCategory
import it.lanrotor.core.models.Status
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import retrofit2.Response

/**
 * Buy hub catalogue: which products the repository hands on for a period, how it reports server
 * and network failures, and how a backend product becomes an app product.
 */
class CatalogueRepositoryTest {

    @Test
    fun passesForPeriodKeepOnlyProductsOfThatDuration() = runBlocking {
        val rest = FakeRest(
            Response.success(
                listOf(
                    product("monthly", CatalogueProductValidityResponseBody("M", 1)),
                    product("quarterly", CatalogueProductValidityResponseBody("M", 3)),
                    product("open", CatalogueProductValidityResponseBody(null, null)),
                )
            )
        )
        // The repository must ask the STIBM endpoint for category "pass" and, for the "month"
        // period, keep only the one-month product; the three-month product and the one with
        // neither unit nor amount are both dropped.
        val result = CatalogueRepository(rest).getPassCatalogueProductsListForPeriod("month")

        assertEquals(listOf("pass"), rest.categories)
        assertEquals(listOf("monthly"), result.data!!.map { it.tariffId })
    }

    @Test
    fun weeklyPassesLeaveOutDailyOnes() = runBlocking {
        val rest = FakeRest(
            Response.success(
                listOf(
                    product("daily", CatalogueProductValidityResponseBody("d", 1)),
                    product("weekly", CatalogueProductValidityResponseBody("w", 1)),
                )
            )
        )
        // One repository serves both periods, and FakeRest returns the same two products on each
        // call, so each period filter works on the full list.
        val repository = CatalogueRepository(rest)

        assertEquals(listOf("weekly"), repository.getPassCatalogueProductsListForPeriod(CatalogueProductDurationResponseBody.WEEKLY.value).data!!.map { it.tariffId })
        assertEquals(listOf("daily"), repository.getPassCatalogueProductsListForPeriod(CatalogueProductDurationResponseBody.DAILY.value).data!!.map { it.tariffId })
    }

    @Test
    fun validityUnitsMapToDurations() {
        // These assertions pin the unit-to-duration table as the code has it: 90 minutes counts as
        // DAILY, 60 hours as TWO_DAYS, and a missing amount gives no duration even when a unit is
        // set.
        assertEquals(CatalogueProductDurationResponseBody.DAILY, CatalogueProductValidityResponseBody("m", 90).duration)
        assertEquals(CatalogueProductDurationResponseBody.TWO_DAYS, CatalogueProductValidityResponseBody("h", 60).duration)
        assertEquals(CatalogueProductDurationResponseBody.WEEKLY, CatalogueProductValidityResponseBody("w", 1).duration)
        assertEquals(CatalogueProductDurationResponseBody.YEARLY, CatalogueProductValidityResponseBody("y", 1).duration)
        assertNull(CatalogueProductValidityResponseBody("M", null).duration)
    }

    @Test
    fun failuresBecomeErrorResources() = runBlocking {
        // A 503 error response must come back as an ERROR resource that carries the HTTP code and
        // has the error body's text as its message.
        val serverError = CatalogueRepository(FakeRest(Response.error<Any>(503, "down".toResponseBody())))
            .getCarnetCatalogueProductsList()
        assertEquals(Status.ERROR, serverError.status)
        assertEquals(503, serverError.code)
        assertEquals("down", serverError.message)

        // FakeRest(null) throws an IOException, which the repository must catch and turn into an
        // ERROR resource with code 400 rather than let propagate.
        val thrown = CatalogueRepository(FakeRest(null)).getPassToRenewProduct("t", Date(0), "card", null)
        assertEquals(Status.ERROR, thrown.status)
        assertEquals(400, thrown.code)

        // a card lookup answered 200 without a body is not a success
        val emptyCards = CatalogueRepository(FakeRest(Response.success<List<CatalogueProductResponseBody>>(null))).getDematerializedUserCardProduct("it")
        assertEquals(Status.ERROR, emptyCards.status)
    }

    @Test
    fun backendProductMapsToAppProduct() {
        val body = product("card", CatalogueProductValidityResponseBody("y", 1), ProductCategoryResponseBody.VIRTUAL_CARD)
        // The mapper turns VIRTUAL_CARD into DEMATERIALIZED_CARD and carries tariffId, tapAndGo
        // and multiProduct over unchanged; getZones gives the body's "MI1" and "MI3" back as "Mi1"
        // and "Mi3".
        val product = body.toCatalogueProduct()

        assertEquals(ProductCategory.DEMATERIALIZED_CARD, product.category)
        assertEquals("card", product.tariffId)
        assertTrue(product.tapAndGo)
        assertEquals(2, product.multiProduct)
        assertEquals(listOf("Mi1", "Mi3"), product.getZones())
    }

    /**
     * Every other field is fixed, including the two zones, tapAndGo and multiProduct 2, so the
     * mapping test's expectations come from these defaults.
     */
    private fun product(
        id: String,
        validity: CatalogueProductValidityResponseBody,
        category: ProductCategoryResponseBody = ProductCategoryResponseBody.LANROTOR_PASS,
    ) = CatalogueProductResponseBody(
        tariffId = id, type = "t", name = id, description = "", category = category,
        origin = CatalogueStationResponseBody("S01", null, "Origin", null),
        destination = CatalogueStationResponseBody("S02", null, "Destination", null),
        _zones = listOf("MI1", "MI3"), tapAndGo = true, validity = validity, onCardRequired = false,
        productClass = CatalogueProductClassResponseBody.SECOND, activationRequired = false, multiProduct = 2,
        multiJourney = false, roundTrip = false, price = BigDecimal("10.00"), productId = "p-$id",
    )

    /** Answers every call with [response]; a null response makes the call throw. */
    private class FakeRest(private val response: Response<*>?) : CatalogueRestInterface {
        // Holds the categories passed to getCatalogueStibmProducts, in call order; no other
        // endpoint touches it, so it shows only STIBM requests.
        val categories = mutableListOf<String?>()

        // The cast is unchecked and erased at run time, so a test must supply a response whose
        // body fits the endpoint its repository method calls; a mismatch would surface only where
        // the body is read.
        @Suppress("UNCHECKED_CAST")
        private fun <T> answer(): Response<T> = (response ?: throw java.io.IOException("offline")) as Response<T>

        // Every parameter is ignored, so the answer depends only on the response given to the
        // constructor.
        override suspend fun getCatalogueProducts(origin: String, destination: String, category: String?, language: String?, stibmAllProducts: Boolean?) =
            answer<List<CatalogueProductResponseBody>>()

        override suspend fun getCatalogueCards(category: String?, language: String?) = answer<List<CatalogueProductResponseBody>>()

        override suspend fun getCatalogueStibmProducts(category: String?): Response<List<CatalogueProductResponseBody>> {
            categories += category
            return answer()
        }

        override suspend fun getCatalogueIvolProducts(language: String?) = answer<List<CatalogueProductResponseBody>>()

        override suspend fun getPassToRenewProduct(tariffID: String, startValidityDateOld: String, passCardNumber: String, holderId: String?) =
            answer<CatalogueProductResponseBody>()
    }
}
