/*
 * Hilt module in the singleton component that binds IRatingPreferences to RatingPreferences, so
 * every injection of the interface gets one shared RatingPreferences instance.
 */
package it.dalrodor.app.dataStore.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.dalrodor.app.dataStore.IRatingPreferences
import it.dalrodor.app.dataStore.RatingPreferences
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RatingDataStoreModule {
	@Singleton
	@Binds
	abstract fun bindRatingPreferences(
		ratingPreferences: RatingPreferences
	): IRatingPreferences
}
