/*
 * Hilt hands out a single shared COPSummaryStateRepository wherever ICOPSummaryStateRepository is
 * injected, for as long as the singleton component lives.
 */
package it.lanrotor.orderSummary.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.orderSummary.repository.datastore.COPSummaryStateRepository
import it.lanrotor.orderSummary.repository.datastore.ICOPSummaryStateRepository
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal abstract class OrderSummaryModule {

    @Singleton
    @Binds
    abstract fun bindCopSummaryDataStore(
        copSummaryStateRepository: COPSummaryStateRepository
    ): ICOPSummaryStateRepository
}
