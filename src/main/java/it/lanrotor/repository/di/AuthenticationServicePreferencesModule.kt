/*
 * Binds IAuthenticationPreferences to AuthenticationServicePreferences in the app-wide component.
 * Code asks for the interface, and Hilt builds the concrete class through its own injectable
 * constructor. This abstract binding method has no body to call.
 */
package it.lanrotor.repository.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import it.lanrotor.repository.repositories.featuresToggling.dataStore.AuthenticationServicePreferences
import it.lanrotor.repository.repositories.featuresToggling.dataStore.IAuthenticationPreferences

/**
 * Unscoped: every injection gets its own AuthenticationServicePreferences over the same file.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AuthenticationServicePreferencesModule {

    @Binds
    internal abstract fun bindAuthenticationPreferences(
        authenticationServicePreferences: AuthenticationServicePreferences
    ): IAuthenticationPreferences
}
