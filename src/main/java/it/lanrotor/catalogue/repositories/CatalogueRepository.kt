/*
 * Fetches catalogue products through the injected REST interface and wraps each outcome in a
 * Resource that carries the HTTP status code, the body on success, and the error body text on
 * failure. Each method makes exactly one network call, and the only shared state is the interface
 * itself. Most methods turn a thrown exception into a 400 error with no data and no message.
 * getIvolPhysicalCard and searchProducts instead keep a nullable response, so a thrown call gives
 * an error with a null code. getPassCatalogueProductsListForPeriod filters its results on the
 * client, and getStibmCatalogueProducts merges several categories into one query value.
 */
package it.lanrotor.catalogue.repositories

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.models.Resource
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import retrofit2.Response

class CatalogueRepository @Inject constructor(private val catalogueRestInterface: CatalogueRestInterface) :
    ICatalogueRepository {

    companion object {
        /**
         * Status code reported whenever the request throws, even though no HTTP response was
         * actually received.
         */
        private const val HTTP_BAD_REQUEST_ERROR = 400
    }

    override suspend fun getCarnetCatalogueProductsList(): Resource<List<CatalogueProductResponseBody>> {
        try {
            val payload = catalogueRestInterface.getCatalogueStibmProducts(
                CatalogueProductCategoryResponseBody.CARNET.value
            )
            // A non-2xx response becomes an error carrying the raw error body read as a string. A
            // success passes the body through unchanged, even when it is null.
            return if (payload.isSuccessful) {
                Resource.success(payload.code(), payload.body())
            } else Resource.error(payload.code(), null, payload.errorBody()?.string())
        } catch (e: Exception) {
            return Resource.error(HTTP_BAD_REQUEST_ERROR, null, null)
        }
    }

    override suspend fun getPassCatalogueProductsListForPeriod(periodSelected: String): Resource<List<CatalogueProductResponseBody>> {
        try {
            val payload = catalogueRestInterface.getCatalogueStibmProducts(
                CatalogueProductCategoryResponseBody.PASS.value
            )
            return if (payload.isSuccessful) {
                Resource.success(
                    payload.code(),
                    payload.body()?.filter {
                        // Keeps only products whose validity duration value equals periodSelected
                        // exactly. Products without a duration are dropped, and a null body stays
                        // null instead of becoming an empty list.
                        it.validity.duration?.value == periodSelected
                    }
                )
            } else Resource.error(payload.code(), null, payload.errorBody()?.string())
        } catch (e: Exception) {
            return Resource.error(HTTP_BAD_REQUEST_ERROR, null, null)
        }
    }

    override suspend fun getPassToRenewProduct(tariffId: String,
                                               startValidityOld: Date,
                                               passCardKey: String,
                                               holderId: String?): Resource<CatalogueProductResponseBody> {
        try {
            // A new formatter is built on each call and uses the device's default time zone, so
            // the day that is sent depends on that zone.
            val startFormatter = SimpleDateFormat("yyyy-MM-dd")
            val startValidityOldToString = startFormatter.format(startValidityOld)
            // holderId may be null and is forwarded as is.
            val payload =
                catalogueRestInterface.getPassToRenewProduct(tariffId, startValidityOldToString, passCardKey, holderId)

            return if (payload.isSuccessful) {
                Resource.success(payload.code(), payload.body())
            } else Resource.error(payload.code(), null, payload.errorBody()?.string())
        } catch (e: Exception) {
            return Resource.error(HTTP_BAD_REQUEST_ERROR, null, null)
        }

    }

    override suspend fun getIvolProducts(language: String): Resource<List<CatalogueProductResponseBody>> {
        try {
            val payload = catalogueRestInterface.getCatalogueIvolProducts(language)
            return if (payload.isSuccessful) {
                Resource.success(payload.code(), payload.body())
            } else Resource.error(payload.code(), null, payload.errorBody()?.string())
        } catch (e: Exception) {
            return Resource.error(HTTP_BAD_REQUEST_ERROR, null, null)
        }
    }

    override suspend fun getDematerializedUserCardProduct(language: String): Resource<List<CatalogueProductResponseBody>> {
        try {
            val payload = catalogueRestInterface.getCatalogueCards(
                ProductCategoryResponseBody.VIRTUAL_CARD.value, language
            )
            // Unlike the methods above, a successful response with a null body is reported as an
            // error here.
            return if (payload.body() != null && payload.isSuccessful) {
                Resource.success(payload.code(), payload.body())
            } else Resource.error(payload.code(), null, payload.errorBody()?.string())
        } catch (e: Exception) {
            return Resource.error(HTTP_BAD_REQUEST_ERROR, null, null)
        }

    }

    override suspend fun getIvolPhysicalCard(language: String): Resource<List<CatalogueProductResponseBody>> {
        // Declared outside the try so the result can still be built after a failed call. A null
        // value means no response arrived.
        var payload: Response<List<CatalogueProductResponseBody>>? = null
        try {
            payload =
                catalogueRestInterface.getCatalogueCards(
                    CatalogueProductTariffTypeResponseBody.PHYSICAL_CARD.value, language
                )
        } catch (ex: Exception) {
            // a failed call leaves payload null and yields an error result below
        }
        // If the call threw, payload is null, so the error carries a null code and a null message
        // rather than 400.
        return if (payload?.body() != null && payload.isSuccessful) {
            Resource.success(payload.code(), payload.body())
        } else Resource.error(payload?.code(), null, payload?.errorBody()?.string())
    }

    override suspend fun searchProducts(
        origin: String,
        destination: String,
        language: String
    ): Resource<List<CatalogueProductResponseBody>> {
        var payload: Response<List<CatalogueProductResponseBody>>? = null
         try {
             // The third argument is always null for this search.
             payload =catalogueRestInterface.getCatalogueProducts(
                 origin,
                 destination,
                 null,
                 language)
        } catch (ex: Exception) {
            // a failed call leaves payload null and yields an error result below
        }
        // The same null-safe result building as getIvolPhysicalCard applies here, so a thrown call
        // also yields a null status code.
        return if (payload?.body() != null && payload.isSuccessful) {
            Resource.success(payload.code(), payload.body())
        } else Resource.error(payload?.code(), null, payload?.errorBody()?.string())
    }

    override suspend fun getStibmCatalogueProducts(types: List<CatalogueProductCategoryResponseBody>)
            : Resource<List<CatalogueProductResponseBody>> {
        try {
            // For example, two categories whose values are A and B produce the query value "A,B".
            // An empty list produces an empty string.
            val queryParam = types.joinToString(",") { it.value }
            val payload = catalogueRestInterface.getCatalogueStibmProducts(
                queryParam
            )
            return if (payload.isSuccessful) {
                Resource.success(payload.code(), payload.body())
            } else Resource.error(payload.code(), null, payload.errorBody()?.string())
        } catch (e: Exception) {
            return Resource.error(HTTP_BAD_REQUEST_ERROR, null, null)
        }
    }

}
