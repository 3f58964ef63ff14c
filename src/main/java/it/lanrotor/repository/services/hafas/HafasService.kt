/*
 * Wraps the REST call in a Resource result. Every argument is passed through unchanged. On a
 * successful status, each solution's products are reordered before the list is returned with the
 * status code. A failing status becomes an error carrying the code and the error body text, and
 * any thrown exception becomes an error with code 400.
 */
package it.lanrotor.repository.services.hafas

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.hafas.models.HafasSolution

class HafasService(private val hafasRestClient: HafasRestInterface) : IHafasService {
    override suspend fun getSolutions(
        orig: String?,
        dest: String?,
        departureDate: String?,
        departureHour: String?,
        type: Int,
        liveData: Boolean,
        plus: Boolean,
        noChanges: Int,
        transfers: Int,
        language: String?,
        products: String?
    ): Resource<out List<HafasSolution>> {
        return try {
            val response = hafasRestClient.getSolutions(
                orig,
                dest,
                departureDate,
                departureHour,
                type,
                liveData,
                plus,
                noChanges,
                transfers,
                language,
                products
            )

            return if (response.isSuccessful) {
                // The !! throws on an empty body, and the catch below turns that into the 400
                // error.
                response.body()!!
                    .onEach {
                        // Sorting descending on !roundTrip puts non-round-trip products first,
                        // because true sorts above false; the stable sort keeps the order inside
                        // each group.
                        it.products = it.products.sortedByDescending { product -> !product.roundTrip }
                    }
                    .let { Resource.success(response.code(), it) }
            } else {
                Resource.error(response.code(), null, response.errorBody()?.string())
            }
        } catch (e: Exception) {
            Resource.error(400, null, null)
        }
    }
}
