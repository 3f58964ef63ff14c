/*
 * Repository contract over the toggle service. It takes a ToggableFeature key plus an optional
 * user id and returns the decoded toggle wrapped in Resource or NetworkResult, so callers never
 * handle Retrofit responses directly.
 */
package it.lanrotor.repository.repositories.featuresToggling

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.featuresToggling.models.FeatureToggle
import it.lanrotor.repository.repositories.featuresToggling.models.NewAuthenticationServiceResponseBody
import it.lanrotor.repository.repositories.featuresToggling.models.PhonePassFeatureToggleResponse
import it.lanrotor.repository.repositories.featuresToggling.models.UnpaidOrdersFeatureToggle
import java.io.Serializable

interface IFeaturesToggleRepository : Serializable {
  suspend fun getFeatureToggle(feature: ToggableFeature, userId: String?): Resource<FeatureToggle>
  suspend fun getPhonePassFeatureFlags(
    feature: ToggableFeature,
    userId: String?
  ): Resource<PhonePassFeatureToggleResponse>
  /**
   * Takes a raw key string instead of a ToggableFeature, so any key can be queried. Like
   * getNewAuthenticationServiceToggle, it returns NetworkResult rather than Resource.
   */
  suspend fun getFeatureToggleByName(name: String, userId: String?): NetworkResult<FeatureToggle>
    suspend fun getUnpaidOrdersFeatureFlags(
        feature: ToggableFeature,
        userId: String?
    ): Resource<UnpaidOrdersFeatureToggle>

    suspend fun getNewAuthenticationServiceToggle(feature: ToggableFeature, userId: String?): NetworkResult<NewAuthenticationServiceResponseBody>
}
