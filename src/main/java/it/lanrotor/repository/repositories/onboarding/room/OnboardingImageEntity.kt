/*
 * Stores image content as a Base64 string next to its url in the onboardingImage table.
 */
package it.lanrotor.repository.repositories.onboarding.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "onboardingImage")
data class OnboardingImageEntity(
    @PrimaryKey(autoGenerate = true) val key: Long = 0,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "image_base_64") val imageBase64: String
)
