package it.lanrotor.thank_you_page.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.thank_you_page.datastore.IThankYouPage
import it.lanrotor.thank_you_page.datastore.ThankYouPageLocalStore
import it.lanrotor.thank_you_page.repositories.IThankYouPageRepository
import it.lanrotor.thank_you_page.repositories.ThankYouPageRepository
import it.lanrotor.thank_you_page.services.IThankYouPageService
import it.lanrotor.thank_you_page.services.ThankYouPageService
import javax.inject.Singleton

/**
 * Hilt module that binds the thank you page interfaces to their implementations in the
 * application-wide component, so every injection site shares the same instances.
 */
@Module // Modulo Hilt per la thank you page
@InstallIn(SingletonComponent::class) // Modulo a livello di applicazione
abstract class ThankYouPageModule {
    /**
     * Injecting IThankYouPage gives the single ThankYouPageLocalStore. Any class depending on the
     * interface sees the same local state.
     */
    @Binds
    @Singleton
    abstract fun bindThankYouPageLocalStore(thankYouPageLocalStoreLocalStore: ThankYouPageLocalStore): IThankYouPage

    /**
     * Configura l'interfaccia [IThankYouPageRepository] con la sua implementazione concreta.
     *
     * queste informazioni sono necessarie per permettere ad Hilt di poter iniettare correttamente le dipendenze.
     */
    @Binds
    @Singleton
    abstract fun bindThankYouPageRepository(thankYouPageRepository: ThankYouPageRepository): IThankYouPageRepository

    @Binds
    @Singleton
    abstract fun bindThankYouPageService(thankYouPageService: ThankYouPageService): IThankYouPageService
}
