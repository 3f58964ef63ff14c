/*
 * Provides the single DataStore that keeps TravelTitleDigitalizationFlowState in an app-private
 * file, with the flow-state serializer for reading and writing.
 */
package it.lanrotor.travel_title_digitalization.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState
import it.lanrotor.travel_title_digitalization.repositories.datastore.TravelTitleDigitalizationFlowStateSerializer
import javax.inject.Singleton
import dagger.Module

@Module
@InstallIn(SingletonComponent::class)
object StationsListModuleDatastore {

    /**
     * Singleton scope keeps one DataStore for the file, since DataStore rejects several active
     * instances on the same file.
     */
    @Provides
    @Singleton
    fun provideTravelTitleDigitalizationFlowStateProtoDataStore(
        @ApplicationContext appContext: Context,
    ): DataStore<TravelTitleDigitalizationFlowState> = DataStoreFactory.create(
        serializer = TravelTitleDigitalizationFlowStateSerializer,
        corruptionHandler = null,
        produceFile = {
            appContext.dataStoreFile("travel_title_digitalization_flow_state.proto")
        }
    )
}
