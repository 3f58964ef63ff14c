package it.lanrotor.cardPassRepositoryAndService.services.passService

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardService
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.PassDateUtility
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via
import it.lanrotor.catalogue.repositories.CatalogueRepository
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.min

@Singleton
class PassService @Inject constructor(
    override val contentLocalizationService: ContentLocalizationService,
    override val catalogueRepository: CatalogueRepository,
    override val cardService: CardService
) : IPassService {

    /**
     * Starts as loading, so the first search always calls the repository; a failed result is also
     * fetched again on the next call.
     */
    private var productsResource: Resource<out List<CatalogueProductResponseBody>> = Resource.loading()

    /**
     * Groups pass products by duration and merges class-complementary products into one
     * ComposedPassProduct with a price per class. Every duration ends up with the same set of
     * rows, some without prices.
     */
    suspend fun getClusteredPassProductByDuration(
        origin: String,
        destination: String,
        update: Boolean
    ): Resource<Map<CatalogueProductDurationResponseBody, List<ComposedPassProduct>>> {

        // To store vias
        val viaMap = mutableMapOf<List<Int>, Via>()

        // Searching for products
        val resource = searchPassProducts(origin, destination, update)

        // Only the code and message are passed on; any partial data is dropped.
        if (resource.status != Status.SUCCESS) return Resource.error(resource.code, null, resource.message)

        val durationMap = mutableMapOf<CatalogueProductDurationResponseBody, ArrayList<ComposedPassProduct>>()

        // Null data adds no products, but the four standard durations are still added below.
        resource.data?.filter { it.type == PRODUCT_TYPE_PASS }?.forEach {

            // If the product duration is not in the key list
            if (!durationMap.keys.contains(it.validity.duration)) {
                // I create the key
                durationMap[it.validity.duration!!] = ArrayList()
            }

            // This part handles the vias, we'll add later these information on the product

            // Get the via and distance
            val via = it.vias
            val distance = it.distanceKm

            var actualVia: Via? = null

            // By making sure that the data is not null
            if (via != null && distance != null) {
                // Tilo vias are matched by distance, not by code list, so products with different
                // SBME codes but the same km share one Via.
                if (it.isTilo()) {
                    // Even if a SBMEcode array is different, we need to merge them if the branches are the same
                    // looking at the via map
                    actualVia = viaMap.values.firstOrNull { it.km == distance }
                    if (actualVia != null) {
                        // Add those zones
                        val mergedVia = actualVia.merge(Via(via, arrayListOf(), distance))
                        // A null merge result keeps the existing Via unchanged.
                        if (mergedVia != null) {
                            // The map is keyed by the code list, so the old key is removed before
                            // the merged Via is stored under its new codes.
                            viaMap.remove(actualVia.sbmeCodes)
                            // Save the merged via
                            viaMap[mergedVia.sbmeCodes] = mergedVia
                            actualVia = mergedVia
                        }
                    }
                } else {
                    // If from the via map we get null, we must create a new key
                    actualVia = viaMap[via]
                }

                // If no via was found, create a new one and store it
                if (actualVia == null) {
                    // Non-Tilo products only reach this with an exact code-list match missing, so
                    // each distinct list gets its own Via.
                    actualVia = Via(via, arrayListOf(), distance)
                    viaMap[via] = actualVia
                }
            }

            val product = durationMap[it.validity.duration]?.firstOrNull { storedProduct ->
                // If I have a product with same category, same distance and same part, it means it's very similar
                // (1st and 2nd class) and I must merge them
                storedProduct.isClassComplementaryTo(it)
            }

            // If we find complementary or similar product
            product?.let { storedProduct ->

                // Update the first and second class prices
                val storedPrice = storedProduct.prices[it.productClass ?: CatalogueProductClassResponseBody.LONE]
                // A product of the same class as one already stored keeps the lower
                // standard-tariff price, e.g. stored 50.0 and a new standard 45.0 give 45.0. Other
                // tariffs never change it.
                if (storedPrice != null) {
                    if (it.tariffType == CatalogueProductTariffTypeResponseBody.STANDARD) { // To avoid discounted products
                        storedProduct.prices[it.productClass ?: CatalogueProductClassResponseBody.LONE] =
                            min(it.price.toDouble(), storedPrice)
                    }
                } else {
                    // A null price marks a class placeholder set when the product was created. It
                    // is filled whatever the tariff.
                    storedProduct.prices[it.productClass ?: CatalogueProductClassResponseBody.LONE] =
                        it.price.toDouble()
                }

                // If the product is on sale, once set to true it can't be changed to false
                storedProduct.isOnSale = storedProduct.isOnSale || it.isOnSale()

                // Keep track of the products
                storedProduct.products.add(it)

            } ?: run {

                val prices = mutableMapOf<CatalogueProductClassResponseBody, Double?>()

                // STIBM product has fixed 1st or 2nd class by age, but we don't want to render them
                if (it.category == ProductCategoryResponseBody.STIBM_PASS
                    && (it.tariffType == CatalogueProductTariffTypeResponseBody.STIBM_OVER_65
                            || it.tariffType == CatalogueProductTariffTypeResponseBody.STIBM_UNDER_26)
                ) {
                    // Infinity keeps the age-bound STIBM price out of display. A later standard
                    // product of the same class replaces it through min.
                    prices[it.productClass ?: CatalogueProductClassResponseBody.LONE] = Double.POSITIVE_INFINITY
                } else {
                    // Set it's price
                    prices[it.productClass ?: CatalogueProductClassResponseBody.LONE] = it.price.toDouble()
                }

                // If it is first class, create the second class item with price equals to null, meaning that it
                // does not provide second class
                when (it.productClass) {
                    // The null for the other class lets a complementary product fill it later
                    // through the null branch above.
                    CatalogueProductClassResponseBody.FIRST -> {
                        prices[CatalogueProductClassResponseBody.SECOND] = null
                    }
                    CatalogueProductClassResponseBody.SECOND -> {
                        prices[CatalogueProductClassResponseBody.FIRST] = null
                    }
                    else -> Unit
                }

                val validityDates = getPassValidityDates(
                    it.validity.duration!!,
                    null
                )

                // I create the new product
                val product = ComposedPassProduct(
                    duration = it.validity.duration!!,
                    via = actualVia,
                    zones = it.zones.toMutableList(),
                    category = it.category,
                    prices = prices,
                    startingDate = validityDates.first,
                    expireDate = validityDates.second,
                    products = arrayListOf())

                // Starts from this product; later merges can only turn it on.
                product.isOnSale = it.isOnSale()

                product.products.add(it)

                // I add the product to the array
                durationMap[it.validity.duration]?.add(product)
            }
        }

        // Update the vias, so we have the most updated vias
        durationMap.values.forEach { periodicProducts ->
            periodicProducts.forEach { periodicProduct ->
                if (periodicProduct.products.first().isTilo()) {
                    // Earlier Tilo products may still hold a Via from before a merge, so each is
                    // swapped for the stored Via with the same km. This must run before
                    // placeholders are added, because those have an empty products list.
                    periodicProduct.via =
                        viaMap.toList().firstOrNull { it.second.km == periodicProduct.via?.km }?.second ?: periodicProduct.via
                }
            }
        }

        // If I have not weekly, then store an empty array
        if (!durationMap.containsKey(CatalogueProductDurationResponseBody.WEEKLY) || durationMap[CatalogueProductDurationResponseBody.WEEKLY] == null) durationMap[CatalogueProductDurationResponseBody.WEEKLY] = arrayListOf()

        // If I have not monthly, then store an empty array
        if (!durationMap.containsKey(CatalogueProductDurationResponseBody.MONTHLY) || durationMap[CatalogueProductDurationResponseBody.MONTHLY] == null) durationMap[CatalogueProductDurationResponseBody.MONTHLY] = arrayListOf()

        // If I have not quarterly, then store an empty array
        if (!durationMap.containsKey(CatalogueProductDurationResponseBody.QUARTERLY) || durationMap[CatalogueProductDurationResponseBody.QUARTERLY] == null) durationMap[CatalogueProductDurationResponseBody.QUARTERLY] = arrayListOf()

        // If I have not yearly, then store an empty array
        if (!durationMap.containsKey(CatalogueProductDurationResponseBody.YEARLY) || durationMap[CatalogueProductDurationResponseBody.YEARLY] == null) durationMap[CatalogueProductDurationResponseBody.YEARLY] = arrayListOf()

        // Check if we have always the 4
        // If another duration has no product with the same characteristics, I add one without prices
        durationMap.keys.forEach { periodicKey ->
            durationMap[periodicKey]?.forEach { periodicProduct ->
                durationMap.keys.filter { it != periodicKey }.forEach { otherPeriodicKey ->

                    val shouldAddPassProduct = durationMap[otherPeriodicKey]?.filter {
                        // Classes are not compared, so a row matches across durations by zones,
                        // via and category only.
                        it.localizedZonesDescription == periodicProduct.localizedZonesDescription
                                && it.via == periodicProduct.via
                                && it.category == periodicProduct.category
                    }?.size == 0

                    // Adds a price-less placeholder where another duration lacks a matching row,
                    // so every duration lists the same rows.
                    if (shouldAddPassProduct) {
                        val dates = getPassValidityDates(otherPeriodicKey, null)
                        durationMap[otherPeriodicKey]?.add(
                            ComposedPassProduct(
                                duration = otherPeriodicKey,
                                description = periodicProduct.products.firstOrNull()?.localizedDescription,
                                via = periodicProduct.via,
                                zones = periodicProduct.zones.toMutableList(),
                                category = periodicProduct.category,
                                prices = mutableMapOf<CatalogueProductClassResponseBody, Double?>(),
                                startingDate = dates.first,
                                expireDate = dates.second,
                                products = arrayListOf())
                        )
                    }
                }
            }
        }

        // The map always holds WEEKLY, MONTHLY, QUARTERLY and YEARLY, plus any other duration
        // found in the data.
        return Resource.success(null, durationMap)
    }

    fun getPassValidityDates(
        duration: CatalogueProductDurationResponseBody,
        startingDate: Date?
    ): Pair<Date, Date> {
        return PassDateUtility.getPassValidityDates(duration, startingDate)
    }

    override suspend fun searchPassProducts(
        origin: String,
        destination: String,
        update: Boolean
    ): Resource<out List<CatalogueProductResponseBody>> {
        // When update is false and the last search succeeded, the cached list is returned without
        // a new request.
        if (!update && productsResource.status == Status.SUCCESS) return productsResource
        productsResource = catalogueRepository.searchProducts(
            origin,
            destination,
            contentLocalizationService.getSystemLanguage()
                .let {
                    // Any system language other than Italian requests English content.
                    when (it) {
                        Language.ITALIAN -> "it"
                        else -> "en"
                    }
                })
        return productsResource
    }

}
