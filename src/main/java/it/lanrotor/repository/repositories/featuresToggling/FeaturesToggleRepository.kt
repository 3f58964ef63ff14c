/*
 * Fetches feature flags through a REST interface and wraps each reply in a result type. Every
 * method sends the requested key, an optional user id and the client tag "app-android", then
 * branches on whether the HTTP call succeeded. Two result styles coexist. Methods returning
 * Resource keep the status code and turn any thrown exception into an error with code 400. Methods
 * returning NetworkResult keep the exception itself. No state is held besides the injected
 * interface.
 */
package it.lanrotor.repository.repositories.featuresToggling

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.featuresToggling.models.FeatureToggle
import it.lanrotor.repository.repositories.featuresToggling.models.NewAuthenticationServiceResponseBody
import it.lanrotor.repository.repositories.featuresToggling.models.PhonePassFeatureToggleResponse
import it.lanrotor.repository.repositories.featuresToggling.models.UnpaidOrdersFeatureToggle
import java.io.Serializable
import javax.inject.Inject

class FeaturesToggleRepository @Inject constructor(
    private val featuresToggleRestInterface: FeaturesToggleRestInterface
) : IFeaturesToggleRepository, Serializable {
    /**
     * A successful reply returns the code and body, and the body may be null. Any other reply
     * returns its code with the error body text.
     */
    override suspend fun getFeatureToggle(feature: ToggableFeature, userId: String?): Resource<FeatureToggle> {
        return try {
            // The key sent is feature.value, and the third argument names this client.
            val featureFlagsResponse = featuresToggleRestInterface.getFeatureFlags(feature.value, userId, "app-android")
            if (featureFlagsResponse.isSuccessful) {
                return Resource.success(code = featureFlagsResponse.code(), data = featureFlagsResponse.body())
            }

            // The message is null when the reply has no error body.
            return Resource.error(code = featureFlagsResponse.code(), message = featureFlagsResponse.errorBody()?.string())
        } catch (exception: Exception) {
            // Any exception becomes code 400 with no message, the same shape as a server reply of
            // 400.
            Resource.error(code = 400)
        }
    }

    /**
     * This method takes the raw key instead of a ToggableFeature and maps an empty userId to null,
     * so "" and null send the same request.
     */
    override suspend fun getFeatureToggleByName(name: String, userId: String?): NetworkResult<FeatureToggle> {
        return try {
            val featureFlagsResponse = featuresToggleRestInterface.getFeatureFlags(
                featureKey = name,
                userId = if (userId.isNullOrEmpty()) null else userId,
                client = "app-android"
            )
            if (featureFlagsResponse.isSuccessful) {
                // A successful reply with no body makes the !! throw, and the catch below returns
                // that as NetworkException.
                NetworkResult.NetworkSuccess(featureFlagsResponse.body()!!)
            } else {
                // This branch reports the HTTP status message, not the error body text used by the
                // other methods.
                NetworkResult.NetworkError(featureFlagsResponse.code(), featureFlagsResponse.message())
            }
        } catch (exception: Exception) {
            NetworkResult.NetworkException(exception)
        }
    }

    /**
     * The flow matches getFeatureToggleByName, but userId is passed as given and a failure reports
     * the error body text.
     */
    override suspend fun getNewAuthenticationServiceToggle(
        feature: ToggableFeature,
        userId: String?
    ): NetworkResult<NewAuthenticationServiceResponseBody> {
        return try {
            val featureFlagsResponse =
                featuresToggleRestInterface.getNewAuthenticationServiceToggle(feature.value, userId, "app-android")
            if (featureFlagsResponse.isSuccessful) {
                NetworkResult.NetworkSuccess(featureFlagsResponse.body()!!)
            } else {
                NetworkResult.NetworkError(featureFlagsResponse.code(), featureFlagsResponse.errorBody()?.string())
            }
        } catch (exception: Exception) {
            NetworkResult.NetworkException(exception)
        }
    }

    /**
     * Same pattern as getFeatureToggle on the phone pass endpoint: success carries the code and a
     * possibly null body, and exceptions become code 400.
     */
    override suspend fun getPhonePassFeatureFlags(
        feature: ToggableFeature,
        userId: String?
    ): Resource<PhonePassFeatureToggleResponse> {
        return try {
            val phonePassFeatureFlagsResponse =
                featuresToggleRestInterface.getPhonePassFeatureFlags(feature.value, userId, "app-android")
            if (phonePassFeatureFlagsResponse.isSuccessful) {
                return Resource.success(
                    code = phonePassFeatureFlagsResponse.code(),
                    data = phonePassFeatureFlagsResponse.body()
                )
            }

            return Resource.error(
                code = phonePassFeatureFlagsResponse.code(),
                message = phonePassFeatureFlagsResponse.errorBody()?.string()
            )
        } catch (exception: Exception) {
            Resource.error(code = 400)
        }
    }

    /**
     * The three Resource methods differ only in the endpoint called and the body type returned.
     */
    override suspend fun getUnpaidOrdersFeatureFlags(
        feature: ToggableFeature,
        userId: String?
    ): Resource<UnpaidOrdersFeatureToggle> {
        return try {
            val unpaidOrdersFeatureToggleResponse =
                featuresToggleRestInterface.getUnpaidOrdersFeatureFlags(feature.value, userId, "app-android")
            if (unpaidOrdersFeatureToggleResponse.isSuccessful) {
                return Resource.success(
                    code = unpaidOrdersFeatureToggleResponse.code(),
                    data = unpaidOrdersFeatureToggleResponse.body()
                )
            }

            return Resource.error(
                code = unpaidOrdersFeatureToggleResponse.code(),
                message = unpaidOrdersFeatureToggleResponse.errorBody()?.string()
            )
        } catch (exception: Exception) {
            Resource.error(code = 400)
        }
    }
}
