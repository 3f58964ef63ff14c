/*
 * Tells Hilt to supply PaypalService wherever IPaypalService is injected, with one shared instance
 * in the application-wide component.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.services.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.IPaypalService
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PaymentGatewayManagerModule {

    @Binds
    @Singleton
    abstract fun bindPaypalService(
        paypalService: PaypalService,
    ): IPaypalService
}
