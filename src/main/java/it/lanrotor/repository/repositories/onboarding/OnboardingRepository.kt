/*
 * Stores onboarding content in a local database and fetches it, with its images, from the network.
 * Remote onboardings come from the REST interface wrapped in a NetworkResult, and callers save
 * them afterwards. Each onboarding's pages are stored under the key the database generates for
 * that onboarding. Images are downloaded as Base64 text and cached by URL.
 */
package it.lanrotor.repository.repositories.onboarding

import android.util.Base64
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.repository.AppDatabase
import it.lanrotor.repository.repositories.onboarding.models.OnboardingDataResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingImageResponseBody
import java.net.URL
import javax.inject.Inject

class OnboardingRepository @Inject constructor(
    private val restInterface: OnboardingRestInterface,
    db: AppDatabase
) :
    IOnboardingRepository {
    /**
     * Both DAOs are taken once, at construction, from the same database.
     */
    private val onboardingDao: IOnboardingDao = db.onboardingDao()
    private val onboardingImageDao: IOnboardingImageDao = db.onboardingImageDao()


    override suspend fun getSavedOnboardings(): List<OnboardingDataResponseBody> {
        // Any database failure yields an empty list, so callers can't tell an empty store from a
        // failed read.
        return try {
            onboardingDao.getAllOnboardings().map { it.toOnboardingDataResponseBody() }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun downloadImageByUrl(url: String): NetworkResult<String> =
        try {
            // The given url is appended directly to a fixed host, so it should be a path that
            // starts with a slash, e.g. "/a.png".
            val completeUrl = "https://images.example${url}"
            // readBytes blocks the calling thread while it reads the whole image into memory.
            val imageByteArray = URL(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(completeUrl)).readBytes()
            NetworkResult.NetworkSuccess(Base64.encodeToString(imageByteArray, Base64.DEFAULT))
        } catch (e: Exception) {
            NetworkResult.NetworkException(e)
        }

    override suspend fun getSavedImageByUrl(url: String): OnboardingImageResponseBody? =
        onboardingImageDao.getOnboardingImageByUrl(url)?.toOnboardingImageResponseBody()

    override suspend fun getAllSavedImages(): List<OnboardingImageResponseBody> =
        onboardingImageDao.getAllSavedImages().map { it.toOnboardingImageResponseBody() }

    override suspend fun saveNewImage(image: OnboardingImageResponseBody) {
        // Deleting by URL before inserting means saving an image replaces any row already stored
        // under that URL.
        onboardingImageDao.deleteImageByUrl(image.url)
        onboardingImageDao.insertNewImage(image.toOnboardingImageEntity())
    }

    override suspend fun getRemoteOnboardings(): NetworkResult<List<OnboardingDataResponseBody>> =
        try {
            val onboardingResponse = restInterface.getOnboardings()
            if (onboardingResponse.isSuccessful) {
                // A successful response is taken to have a body; a null body throws, and the catch
                // below reports it as NetworkException.
                NetworkResult.NetworkSuccess(onboardingResponse.body()!!)
            } else {
                // An error result carries only the HTTP status code; its second argument is null.
                NetworkResult.NetworkError(onboardingResponse.code(), null)
            }
        } catch (e: Exception) {
            NetworkResult.NetworkException(e)
        }

    override suspend fun resetSavedOnboardings() {
        onboardingDao.deleteAllOnboardingsAndPages()
    }

    override suspend fun saveNewOnboarding(onboarding: OnboardingDataResponseBody) {
        val onboardingKey = onboardingDao.insertOnboarding(onboarding.toOnboardingEntity())
        // Pages are linked to the key generated for the inserted onboarding
        onboarding.toOnboardingPagesEntity().map { onboardingPageEnt ->
            onboardingPageEnt.copy(onboardingKey = onboardingKey)
        }.forEach { onboardingDao.insertPage(it) }
    }

    /**
     * Onboardings are saved one at a time, so if one fails partway, the ones before it stay
     * stored.
     */
    override suspend fun saveNewOnboardings(onboardings: List<OnboardingDataResponseBody>) {
        onboardings.forEach { saveNewOnboarding(it) }
    }

    override suspend fun updateOnboarding(onboardingResponse: OnboardingDataResponseBody) {
        // Only the first stored entity with this id is updated; if no entity matches, the call
        // does nothing.
        onboardingDao.getOnboardingById(onboardingResponse.id).firstOrNull()?.let {
            val onboarding = onboardingResponse.toOnboardingEntity()
                .copy(onboardingkey = it.onboarding.onboardingkey)
            onboardingDao.updateOnboarding(onboarding)
            // Old pages are removed before the new ones are inserted, so the stored pages match
            // the response instead of accumulating.
            onboardingDao.deleteAllPagesOfOnboarding(it.onboarding.onboardingkey)
            onboardingResponse.toOnboardingPagesEntity().map { onboardingPageEnt ->
                onboardingPageEnt.copy(
                    onboardingKey = it.onboarding.onboardingkey
                )
            }.forEach { onboardingDao.insertPage(it) }
        }
    }
}
