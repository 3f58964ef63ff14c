/*
 * Hilt module in the singleton component that maps five interfaces to their concrete classes with
 * @Binds, so code asking for an interface receives the implementation Dagger builds. Every binding
 * is scoped @Singleton, so each implementation is created once per application component and
 * shared by all consumers.
 */
package it.dalrodor.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.dalrodor.app.gartetro.repository.IGartetroRepository
import it.dalrodor.app.gartetro.repository.GartetroRepository
import it.dalrodor.app.gartetro.service.IGartetroService
import it.dalrodor.app.gartetro.service.IGartetroSubjectIdDataStore
import it.dalrodor.app.gartetro.service.IGartetroSyncMadeDataStore
import it.dalrodor.app.gartetro.service.GartetroService
import it.dalrodor.app.gartetro.service.GartetroSubjectIdSubjectIdDataStore
import it.dalrodor.app.gartetro.service.GartetroSyncMadeDataStore
import it.dalrodor.app.repository.ProfileRepository
import it.dalrodor.app.repository.interfaces.IProfileRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {
	@Singleton
	@Binds
	abstract fun bindGartetroService(
		gartetroService: GartetroService
	): IGartetroService

	/**
	 * The concrete type here is GartetroSubjectIdSubjectIdDataStore as declared; the parameter
	 * type must keep matching that class name.
	 */
	@Singleton
	@Binds
	abstract fun bindGartetroSubjectIdPreferences(
		gartetroSubjectIdDataStore: GartetroSubjectIdSubjectIdDataStore
	): IGartetroSubjectIdDataStore

	@Singleton
	@Binds
	abstract fun bindGartetroSyncMadePreferences(
		gartetroSyncMadeDataStore: GartetroSyncMadeDataStore
	): IGartetroSyncMadeDataStore

	@Singleton
	@Binds
	abstract fun bindProfileRepository(
		profileRepository: ProfileRepository
	): IProfileRepository


	@Singleton
	@Binds
	abstract fun bindsGartetroRepository(
		gartetroRepository: GartetroRepository
	): IGartetroRepository
}
