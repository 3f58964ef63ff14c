/*
 * Contract for onboarding data that combines a remote fetch, wrapped in NetworkResult, with a
 * local saved copy of onboardings and their images. Callers can fetch remotely, then store the
 * results through the save methods and read them back later.
 */
package it.lanrotor.repository.repositories.onboarding

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.repository.repositories.onboarding.models.OnboardingDataResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingImageResponseBody

public interface IOnboardingRepository {
    public suspend fun getRemoteOnboardings(): NetworkResult<List<OnboardingDataResponseBody>>
    /**
     * The nullable return lets implementations report that there is nothing saved.
     */
    public suspend fun getSavedOnboardings(): List<OnboardingDataResponseBody>?
    public suspend fun saveNewOnboarding(onboarding: OnboardingDataResponseBody)
    /**
     * Changes an onboarding that is already stored, as opposed to saveNewOnboarding, which adds
     * one.
     */
    public suspend fun updateOnboarding(onboardingResponse: OnboardingDataResponseBody)
    public suspend fun saveNewOnboardings(onboardings: List<OnboardingDataResponseBody>)
    /**
     * Discards all locally saved onboardings.
     */
    public suspend fun resetSavedOnboardings()

    /* Sections below regard images */
    public suspend fun saveNewImage(image: OnboardingImageResponseBody)
    /**
     * Nullable, so a url with no saved image can be reported as null.
     */
    public suspend fun getSavedImageByUrl(url: String): OnboardingImageResponseBody?
    public suspend fun getAllSavedImages(): List<OnboardingImageResponseBody>?
    public suspend fun downloadImageByUrl(url: String): NetworkResult<String>
}
