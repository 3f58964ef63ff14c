/*
 * Room data-access contract for onboarding records and their pages, which Room maps to the
 * onboarding and onboardingPage tables. Reads return OnboardingWithPages, so each parent comes
 * back with its pages. Inserts replace any row that has the same key. The bulk wipe deletes pages
 * and parents in one transaction.
 */
package it.lanrotor.repository.repositories.onboarding

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import it.lanrotor.repository.repositories.onboarding.room.OnboardingEntity
import it.lanrotor.repository.repositories.onboarding.room.OnboardingPageEntity
import it.lanrotor.repository.repositories.onboarding.room.OnboardingWithPages

@Dao
public interface IOnboardingDao {

    /**
     * With REPLACE, a conflicting row is removed and inserted again. The returned Long is the row
     * id of the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insertOnboarding(onboarding: OnboardingEntity): Long

    @Update
    public suspend fun updateOnboarding(onboarding: OnboardingEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insertPage(page: OnboardingPageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insertAllPages(pages: Array<OnboardingPageEntity>)

    @Update
    public suspend fun updateOnboardingPage(onboarding: OnboardingPageEntity)

    @Delete
    public suspend fun deleteOnboardingPage(onboardingPage: OnboardingPageEntity)

    @Delete
    public suspend fun deleteOnboarding(onboarding: OnboardingEntity)

    @Transaction
    @Query("SELECT * FROM onboarding")
    public suspend fun getAllOnboardings(): List<OnboardingWithPages>

    /**
     * Returns a list, which is empty when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM onboarding WHERE id = :id")
    public suspend fun getOnboardingById(id: String): List<OnboardingWithPages>

    /**
     * Clears pages first, then parents. Both deletes commit or roll back together.
     */
    @Transaction
    public suspend fun deleteAllOnboardingsAndPages() {
        deleteAllPages()
        deleteAllOnboardings()
    }

    @Query("DELETE FROM onboarding")
    public suspend fun deleteAllOnboardings()

    /**
     * Removes only the pages of one onboarding and leaves the parent row in place.
     */
    @Query("DELETE FROM onboardingPage WHERE onboardingKey = :onboardingKey")
    public suspend fun deleteAllPagesOfOnboarding(onboardingKey: Long)

    @Query("DELETE FROM onboardingPage")
    public suspend fun deleteAllPages()
}
