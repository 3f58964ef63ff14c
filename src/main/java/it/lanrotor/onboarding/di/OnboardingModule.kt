/*
 * Binds OnboardingService as the one app-wide IOnboardingService, so Hilt injects a single shared
 * instance wherever the interface is requested.
 */
package it.lanrotor.onboarding.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.onboarding.services.IOnboardingService
import it.lanrotor.onboarding.services.OnboardingService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OnboardingModule {
    @Singleton
    @Binds
    abstract fun provideOnboardingService(onboardingService: OnboardingService): IOnboardingService
}
