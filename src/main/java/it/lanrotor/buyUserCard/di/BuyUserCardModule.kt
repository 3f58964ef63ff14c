/*
 * A Hilt module installed in the singleton component that binds IAddressValidationService to
 * AddressValidationService. Because of @Singleton, every injection of the interface gets the same
 * instance for the app's lifetime.
 */
package it.lanrotor.buyUserCard.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.buyUserCard.service.addressValidation.AddressValidationService
import it.lanrotor.buyUserCard.service.addressValidation.IAddressValidationService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BuyUserCardModule {

    @Binds
    @Singleton
    abstract fun bindAddressValidationService(
        addressValidationService: AddressValidationService
    ): IAddressValidationService
}
