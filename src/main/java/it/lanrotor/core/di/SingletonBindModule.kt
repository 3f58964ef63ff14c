/*
 * Makes Hilt inject ContentLocalizationService wherever IContentLocalizationService is requested
 * anywhere in the app.
 */
package it.lanrotor.core.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import javax.inject.Singleton

/**
 * App-wide bindings of the core services.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SingletonBindModule {

    /**
     * Because the binding is Singleton, every injection point shares one
     * ContentLocalizationService for the application's lifetime.
     */
    @Singleton
    @Binds
    abstract fun bindContentLocalizationService(
        contentLocalizationService: ContentLocalizationService
    ): IContentLocalizationService
}
