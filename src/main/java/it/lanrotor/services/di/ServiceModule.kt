/*
 * A Hilt module in the singleton component that binds three service interfaces to their concrete
 * classes. Anything that injects one of these interfaces gets a single shared instance of its
 * implementation.
 */
package it.lanrotor.services.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import it.lanrotor.services.featureToggling.FeatureTogglingService
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.placeService.IPlaceService
import it.lanrotor.services.placeService.PlaceService
import it.lanrotor.services.sellingBlock.ISellingBlockService
import it.lanrotor.services.sellingBlock.SellingBlockService

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ServiceModule {
  @Binds
  @Singleton
  abstract fun bindContentPlaceService(placeService: PlaceService): IPlaceService

  @Binds
  @Singleton
  abstract fun bindFeatureTogglingService(
    featureTogglingService: FeatureTogglingService
  ): IFeatureTogglingService

  @Binds
  @Singleton
  abstract fun bindSellingBlockService(
    sellingBlockService: SellingBlockService
  ): ISellingBlockService

}
