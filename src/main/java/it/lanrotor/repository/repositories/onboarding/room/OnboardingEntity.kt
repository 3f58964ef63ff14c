/*
 * Defines the Room row of the onboarding table, carrying a localized title, seen and startup
 * flags, an optional feature-toggle name and a priority for each record.
 */
package it.lanrotor.repository.repositories.onboarding.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody

@Entity(tableName = "onboarding")
data class OnboardingEntity(
    @PrimaryKey(autoGenerate = true) val onboardingkey: Long = 0,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "title") val title: LocalizedMessageResponseBody,
    @ColumnInfo(name = "alreadySeen") val alreadySeen: Boolean,
    @ColumnInfo(name = "shown_on_this_run") val shownOnThisRun: Boolean,
    @ColumnInfo(name = "show_on_startup") val showOnStartup: Boolean,
    @ColumnInfo(name = "linkedToFeatureToggle") val linkedToFeatureToggle: String?,
    @ColumnInfo(name = "priority") val priority: Int
)
