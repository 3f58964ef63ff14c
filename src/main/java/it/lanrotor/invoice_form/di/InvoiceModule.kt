/*
 * Binds InvoiceService as the app-wide IInvoiceService in the singleton Hilt component, so any
 * injection of the interface receives that class.
 */
package it.lanrotor.invoice_form.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.invoice_form.services.IInvoiceService
import it.lanrotor.invoice_form.services.InvoiceService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class InvoiceModule {

    /**
     * One shared instance lives for the application's lifetime.
     */
    @Binds
    @Singleton
    abstract fun bindInvoiceService(invoiceService: InvoiceService): IInvoiceService
}
