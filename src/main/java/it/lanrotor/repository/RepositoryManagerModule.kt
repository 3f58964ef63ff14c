/*
 * Tells Hilt which concrete class to supply for each of three interfaces across the whole
 * application.
 */
package it.lanrotor.repository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import it.lanrotor.repository.services.purchasePaymentService.IPurchasePaymentRepository
import it.lanrotor.repository.services.purchasePaymentService.PurchasePaymentRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryManagerModule {

    @Binds
    @Singleton
    abstract fun bindRepositoryManager(repositoryManager: RepositoryManager): IRepositoryManager

    /**
     * ServiceManager is shared the same way.
     */
    @Binds
    @Singleton
    abstract fun bindServiceManager(serviceManager: ServiceManager): IServiceManager

    @Binds
    @Singleton
    abstract fun bindPurchasePaymentRepository(purchasePaymentRepository: PurchasePaymentRepository): IPurchasePaymentRepository
}
