/*
 * Declares suspending onboarding operations: fetching onboardings and downloading images, both
 * wrapped in OnboardingServiceResult, plus reading and updating saved onboardings and saving
 * images keyed by URL.
 */
package it.lanrotor.onboarding.services

import it.lanrotor.onboarding.services.models.OnboardingData
import it.lanrotor.onboarding.services.models.OnboardingImage
import it.lanrotor.onboarding.services.models.OnboardingServiceResult

interface IOnboardingService {
    suspend fun downloadImageByUrl(url: String): OnboardingServiceResult<String>

    suspend fun getOnboardings(): OnboardingServiceResult<List<OnboardingData>>

    /**
     * Unlike getOnboardings, these saved-data reads return plain values with no result wrapper.
     */
    suspend fun getSavedOnboardings(): List<OnboardingData>

    suspend fun getSavedOnboardingById(onboardingId: String): OnboardingData?

    suspend fun updateSavedOnboarding(onboardingData: OnboardingData)

    suspend fun getAllImageSaved(): List<OnboardingImage>

    suspend fun getSavedImageByUrl(url: String): OnboardingImage?

    suspend fun saveImageOnDb(image: OnboardingImage)
}
