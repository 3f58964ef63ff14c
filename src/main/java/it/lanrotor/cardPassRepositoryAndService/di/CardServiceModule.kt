package it.lanrotor.cardPassRepositoryAndService.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import javax.inject.Singleton

/**
 * Installed in SingletonComponent so the scoped binding below lives for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CardServiceModule {

    /**
     * [Singleton] Provides an instance of [CardService] that can be injected
     * wherever [ICardsService] is required in the application. This method
     * leverages Dependency Injection (DI) and the Singleton scope to ensure that
     * only one instance of [CardService] is created and reused throughout the
     * application lifecycle.
     */
    @Singleton
    @Binds
    abstract fun bindCardService(cardService: CardService): ICardsService
}
