/*
 * Declares a Hilt module installed in the singleton component that contains no bindings.
 */
package it.lanrotor.login_registration.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LoginRegistrationModule
