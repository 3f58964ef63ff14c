/*
 * Room query result that pairs one onboarding row with every page row whose onboardingKey matches
 * it.
 */
package it.lanrotor.repository.repositories.onboarding.room

import androidx.room.Embedded
import androidx.room.Relation

data class OnboardingWithPages(
    @Embedded
    val onboarding: OnboardingEntity,

    @Relation(
        parentColumn = "onboardingkey",
        entityColumn = "onboardingKey"
    )
    val pages: List<OnboardingPageEntity>
)
