/*
 * Supplies the repository-layer objects that need a builder or a constructor call: the Room
 * database, the feature-toggle and address-validation repositories, and the onboarding Retrofit
 * interface. Each provider is singleton-scoped, so it runs at most once in the app component and
 * its result is shared. The REST interfaces it takes come from RestInterfaceModule, and the
 * OkHttpClient must be bound elsewhere in the graph.
 */
package it.lanrotor.repository.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import it.lanrotor.core.network.RetrofitClient
import it.lanrotor.repository.AppDatabase
import it.lanrotor.repository.repositories.addressValidation.GoogleAPIsAddressValidationRepository
import it.lanrotor.repository.repositories.addressValidation.GoogleAPisAddressValidationRestInterface
import it.lanrotor.repository.repositories.addressValidation.IGoogleAPIsAddressValidationRepository
import it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRepository
import it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRestInterface
import it.lanrotor.repository.repositories.featuresToggling.IFeaturesToggleRepository
import it.lanrotor.repository.repositories.onboarding.OnboardingRestInterface

import okhttp3.OkHttpClient

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * One database per process. The schema has no migrations, so an older file is rebuilt empty
     * and its rows are downloaded again.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * The repository holds the singleton Retrofit interface, so one repository and one REST
     * interface serve the whole app.
     */
    @Singleton
    @Provides
    fun provideFeatureFlagService(featuresToggleRestInterface: FeaturesToggleRestInterface): IFeaturesToggleRepository =
        FeaturesToggleRepository(featuresToggleRestInterface)

    /**
     * The address-validation interface comes from RestInterfaceModule, and the status handling
     * sits in the repository.
     */
    @Singleton
    @Provides
    fun provideGoogleAPIsAddressValidationRepository(
        restInterface: GoogleAPisAddressValidationRestInterface
    ): IGoogleAPIsAddressValidationRepository = GoogleAPIsAddressValidationRepository(restInterface)

    /**
     * MIA_BASE_URL is the internal constant from RestInterfaceModule.kt, visible here because both
     * files share one package.
     */
    @Singleton
    @Provides
    fun provideOnboardingRestInterface(baseClient: OkHttpClient): OnboardingRestInterface =
        RetrofitClient().buildClient(baseClient, MIA_BASE_URL, OnboardingRestInterface::class)
}
