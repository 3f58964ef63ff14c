/*
 * Builds one Retrofit implementation for each REST interface of the repository layer: card,
 * feature toggle, address validation, place, purchase payment and ticket. Each one goes through
 * RetrofitClient.buildClient with the injected OkHttpClient and MIA_BASE_URL. The six providers
 * differ only in the interface class they pass. RepositoryModule reads MIA_BASE_URL from this file
 * for the onboarding interface too.
 */
package it.lanrotor.repository.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import it.lanrotor.core.network.RetrofitClient
import it.lanrotor.repository.repositories.addressValidation.GoogleAPisAddressValidationRestInterface
import it.lanrotor.repository.repositories.card.CardRestInterface
import it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRestInterface
import it.lanrotor.repository.repositories.place.PlaceRestInterface
import it.lanrotor.repository.repositories.ticket.repository.TicketRestInterface
import it.lanrotor.repository.services.purchasePaymentService.PurchasePaymentRestInterface

import okhttp3.OkHttpClient

import javax.inject.Singleton

/**
 * Base URL of the MIA services reached through the app-wide OkHttpClient.
 */
internal const val MIA_BASE_URL = "https://cloud.mp.example"

/**
 * Retrofit interfaces of the repository module, all on the app-wide OkHttpClient and one shared
 * instance each.
 */
@Module
@InstallIn(SingletonComponent::class)
object RestInterfaceModule {

    /**
     * A new RetrofitClient is created in each provider call. The singleton scope means each
     * provider runs once in the app component.
     */
    @Singleton
    @Provides
    fun provideCardRestInterface(baseClient: OkHttpClient): CardRestInterface =
        RetrofitClient().buildClient(baseClient, MIA_BASE_URL, CardRestInterface::class)

    @Singleton
    @Provides
    fun provideFeatureFlagRestInterface(baseClient: OkHttpClient): FeaturesToggleRestInterface =
        RetrofitClient().buildClient(baseClient, MIA_BASE_URL, FeaturesToggleRestInterface::class)

    /**
     * The address-validation interface declares its paths with a leading '/', and Retrofit
     * resolves such paths from the host root of this base URL.
     */
    @Singleton
    @Provides
    fun provideGoogleAPIsAddressValidationRestInterface(baseClient: OkHttpClient): GoogleAPisAddressValidationRestInterface =
        RetrofitClient().buildClient(baseClient, MIA_BASE_URL, GoogleAPisAddressValidationRestInterface::class)

    @Singleton
    @Provides
    fun providePlaceRestInterface(baseClient: OkHttpClient): PlaceRestInterface =
        RetrofitClient().buildClient(baseClient, MIA_BASE_URL, PlaceRestInterface::class)

    @Singleton
    @Provides
    fun providePurchasePaymentRestInterface(baseClient: OkHttpClient): PurchasePaymentRestInterface =
        RetrofitClient().buildClient(baseClient, MIA_BASE_URL, PurchasePaymentRestInterface::class)

    /**
     * Changing MIA_BASE_URL moves all six interfaces here, and the onboarding one in
     * RepositoryModule, at once.
     */
    @Singleton
    @Provides
    fun provideTicketRestInterface(baseClient: OkHttpClient): TicketRestInterface =
        RetrofitClient().buildClient(baseClient, MIA_BASE_URL, TicketRestInterface::class)
}
