/*
 * Checks pass rules from the catalogue services. It covers the validity window that
 * PassDateUtility gives each duration, and how PassService groups catalogue products by duration
 * and route. It also checks that a card ID saved through CardPreferences can be read back by a new
 * instance. The grouping test wires real services over an in-memory Room database and faked
 * interfaces, with the catalogue REST interface returning a fixed product list. Tests run with a
 * plain Application rather than the app's own.
 */
package it.lanrotor.cardPassRepositoryAndService

import android.app.Application

import androidx.room.Room

import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.cardPassRepositoryAndService.repository.dataStore.CardPreferences
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardService
import it.lanrotor.cardPassRepositoryAndService.services.passService.PassService
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.PassDateUtility
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.IVirtualDevicesRepository
import it.lanrotor.catalogue.repositories.CatalogueRepository
import it.lanrotor.catalogue.repositories.CatalogueRestInterface
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.FIRST
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.SECOND
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueStationResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.models.Status
import it.lanrotor.repository.AppDatabase
import it.lanrotor.repository.fake
import it.lanrotor.repository.repositories.card.CardRepository
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import retrofit2.Response

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassRulesTest {

    /**
     * Parses and formats with milliseconds, so the end of a day reads as 23:59:59.999.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ITALY)

    @Test
    fun passValidityRunsFromTheStartToTheEndOfTheDayBeforeTheSameDateOnePeriodLater() {
        // A window starts at the given moment and ends at the last millisecond of the day before
        // the same date one period later. Starting on the 15th at 10:20, daily ends on the 15th,
        // weekly on the 21st, monthly on the 14th of the next month, quarterly on the 14th three
        // months on, and yearly on the 14th a year on.
        val start = format.parse("2024-03-15 10:20:00.000")!!
        fun end(duration: CatalogueProductDurationResponseBody) =
            format.format(PassDateUtility.getPassValidityDates(duration, start).second)

        assertEquals(start, PassDateUtility.getPassValidityDates(CatalogueProductDurationResponseBody.MONTHLY, start).first)
        assertEquals("2024-03-15 23:59:59.999", end(CatalogueProductDurationResponseBody.DAILY))
        assertEquals("2024-03-21 23:59:59.999", end(CatalogueProductDurationResponseBody.WEEKLY))
        assertEquals("2024-04-14 23:59:59.999", end(CatalogueProductDurationResponseBody.MONTHLY))
        assertEquals("2024-06-14 23:59:59.999", end(CatalogueProductDurationResponseBody.QUARTERLY))
        assertEquals("2025-03-14 23:59:59.999", end(CatalogueProductDurationResponseBody.YEARLY))

        // With a null start the window begins now, so its start must fall between the times read
        // before and after the call.
        val before = System.currentTimeMillis()
        val fromNow = PassDateUtility.getPassValidityDates(CatalogueProductDurationResponseBody.WEEKLY, null).first.time
        assertTrue(fromNow >= before && fromNow <= System.currentTimeMillis())
    }

    /**
     * Builds a pass product between the same two stations. Only the id, category, class, price,
     * via codes, distance, tariff and original price change from call to call.
     */
    private fun product(
        id: String,
        category: ProductCategoryResponseBody,
        productClass: CatalogueProductClassResponseBody,
        price: String,
        vias: List<Int>,
        km: Int,
        tariff: CatalogueProductTariffTypeResponseBody = CatalogueProductTariffTypeResponseBody.STANDARD,
        originalPrice: String? = null
    ) = CatalogueProductResponseBody(
        tariffId = id, type = "pass", name = id, description = id, localizedName = id, localizedDescription = "Abbonamento $id",
        category = category,
        origin = CatalogueStationResponseBody("S01066", 1066, "Milano Cadorna", null),
        destination = CatalogueStationResponseBody("S01520", 1520, "Como Lago", null),
        vias = vias, tapAndGo = false, validity = CatalogueProductValidityResponseBody("M", 1),
        _tariffType = tariff, onCardRequired = true, productClass = productClass, activationRequired = false,
        multiProduct = 1, multiJourney = true, roundTrip = false, price = BigDecimal(price),
        originalPrice = originalPrice?.let { BigDecimal(it) }, distanceKm = km, productId = id
    )

    @Test
    fun monthlyPassesOfOneRouteBecomeOneRowWithTheLowestStandardPricePerClass() = runBlocking {
        // Seven products. On vias 1 and 2 there are four passes: one first class, one standard
        // second, one CHILD second and one discounted second. There is one more pass on via 3, and
        // two TILO passes on vias 5 and 6.
        val catalogue = listOf(
            product("first", ProductCategoryResponseBody.LANROTOR_PASS, FIRST, "80.00", listOf(1, 2), 40),
            product("second", ProductCategoryResponseBody.LANROTOR_PASS, SECOND, "50.00", listOf(1, 2), 40),
            product("second-young", ProductCategoryResponseBody.LANROTOR_PASS, SECOND, "30.00", listOf(1, 2), 40,
                CatalogueProductTariffTypeResponseBody.CHILD),
            product("second-sale", ProductCategoryResponseBody.LANROTOR_PASS, SECOND, "45.00", listOf(1, 2), 40,
                originalPrice = "50.00"),
            product("other-route", ProductCategoryResponseBody.LANROTOR_PASS, SECOND, "55.00", listOf(3), 40),
            product("tilo-1", ProductCategoryResponseBody.TILO_PASS, FIRST, "90.00", listOf(5), 30),
            product("tilo-2", ProductCategoryResponseBody.TILO_PASS, SECOND, "60.00", listOf(6), 30)
        )
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val cardService = CardService(
            fake<IAuthenticationService>(), CardRepository(db, fake()), fake<IFeatureTogglingService>(), fake<ISSOService>(),
            fake<IDematerializedSubscriptionService>(), fake<IVirtualDevicesRepository>(), CardPreferences(context)
        )
        // The fake answers only getCatalogueProducts, returning the fixed list; any other call
        // fails the assertion.
        val catalogueRest = fake<CatalogueRestInterface> { name, _ ->
            assertEquals("getCatalogueProducts", name)
            Response.success(catalogue)
        }
        val service = PassService(ContentLocalizationService(), CatalogueRepository(catalogueRest), cardService)

        val result = service.getClusteredPassProductByDuration("S01066", "S01520", true)
        // The database is closed as soon as the result is in; the checks below read only the
        // returned data.
        db.close()

        assertEquals(Status.SUCCESS, result.status)
        val monthly = result.data!!.getValue(CatalogueProductDurationResponseBody.MONTHLY)
        // The monthly rows are three: the route on vias 1 and 2, the route on via 3, and a single
        // TILO row.
        assertEquals(3, monthly.size)

        val main = monthly.single { it.via?.sbmeCodes == listOf(1, 2) }
        // Each class gets its lowest STANDARD price. First class is 80. Second class is 45, from
        // the sale product, which is below the standard 50; the CHILD product's 30 is not counted.
        assertEquals(mapOf(FIRST to 80.0, SECOND to 45.0), main.prices.toMap())
        // All four products of the route stay in the row, including the CHILD one.
        assertEquals(4, main.products.size)
        // Of this route's products, only second-sale has an original price; the via 3 row has none
        // and is not on sale.
        assertTrue(main.isOnSale)

        val other = monthly.single { it.via?.sbmeCodes == listOf(3) }
        // A route with no first-class product still has a FIRST entry in its prices, set to null.
        assertEquals(mapOf(FIRST to null, SECOND to 55.0), other.prices.toMap())
        assertFalse(other.isOnSale)

        val tilo = monthly.single { it.isTilo }
        // Both TILO products merge into one row: its via codes join 5 and 6, and each class takes
        // the price of its own product.
        assertEquals(listOf(5, 6), tilo.via!!.sbmeCodes)
        assertEquals(mapOf(FIRST to 90.0, SECOND to 60.0), tilo.prices.toMap())

        // The catalogue has no products for these durations, yet each still gets one row per
        // route. The rows have no prices and no products, and carry the same vias as the monthly
        // rows.
        for (duration in listOf(
            CatalogueProductDurationResponseBody.WEEKLY,
            CatalogueProductDurationResponseBody.QUARTERLY,
            CatalogueProductDurationResponseBody.YEARLY
        )) {
            val rows = result.data!!.getValue(duration)
            assertEquals(3, rows.size)
            assertTrue(rows.all { it.prices.isEmpty() && it.products.isEmpty() && it.duration == duration })
            assertEquals(monthly.map { it.via }.toSet(), rows.map { it.via }.toSet())
        }
    }

    @Test
    fun theCardSavedOnOneScreenIsReadOnAnother() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Two separate CardPreferences instances built on the same context: the ID saved by one is
        // read by the other, and getSavedCardID returns it in the data of its result.
        CardPreferences(context).saveCardID("12345-000000042")
        assertEquals("12345-000000042", CardPreferences(context).getSavedCardID().data)
    }
}
