/*
 * A Hilt module installed in the singleton component: injecting IAnalytics yields one shared
 * Analytics instance, visible only inside this module.
 */
package it.lanrotor.analytics.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.analytics.Analytics
import it.lanrotor.analytics.IAnalytics
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AnalyticsModule {

    @Singleton
    @Binds
    abstract fun provideAnalytics(analytics: Analytics): IAnalytics
}
