/*
 * Builds SolutionPurchaseData over tariff managers fed with hand-made catalogue products, then
 * changes passengers, class or carnet and checks the totals. The TUR tests cover the quantity cap,
 * class switching, carnet choice and moving selections to a solution that sells fewer fares. The
 * Malpensa tests cover the single fare and TripData's billing of two round-trip legs. Prices are
 * compared with compareTo so that BigDecimal scale does not affect the checks.
 */
package it.lanrotor.tariffmanager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.FIRST
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.LONE
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.SECOND
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.ADULT
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.BIKE
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.CHILD
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueStationResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.MxpTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TurTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Test

/**
 * Fares of one journey solution in the buy flow: passenger counts, class and carnet decide the
 * total the user pays.
 */
class SolutionPurchaseDataTest {
    private val ticket = CatalogueProductCategoryResponseBody.TICKET

    /**
     * Malpensa single and round-trip adult fares, both first class. The round trip costs 20.02,
     * against 26.00 for two singles.
     */
    private val mxpAdult = product("201", ADULT, FIRST, "13.00", ProductCategoryResponseBody.MALPENSA_STANDARD)
    private val mxpReturn = product("203", ADULT, FIRST, "20.02", ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO)

    /**
     * The dearer carnet is listed first, yet the carnet test expects carnet-a, the cheaper one, to
     * be chosen.
     */
    private val products = listOf(
        product("adult-2", ADULT, SECOND, "3.00"),
        product("adult-1", ADULT, FIRST, "5.00"),
        product("child-2", CHILD, SECOND, "1.50"),
        product("bike", BIKE, LONE, "3.50"),
        product("carnet-b", ADULT, SECOND, "30.00", ProductCategoryResponseBody.CARNET),
        product("carnet-a", ADULT, SECOND, "25.00", ProductCategoryResponseBody.CARNET),
    )

    @Test
    fun totalFollowsPassengersClassAndTheTenPassengerCap() {
        val data = SolutionPurchaseData(null, TurTariffManager(products, emptyList()))
        // a new solution starts with one adult in second class
        assertEquals(1, data.selectedTariffs.single().quantity)
        assertEquals(SECOND, data.selectedClass)

        // Adding 12 to the starting adult is expected to stop at 10 rather than reach 13.
        assertEquals(10, data.updateAndReturnSelectedTariff(ADULT, 12).quantity)
        // 10 minus 3 leaves the 7 adults priced below.
        data.updateAndReturnSelectedTariff(ADULT, -3)
        data.updateAndReturnSelectedTariff(BIKE, 1)
        assertEquals(0, (data.getTotalPrice(ticket)).compareTo(java.math.BigDecimal("24.50"))) // 7 x 3.00 + bike 3.50

        data.selectedClass = FIRST
        assertEquals(0, (data.getTotalPrice(ticket)).compareTo(java.math.BigDecimal("38.50"))) // bike ignores the class
        // Only the first-class adult fare is listed as a selected product for the ticket category.
        assertEquals(listOf("adult-1"), data.getSelectedProducts(ticket).map { it.catalogueProductResponseBody.tariffId })
        // removing all adults drops the tariff; bike alone carries no passenger
        data.updateAndReturnSelectedTariff(ADULT, -7)
        assertFalse(data.containsPassengersTariffs())
    }

    @Test
    fun carnetCostsItsOwnPriceWhateverThePassengers() {
        val data = SolutionPurchaseData(null, TurTariffManager(products, emptyList()))
        // 3 more adults make 4, yet the carnet total below stays at the price of one carnet.
        data.updateAndReturnSelectedTariff(ADULT, 3)
        data.initSelectedCarnet()

        // Of the two carnets, the one at 25.00 is selected.
        assertEquals("carnet-a", data.selectedCarnet!!.tariffId)
        assertEquals(0, (data.getTotalPrice(CatalogueProductCategoryResponseBody.CARNET)).compareTo(java.math.BigDecimal("25.00")))
    }

    @Test
    fun switchingSolutionKeepsOnlyFaresTheNewOneSells() {
        val old = SolutionPurchaseData(null, TurTariffManager(products, emptyList()))
        old.updateAndReturnSelectedTariff(CHILD, 2)
        val adultsOnly = SolutionPurchaseData(null, TurTariffManager(products.filter { it.tariffType != CHILD }, emptyList()))

        // The child fare is the only one the adults-only solution lacks. Converting keeps the
        // adult and drops the two children.
        assertEquals(listOf(CHILD), old.getNotCompatibleTariffs(adultsOnly).map { it.catalogueProductTariffType })
        val converted = adultsOnly.fromOldSolutionPurchaseData(old)
        assertEquals(listOf(ADULT), converted.selectedTariffs.map { it.catalogueProductTariffType })

        // A solution with an empty catalogue has no fare to sell.
        assertTrue(SolutionPurchaseData(null, TurTariffManager(emptyList(), emptyList())).isSolutionNotSellable)
        assertFalse(converted.isSolutionNotSellable)
    }

    /** Malpensa Express: a single ticket costs the single fare, even where the catalogue lists the round trip first. */
    @Test
    fun malpensaSingleCostsTheSingleFare() {
        // The round-trip product is listed before the single, yet the total must be the single's
        // 13.00.
        val data = SolutionPurchaseData(null, MxpTariffManager(listOf(mxpReturn, mxpAdult), emptyList()))

        assertEquals(0, data.getTotalPrice(ticket).compareTo(BigDecimal("13.00")))
    }

    /**
     * Malpensa Express there and back within 30 days: the passengers of both legs travel on round-trip tickets, the
     * others on singles; a return after more than 30 days is two singles.
     */
    @Test
    fun malpensaRoundTripBillsEachLegOnce() {
        val mxpChild = product("202", CHILD, FIRST, "6.50", ProductCategoryResponseBody.MALPENSA_STANDARD)
        // Builds an outbound and a return leg for a round trip whose return falls the given number
        // of days after now, and returns TripData's combined total.
        fun total(way: Int, back: Int, wayChildren: Int = 0, days: Long = 3): BigDecimal {
            // A new solution already holds one adult, so adults minus 1 are added to reach the
            // wanted count.
            fun leg(adults: Int) = SolutionPurchaseData(null, MxpTariffManager(listOf(mxpAdult, mxpChild, mxpReturn), emptyList()))
                .apply { updateAndReturnSelectedTariff(ADULT, adults - 1) }
            val now = System.currentTimeMillis()
            val search = TripSearchData(departureDate = Date(now), returnDate = Date(now + TimeUnit.DAYS.toMillis(days)), includeSolutionsWithChanges = false, roundTrip = true)
            return TripData(search, ticket, leg(way).apply { updateAndReturnSelectedTariff(CHILD, wayChildren) }, leg(back)).getTotalPrice()!!
        }

        assertEquals(0, total(way = 3, back = 1).compareTo(BigDecimal("46.02"))) // 1 round trip + 2 singles out
        assertEquals(0, total(way = 1, back = 3).compareTo(BigDecimal("46.02"))) // 1 round trip + 2 singles back
        assertEquals(0, total(way = 1, back = 1, wayChildren = 1).compareTo(BigDecimal("26.52"))) // the child's single out
        assertEquals(0, total(way = 1, back = 1, days = 40).compareTo(BigDecimal("26.00"))) // two singles
    }

    /**
     * A catalogue product with fixed stations, validity and flags. Only id, tariff type, class,
     * price and category vary, and the category defaults to TUR ticket.
     */
    private fun product(
        id: String,
        tariff: CatalogueProductTariffTypeResponseBody,
        productClass: CatalogueProductClassResponseBody,
        price: String,
        category: ProductCategoryResponseBody = ProductCategoryResponseBody.TUR_TICKET,
    ) = CatalogueProductResponseBody(
        tariffId = id, type = "t", name = id, description = "", category = category,
        origin = CatalogueStationResponseBody("S01", null, "Origin", null),
        destination = CatalogueStationResponseBody("S02", null, "Destination", null),
        tapAndGo = false, validity = CatalogueProductValidityResponseBody("d", 1), _tariffType = tariff,
        onCardRequired = false, productClass = productClass, activationRequired = false, multiProduct = 1,
        multiJourney = false, roundTrip = false, price = BigDecimal(price), productId = "p-$id",
    )
}
