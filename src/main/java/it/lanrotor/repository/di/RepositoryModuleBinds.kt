/*
 * Maps the onboarding and ticket repository interfaces onto their concrete classes for the whole
 * app. Hilt builds those classes through their own injectable constructors, and @Singleton keeps
 * one instance of each.
 */
package it.lanrotor.repository.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import it.lanrotor.repository.repositories.onboarding.IOnboardingRepository
import it.lanrotor.repository.repositories.onboarding.OnboardingRepository
import it.lanrotor.repository.repositories.ticket.repository.ITicketRepository
import it.lanrotor.repository.repositories.ticket.repository.TicketRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModuleBinds {

    @Binds
    @Singleton
    abstract fun bindOnboardingRepository(onboardingRepository: OnboardingRepository): IOnboardingRepository

    /**
     * Every ITicketRepository consumer gets the same TicketRepository.
     */
    @Binds
    @Singleton
    abstract fun bindTicketRepository(ticketRepository: TicketRepository): ITicketRepository
}
