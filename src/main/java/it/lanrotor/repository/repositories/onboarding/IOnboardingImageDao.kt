/*
 * Room data-access contract for cached onboarding images, kept in the onboardingImage table and
 * looked up by url. Inserting an image with an existing key replaces the stored row.
 */
package it.lanrotor.repository.repositories.onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import it.lanrotor.repository.repositories.onboarding.room.OnboardingImageEntity

@Dao
public interface IOnboardingImageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insertNewImage(image: OnboardingImageEntity)

    @Query("SELECT * FROM onboardingImage")
    public suspend fun getAllSavedImages(): List<OnboardingImageEntity>

    /**
     * With a single bound value, IN acts as an equality match on url.
     */
    @Query("SELECT * FROM onboardingImage WHERE url IN (:url)")
    public suspend fun getOnboardingImageByUrl(url: String): OnboardingImageEntity

    @Query("DELETE FROM onboardingImage WHERE url IN (:url)")
    public suspend fun deleteImageByUrl(url: String)
}
