/*
 * Binds CardPreferences as the ICardPreferences implementation for view models, built through its
 * @Inject constructor.
 */
package it.lanrotor.cardPassRepositoryAndService.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import it.lanrotor.cardPassRepositoryAndService.repository.dataStore.CardPreferences
import it.lanrotor.cardPassRepositoryAndService.repository.dataStore.ICardPreferences

@Module
@InstallIn(ViewModelComponent::class)
abstract class CardPassRepositoryServiceModule {

    /**
     * Unscoped, so each request gets a new CardPreferences; they all share the one file-level
     * DataStore.
     */
    @Binds
    abstract fun bindCardPreferences(cardPreferences: CardPreferences): ICardPreferences
}
