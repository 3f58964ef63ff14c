/*
 * Provides one app-wide DataStore of CopSummaryState. It is saved as the proto file
 * cop_summary_state.proto in the app's data store directory and read and written through
 * COPSummaryStateSerializer.
 */
package it.lanrotor.orderSummary.di

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.lanrotor.orderSummary.CopSummaryState
import it.lanrotor.orderSummary.repository.datastore.COPSummaryStateSerializer
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal object OrderSummaryModuleDatastore {


    /**
     * The singleton scope matters because DataStore allows only one active instance per file, and
     * a second instance over the same file would fail.
     */
    @Provides
    @Singleton
    fun provideCopSummaryProtoDataStore(@ApplicationContext appContext: Context): DataStore<CopSummaryState> =
        DataStoreFactory.create(
            produceFile = { appContext.dataStoreFile("cop_summary_state.proto") },
            serializer = COPSummaryStateSerializer,
        )
}
