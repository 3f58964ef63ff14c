package it.lanrotor.thank_you_page.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.datastore.ThankYouPageStateSerializer
import javax.inject.Singleton

/**
 * Hilt uses this module through generated code, so it has no direct callers in source.
 */
@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
object ThankYouPageProvideModule {
    /**
     * Fornisce un'istanza di [DataStore] per serializzare e persistere una [ThankYouPageLocalState]...
     *
     * @param appContext Contesto dell'applicazione iniettato automaticamente da Hilt.
     * @return Un'istanza di [DataStore] tipizzata con [ThankYouPageLocalState].
     *
     * ---
     * ## Note
     * - Il file `thank_you_page_state.proto` sarà creato nella directory `files/datastore/` dell'app.
     * - Questo provider è a livello di `SingletonComponent`, quindi verrà creato una sola volta
     *   e condiviso in tutta l'applicazione.
     */
    @Provides
    @Singleton
    fun provideProtoDataStore(
        @ApplicationContext appContext: Context,
    ): DataStore<ThankYouPageLocalState> {
        // Only one DataStore may be active per file. @Singleton keeps this to one instance for
        // "thank_you_page_state.proto". Renaming the file would leave previously saved state
        // unread.
        return DataStoreFactory.create(
            serializer = ThankYouPageStateSerializer,
            produceFile = {
                appContext.dataStoreFile("thank_you_page_state.proto")
            },
        )
    }
}
