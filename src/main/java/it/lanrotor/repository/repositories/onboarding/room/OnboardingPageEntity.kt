/*
 * Room table row for one onboarding page, linked to its parent onboarding by onboardingKey, with
 * localized text columns and two embedded images.
 */
package it.lanrotor.repository.repositories.onboarding.room

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody

/**
 * pageKey defaults to 0 so Room assigns a new key on insert, and the image_portrait_ and
 * image_landscape_ prefixes keep the two embedded images' columns apart.
 */
@Entity(tableName = "onboardingPage")
data class OnboardingPageEntity(
    @PrimaryKey(autoGenerate = true)
    val pageKey: Long = 0,
    @ColumnInfo(name = "onboardingKey")
    val onboardingKey: Long,

    @ColumnInfo(name = "title")
    val title: LocalizedMessageResponseBody,

    @ColumnInfo(name = "description_")
    val description: LocalizedMessageResponseBody,

    @Embedded(prefix = "image_portrait_")
    val imagePortrait: ImageObjectEntity,

    @Embedded(prefix = "image_landscape_")
    val imageLandscape: ImageObjectEntity
)
