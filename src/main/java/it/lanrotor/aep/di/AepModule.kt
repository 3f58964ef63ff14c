/*
 * Binds IDematerializedSubscription to AEP and IDematerializedSubscriptionService to AEPService in
 * the singleton component, so every injection point shares one instance of each.
 */
package it.lanrotor.aep.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.aep.repositories.AEP
import it.lanrotor.aep.repositories.IDematerializedSubscription
import it.lanrotor.aep.services.AEPService
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AepModule {
    /**
     * AEP and AEPService must be injectable themselves for these bindings to resolve.
     */
    @Binds
    @Singleton
    abstract fun bindAepRepository(aep: AEP): IDematerializedSubscription

    @Binds
    @Singleton
    abstract fun bindAepService(aepService: AEPService): IDematerializedSubscriptionService
}
