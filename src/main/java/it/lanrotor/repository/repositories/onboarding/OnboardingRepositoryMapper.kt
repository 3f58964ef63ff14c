/*
 * Converts onboarding data between the network models and the stored entities, in both directions.
 * Incoming data goes through toOnboardingEntity and toOnboardingPagesEntity, and the page and
 * image converters feed them. Stored data goes from OnboardingWithPages through the page and image
 * converters back into one response body. Titles and descriptions are wrapped in
 * LocalizedMessageResponseBody with null as the first argument, and only its it and en values are
 * read back.
 */
package it.lanrotor.repository.repositories.onboarding

import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody
import it.lanrotor.repository.repositories.onboarding.models.ImageObjectResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingDataResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingImageResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingPageResponseBody
import it.lanrotor.repository.repositories.onboarding.room.ImageObjectEntity
import it.lanrotor.repository.repositories.onboarding.room.OnboardingEntity
import it.lanrotor.repository.repositories.onboarding.room.OnboardingImageEntity
import it.lanrotor.repository.repositories.onboarding.room.OnboardingPageEntity
import it.lanrotor.repository.repositories.onboarding.room.OnboardingWithPages

/**
 * Null flags default to false, so an alreadySeen of null is stored as false and reads back as
 * false, not null. Pages are not part of this entity and go through toOnboardingPagesEntity.
 */
fun OnboardingDataResponseBody.toOnboardingEntity() = OnboardingEntity(
    id = id,
    title = LocalizedMessageResponseBody(null, titleIt, titleEn),
    alreadySeen = alreadySeen ?: false,
    shownOnThisRun = shownOnThisRun ?: false,
    showOnStartup = showOnStartup,
    linkedToFeatureToggle = linkedToFeatureToggle,
    priority = priority
)

/**
 * Keeps the order of the pages, and an empty pages list gives an empty list. Every page returned
 * still has onboardingKey 0.
 */
fun OnboardingDataResponseBody.toOnboardingPagesEntity(): List<OnboardingPageEntity> =
    pages.map {
        it.toOnboardingPageEntity()
    }

/**
 * onboardingKey is left at 0 here, so whoever stores the page must set it to the parent
 * onboarding's id or the page is not linked to its onboarding.
 */
fun OnboardingPageResponseBody.toOnboardingPageEntity(): OnboardingPageEntity =
    OnboardingPageEntity(
        onboardingKey = 0L,
        title = LocalizedMessageResponseBody(null, titleIt, titleEn),
        description = LocalizedMessageResponseBody(null, descriptionIt, descriptionEn),
        imagePortrait = imagePortrait.toImageObjectEntity(),
        imageLandscape = imageLandscape.toImageObjectEntity()
    )

fun ImageObjectResponseBody.toImageObjectEntity() =
    ImageObjectEntity(
        name = name,
        file = file,
        size = size,
        location = location
    )

fun OnboardingImageResponseBody.toOnboardingImageEntity() =
    OnboardingImageEntity(
        url = url,
        imageBase64 = imageBase64
    )

/**
 * Rebuilds the response from the stored row and its pages, in the order OnboardingWithPages holds
 * them. The two flags come back as the stored non-null values.
 */
fun OnboardingWithPages.toOnboardingDataResponseBody(): OnboardingDataResponseBody =
    OnboardingDataResponseBody(
        id = onboarding.id,
        titleIt = onboarding.title.it,
        titleEn = onboarding.title.en,
        pages = pages.map { it.toOnboardingPageResponseBody() },
        alreadySeen = onboarding.alreadySeen,
        shownOnThisRun = onboarding.shownOnThisRun,
        showOnStartup = onboarding.showOnStartup,
        linkedToFeatureToggle = onboarding.linkedToFeatureToggle,
        priority = onboarding.priority
    )

/**
 * Reads only the it and en parts of each localized message, so the first constructor argument is
 * not carried back.
 */
fun OnboardingPageEntity.toOnboardingPageResponseBody() =
    OnboardingPageResponseBody(
        titleIt = title.it,
        titleEn = title.en,
        descriptionIt = description.it,
        descriptionEn = description.en,
        imagePortrait = imagePortrait.toOnboardingImageResponseBody(),
        imageLandscape = imageLandscape.toOnboardingImageResponseBody()
    )

fun OnboardingImageEntity.toOnboardingImageResponseBody() =
    OnboardingImageResponseBody(
        url = url,
        imageBase64 = imageBase64
    )

fun ImageObjectEntity.toOnboardingImageResponseBody() =
    ImageObjectResponseBody(
        name = name,
        file = file,
        size = size,
        location = location
    )
