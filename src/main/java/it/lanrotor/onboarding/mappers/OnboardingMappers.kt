/*
 * Converts onboarding data between repository response bodies and service models, with a mapper in
 * each direction for image objects, images, pages and whole onboardings. The onboarding and page
 * mappers delegate element by element, so converting an OnboardingData walks every page and that
 * page's portrait and landscape image objects. Response bodies hold titles and descriptions as
 * separate it and en fields, which the model side packs into a LocalizedMessage whose first
 * argument is null.
 */
package it.lanrotor.onboarding.mappers

import it.lanrotor.core.contentLocalization.service.LocalizedMessage
import it.lanrotor.onboarding.services.models.ImageObject
import it.lanrotor.onboarding.services.models.OnboardingData
import it.lanrotor.onboarding.services.models.OnboardingImage
import it.lanrotor.onboarding.services.models.OnboardingPage
import it.lanrotor.repository.repositories.onboarding.models.ImageObjectResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingDataResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingImageResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingPageResponseBody

internal fun ImageObjectResponseBody.toImageObject() =
    ImageObject(
        name = name,
        file = file,
        size = size,
        location = location
    )

internal fun ImageObject.toImageObjectResponseBody() =
    ImageObjectResponseBody(
        name = name,
        file = file,
        size = size,
        location = location
    )

/**
 * A null alreadySeen or shownOnThisRun becomes false here, so a body with missing flags maps back
 * as explicit false values; every other field is copied unchanged.
 */
internal fun OnboardingDataResponseBody.toOnboardingData() =
    OnboardingData(
        id = id,
        title = LocalizedMessage(null, it = titleIt, en = titleEn),
        alreadySeen = alreadySeen ?: false,
        shownOnThisRun = shownOnThisRun ?: false,
        showOnStartup = showOnStartup,
        linkedToFeatureToggle = linkedToFeatureToggle,
        priority = priority,
        pages = pages.map { it.toOnboardingPage() }
    )

/**
 * Only the it and en texts of each LocalizedMessage are written back; the first constructor
 * argument of the message is not carried into the body.
 */
internal fun OnboardingData.toOnboardingDataResponseBody() =
    OnboardingDataResponseBody(
        id = id,
        alreadySeen = alreadySeen,
        shownOnThisRun = shownOnThisRun,
        titleIt = title.it,
        titleEn = title.en,
        showOnStartup = showOnStartup,
        linkedToFeatureToggle = linkedToFeatureToggle,
        priority = priority,
        pages = pages.map { it.toOnboardingPageResponseBody() }
    )

internal fun OnboardingImageResponseBody.toOnboardingImage() =
    OnboardingImage(
        url = url,
        imageBase64 = imageBase64
    )

internal fun OnboardingImage.toOnboardingImageResponseBody() =
    OnboardingImageResponseBody(
        url = url,
        imageBase64 = imageBase64
    )

internal fun OnboardingPageResponseBody.toOnboardingPage() =
    OnboardingPage(
        title = LocalizedMessage(null, it = titleIt, en = titleEn),
        description = LocalizedMessage(null, it = descriptionIt, en = descriptionEn),
        imagePortrait = imagePortrait.toImageObject(),
        imageLandscape = imageLandscape.toImageObject()
    )

internal fun OnboardingPage.toOnboardingPageResponseBody() =
    OnboardingPageResponseBody(
        titleIt = title.it,
        titleEn = title.en,
        descriptionIt = description.it,
        descriptionEn = description.en,
        imagePortrait = imagePortrait.toImageObjectResponseBody(),
        imageLandscape = imageLandscape.toImageObjectResponseBody()
    )
