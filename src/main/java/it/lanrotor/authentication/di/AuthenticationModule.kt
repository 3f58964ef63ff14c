/*
 * A Hilt module that maps three authentication interfaces to their concrete classes in the
 * application-wide singleton component. Each @Binds method gives Dagger an alias, so injecting the
 * interface supplies the implementation. With @Singleton, every consumer shares one token store,
 * one service and one repository for the process lifetime. The concrete classes must themselves be
 * constructible by Dagger, and their own dependencies come from AuthenticationProvideModule.
 */
package it.lanrotor.authentication.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.authentication.repositories.AuthenticationRepository
import it.lanrotor.authentication.repositories.IAuthenticationRepository
import it.lanrotor.authentication.repositories.datastore.IMiaAuthenticationTokens
import it.lanrotor.authentication.repositories.datastore.MiaAuthenticationTokensLocalStore
import it.lanrotor.authentication.services.AuthenticationService
import it.lanrotor.authentication.services.IAuthenticationService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthenticationModule {

    @Singleton
    @Binds
    abstract fun bindMiaAuthenticationTokensLocalStoreService(miaAuthenticationTokensLocalStore: MiaAuthenticationTokensLocalStore): IMiaAuthenticationTokens

    @Singleton
    @Binds
    abstract fun bindAuthenticationService(authenticationService: AuthenticationService): IAuthenticationService

    @Singleton
    @Binds
    abstract fun bindAuthenticationRepository(authenticationRepository: AuthenticationRepository): IAuthenticationRepository
}
