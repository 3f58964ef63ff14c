/*
 * Sits between callers and the onboarding repository. Remote onboardings are fetched, filtered by
 * feature toggle for the current legacy user id, and merged with the saved ones so that each keeps
 * its saved seen flag; the result is then reread from storage. getSavedOnboardings caches the
 * saved onboardings in memory, updateSavedOnboarding patches that cache, and saving a new
 * onboarding clears it. Images are downloaded through the repository and stored together with
 * their URL. Network outcomes map case by case onto OnboardingServiceResult: error, success and
 * exception.
 */
package it.lanrotor.onboarding.services

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.onboarding.mappers.toOnboardingData
import it.lanrotor.onboarding.mappers.toOnboardingDataResponseBody
import it.lanrotor.onboarding.mappers.toOnboardingImage
import it.lanrotor.onboarding.mappers.toOnboardingImageResponseBody
import it.lanrotor.onboarding.services.models.OnboardingData
import it.lanrotor.onboarding.services.models.OnboardingImage
import it.lanrotor.onboarding.services.models.OnboardingServiceResult
import it.lanrotor.repository.repositories.onboarding.IOnboardingRepository
import it.lanrotor.repository.repositories.onboarding.models.OnboardingDataResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingImageResponseBody
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import javax.inject.Inject

class OnboardingService
    @Inject
    constructor(
        val authenticationService: IAuthenticationService,
        val ssoService: ISSOService,
        val featureTogglingService: IFeatureTogglingService,
        val onboardingRepository: IOnboardingRepository,
    ) : IOnboardingService {
        // In-memory copy of the saved onboardings. getSavedOnboardings fills it on first use. It is
        // cleared when a new onboarding is saved, so the next call rereads the repository.
        private var savedOnboardings: List<OnboardingDataResponseBody>? = null

        // Keeps every onboarding whose linkedToFeatureToggle is null or empty, plus those whose
        // toggle is enabled for ssoService.legacyUserId, in their original order. For example, one
        // untoggled item, one enabled and one disabled give two items back. Each toggled item
        // costs one call to the toggle service.
        private suspend fun filterOnboardingsByFeatureToggle(
            onboardingList: List<OnboardingDataResponseBody>,
        ): List<OnboardingDataResponseBody> {
            val filteredList = mutableListOf<OnboardingDataResponseBody>()
            onboardingList.forEach {
                if (it.linkedToFeatureToggle.isNullOrEmpty()) {
                    filteredList.add(it)
                } else {
                    if (featureTogglingService.isFeatureToggleEnabled(
                            it.linkedToFeatureToggle!!,
                            ssoService.legacyUserId,
                        )
                    ) {
                        filteredList.add(it)
                    }
                }
            }
            return filteredList
        }

        // Only on success is the downloaded data saved under its URL, before it is returned, so
        // getSavedImageByUrl can find it later. Errors and exceptions save nothing.
        override suspend fun downloadImageByUrl(url: String): OnboardingServiceResult<String> {
            val serviceResult = onboardingRepository.downloadImageByUrl(url)

            return when (serviceResult) {
                is NetworkResult.NetworkError -> OnboardingServiceResult.OnboardingServiceError(
                    serviceResult.code,
                    serviceResult.message
                )

                is NetworkResult.NetworkSuccess -> {
                    val imageLink = serviceResult.data
                    onboardingRepository.saveNewImage(
                        OnboardingImageResponseBody(
                            url = url,
                            imageBase64 = imageLink,
                        )
                    )
                    OnboardingServiceResult.OnboardingServiceSuccess(imageLink)
                }

                is NetworkResult.NetworkException ->
                    OnboardingServiceResult.OnboardingException(serviceResult.e)
            }
        }

        override suspend fun getAllImageSaved(): List<OnboardingImage> {
            // orEmpty turns a null from the repository into an empty list.
            val savedImages = onboardingRepository.getAllSavedImages().orEmpty()
            return savedImages.map { it.toOnboardingImage() }
        }

        override suspend fun getOnboardings(): OnboardingServiceResult<List<OnboardingData>> {
            val serviceResult = onboardingRepository.getRemoteOnboardings()

            return when (serviceResult) {
                is NetworkResult.NetworkError -> {
                    OnboardingServiceResult.OnboardingServiceError(
                        code = serviceResult.code,
                        message = serviceResult.message,
                    )
                }

                is NetworkResult.NetworkSuccess -> {
                    // Remote onboardings dropped by the filter are neither saved nor updated.
                    // Saved onboardings missing from the remote list are left in storage and can
                    // still appear in the final result.
                    val remoteOnboardingsFiltered = filterOnboardingsByFeatureToggle(serviceResult.data)
                    // Call repo to insert remoteOnboardings in db
                    val localOnboardings = onboardingRepository.getSavedOnboardings().orEmpty()
                    remoteOnboardingsFiltered.forEach { remoteOnboarding ->
                        if (localOnboardings.map { it.id }.contains(remoteOnboarding.id)) {
                            val localOnboarding =
                                localOnboardings.first { it.id == remoteOnboarding.id }
                            // The saved alreadySeen overrides the remote value and is also copied
                            // into shownOnThisRun, so an onboarding seen before counts as already
                            // shown in this run. All other fields come from the remote copy.
                            val updatedRemote =
                                remoteOnboarding.copy(
                                    alreadySeen = localOnboarding.alreadySeen,
                                    shownOnThisRun = localOnboarding.alreadySeen,
                                ).toOnboardingData()
                            // Routed through updateSavedOnboarding so that the in-memory cache is
                            // patched as well as the repository.
                            updateSavedOnboarding(updatedRemote)
                        } else {
                            // save to db
                            onboardingRepository.saveNewOnboarding(remoteOnboarding)
                            // Clearing the cache makes the next getSavedOnboardings reread storage
                            // and include the newly saved onboarding.
                            savedOnboardings = null
                        }
                    }
                    // Reread after all the writes, so the result is whatever the repository now
                    // holds. It is passed through the toggle filter again.
                    val finalOnboardings =
                        filterOnboardingsByFeatureToggle(
                            onboardingRepository
                                .getSavedOnboardings()
                                .orEmpty()
                        ).map { it.toOnboardingData() }
                    OnboardingServiceResult.OnboardingServiceSuccess(finalOnboardings)
                }
                is NetworkResult.NetworkException ->
                    OnboardingServiceResult.OnboardingException(serviceResult.e)
            }
        }

        override suspend fun getSavedImageByUrl(url: String): OnboardingImage? {
            return onboardingRepository.getSavedImageByUrl(url)?.toOnboardingImage()
        }

        override suspend fun getSavedOnboardingById(onboardingId: String): OnboardingData? {
            // Reads the repository directly, skipping both the cache and the toggle filter, so it
            // can return an onboarding that getSavedOnboardings hides. Returns null when no id
            // matches.
            val onboardings = onboardingRepository.getSavedOnboardings().orEmpty()
            val onboardingGot =
                onboardings
                    .filter {
                        it.id == onboardingId
                    }.map { it.toOnboardingData() }
                    .firstOrNull()
            return onboardingGot
        }

        override suspend fun getSavedOnboardings(): List<OnboardingData> {
            // The cache holds the unfiltered list, and the filter runs on every call, so toggle
            // changes apply without rereading storage. An empty result is cached too, because it
            // is non-null, so repeated calls do not reread.
            val onboardings = savedOnboardings ?: onboardingRepository.getSavedOnboardings().orEmpty().also { savedOnboardings = it }
            return filterOnboardingsByFeatureToggle(onboardings).map { it.toOnboardingData() }
        }

        override suspend fun saveImageOnDb(image: OnboardingImage) {
            // Writes only to the image store and leaves the onboarding cache untouched.
            onboardingRepository.saveNewImage(image.toOnboardingImageResponseBody())
        }

        override suspend fun updateSavedOnboarding(onboardingData: OnboardingData) {
            // Replaces the entry with the same id and leaves the others as they are. If the cache
            // was never filled, it stays unfilled, so the next call to getSavedOnboardings reads
            // the repository.
            savedOnboardings =
                if (savedOnboardings != null) {
                    savedOnboardings!!.map {
                        if (it.id == onboardingData.id) onboardingData.toOnboardingDataResponseBody() else it
                    }
                } else {
                    null
                }
            // The repository is written whether or not the cache was filled.
            onboardingRepository.updateOnboarding(onboardingData.toOnboardingDataResponseBody())
        }
    }
