/*
 * Provides the one DataStore that persists StationsListFlowState, reading and writing it through
 * StationsListFlowStateSerializer in a file named stations_list_state.proto in the app's storage.
 */
package it.lanrotor.stations_list.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.lanrotor.stations_list.StationsListFlowState
import it.lanrotor.stations_list.datastore.StationsListFlowStateSerializer
import javax.inject.Singleton

@[Module InstallIn(SingletonComponent::class)]
object StationsListModuleDatastore {
    @[Provides Singleton]
    /**
     * Singleton matters here because DataStore allows only one active instance per file, so a
     * second instance on the same file would fail when used.
     */
    fun provideProtoDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<StationsListFlowState> = DataStoreFactory.create(
        serializer = StationsListFlowStateSerializer,
        produceFile = { appContext.dataStoreFile("stations_list_state.proto") },
    )
}
