/*
 * Hilt module in the singleton component that binds the order history repository and service
 * interfaces to their concrete classes, so each interface injects one shared instance.
 */
package it.lanrotor.orderhistory.di

import dagger.Binds
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.orderhistory.repositories.IOrderHistoryRepository
import it.lanrotor.orderhistory.repositories.OrderHistoryRepository
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.orderhistory.services.OrderHistoryService
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@dagger.Module
abstract class OrderHistoryModule {
    @Binds
    @Singleton
    abstract fun provideOrderRepository(orderHistoryRepository: OrderHistoryRepository): IOrderHistoryRepository

    @Binds
    @Singleton
    abstract fun provideOrderService(profileService: OrderHistoryService): IOrderHistoryService
}
