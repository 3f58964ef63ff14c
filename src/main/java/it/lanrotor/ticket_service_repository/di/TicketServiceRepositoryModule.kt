/*
 * Hilt module that binds ITicketService to TicketService in the singleton component, so every
 * injection of the interface shares one TicketService instance.
 */
package it.lanrotor.ticket_service_repository.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.ticket_service_repository.services.ITicketService
import it.lanrotor.ticket_service_repository.services.TicketService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class TicketServiceRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindTicketService(
        ticketService: TicketService
    ):ITicketService
}
