package it.lanrotor.core.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import it.lanrotor.core.downloadService.DownloadService
import it.lanrotor.core.downloadService.IDownloadService

/**
 * One download service per view-model component, shared by the view models built from it.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class BindModule {

    /**
     * Without the scope each injection would build a new DownloadService, each with its own
     * OkHttpClient.
     */
    @ViewModelScoped
    @Binds
    abstract fun bindDownloadService(downloadService: DownloadService): IDownloadService
}
