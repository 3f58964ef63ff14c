package it.lanrotor.cardPassRepositoryAndService.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.IVirtualDevicesRepository
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.VirtualDevicesRepository
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, which the Singleton scope on the binding below requires.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class VirtualDeviceModule {
    /**
     * [Singleton] Provides an instance of [VirtualDevicesRepository] that can be injected
     * wherever [IVirtualDevicesRepository] is required in the application. This method
     * leverages Dependency Injection (DI) and the Singleton scope to ensure that
     * only one instance of [VirtualDevicesRepository] is created and reused throughout the
     * application lifecycle.
     */
    @Singleton
    @Binds
    abstract fun bindVirtualService(virtualDevicesService: VirtualDevicesRepository): IVirtualDevicesRepository
}
