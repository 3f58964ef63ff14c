/*
 * Hilt module that supplies one singleton OrderHistoryRestInterface, built through RetrofitClient
 * on top of the injected OkHttpClient.
 */
package it.lanrotor.orderhistory.di

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.core.network.RetrofitClient
import it.lanrotor.orderhistory.repositories.OrderHistoryRestInterface
import javax.inject.Singleton
import okhttp3.OkHttpClient

@InstallIn(SingletonComponent::class)
@dagger.Module
object RestInterfaceModule {

    @Provides
    @Singleton
    fun provideProfileRestInterface(
        baseClient: OkHttpClient
    ): OrderHistoryRestInterface {
        // The base URL is fixed in code rather than injected, so changing the host means editing
        // this call.
        return RetrofitClient()
            .buildClient(
                baseClient = baseClient,
                baseUrl = "https://cloud.example",
                klass = OrderHistoryRestInterface::class
            )
    }
}
