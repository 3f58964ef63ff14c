/*
 * Provides one application-wide GartetroRestInterface, built by RetrofitClient over the
 * OkHttpClient named "gartetroClient" against a fixed consent host base URL.
 */
package it.dalrodor.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.dalrodor.app.gartetro.repository.GartetroRestInterface
import it.lanrotor.core.network.RetrofitClient
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object RestInterfaceModule {
	/**
	 * Uses the OkHttpClient qualified as "gartetroClient", not the default client.
	 */
	@Singleton
	@Provides
	fun provideGartetroRestInterface(
		@Named("gartetroClient")
		baseClient: OkHttpClient
	): GartetroRestInterface {
		// Because of the Singleton scope this builder runs once and later injections reuse the
		// result.
		return RetrofitClient().buildClient(
			baseClient = baseClient,
			baseUrl = "https://consent.gartetro.com/",
			klass = GartetroRestInterface::class
		)
	}
}
