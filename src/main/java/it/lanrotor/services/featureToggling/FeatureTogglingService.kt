/*
 * Converts feature-flag responses from the repository into the results callers use. Most methods
 * fetch one toggle, map a SUCCESS status to a domain object and any other status to ERROR with the
 * same code. The authentication-provider check retries its network call, stores the provider it
 * gets in preferences, and reads preferences when the retries run out. Unpaid-orders flags are
 * kept in a field after the first successful fetch, so later calls on this singleton skip the
 * repository.
 */
package it.lanrotor.services.featureToggling

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.repository.repositories.featuresToggling.IFeaturesToggleRepository
import it.lanrotor.repository.repositories.featuresToggling.ToggableFeature
import it.lanrotor.repository.repositories.featuresToggling.dataStore.IAuthenticationPreferences
import it.lanrotor.repository.repositories.featuresToggling.models.DefaultProviders
import it.lanrotor.repository.repositories.featuresToggling.models.toDefaultProvider
import it.lanrotor.repository.services.LocalizedString
import it.lanrotor.services.featureToggling.model.LocalizedInfoboxText
import it.lanrotor.services.featureToggling.model.PhonePassFeatureToggle
import it.lanrotor.services.featureToggling.model.ScalapayPromo
import it.lanrotor.services.featureToggling.model.UnpaidOrders

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class FeatureTogglingService @Inject constructor(
    private val featuresToggleRepository: IFeaturesToggleRepository,
    private val authenticationServicePreferences: IAuthenticationPreferences
) : IFeatureTogglingService {

    /**
     * Written and read only by isUnpaidOrdersEnabled, which checks isInitialized first, because
     * reading a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var unpaidOrdersFeatureFlag: Resource<UnpaidOrders>

    override suspend fun areVirtualPassesEnabled(userId: String?): Resource<PhonePassFeatureToggle> {
        val resource = featuresToggleRepository.getPhonePassFeatureFlags(
            ToggableFeature.VIRTUAL_PASSES,
            userId
        )

        if (resource.status == Status.SUCCESS) {
            // A SUCCESS with no data payload becomes a disabled toggle with a null end-validity
            // date instead of an error.
            return Resource(
                status = Status.SUCCESS,
                data = PhonePassFeatureToggle(
                    toggleEnabled = resource.data?.enabled ?: false,
                    fixPhonePassEndValidityDate = resource.data?.fixPhonePassEndValidityDate
                ),
                code = resource.code
            )
        } else {
            return Resource(status = Status.ERROR, data = null, code = resource.code)
        }
    }

    override suspend fun checkScalapayPromotion(
        totalPrice: BigDecimal,
        userId: String
    ): Resource<ScalapayPromo?> {
        val resource = featuresToggleRepository.getFeatureToggle(
            feature = ToggableFeature.SCALAPAY_PRICING,
            userId = userId
        )

        if (resource.status == Status.SUCCESS) {
            // Only an explicit false returns early. With null data the code goes on and returns a
            // promo whose strings and discount are both null.
            if (resource.data?.enabled == false) return Resource(status = Status.SUCCESS, data = null, code = resource.code)

            // Takes the first threshold whose half-open range [lowerBound, upperBound) contains
            // the price, and a null upper bound becomes Int.MAX_VALUE. With ranges 0 to 100 and
            // 100 to null, a price of 100 matches the second, because the first excludes 100. If
            // no range matches, the promo holds nulls.
            val threshold = resource.data?.thresholds?.firstOrNull {
                totalPrice >= BigDecimal(it.lowerBound) && totalPrice < BigDecimal(
                    it.upperBound ?: Int.MAX_VALUE
                )
            }

            return Resource(
                status = Status.SUCCESS,
                data = ScalapayPromo(
                    localizedStrings = threshold?.localizedMessages?.map { localizedMessagesDto ->
                        LocalizedString(localizedMessagesDto)
                    },
                    discountValue = threshold?.discountValue
                ),
                code = resource.code
            )
        } else {
            return Resource(status = Status.ERROR, data = null, code = resource.code)
        }
    }

    override suspend fun isCOPFlowEnabled(userId: String): Resource<Boolean> {
        val resource = featuresToggleRepository.getFeatureToggle(
            feature = ToggableFeature.COP_DIGITIZATION,
            userId = userId
        )

        if (resource.status == Status.SUCCESS) {
            // Null data on SUCCESS counts as enabled, because only an explicit false returns
            // false.
            if (resource.data?.enabled == false) return Resource(
                status = Status.SUCCESS,
                data = false,
                code = resource.code
            )

            return Resource(status = Status.SUCCESS, data = true, code = resource.code)
        } else {
            // Here the error result carries false as data, where the other Resource methods carry
            // null.
            return Resource(status = Status.ERROR, data = false, code = resource.code)
        }
    }

    override suspend fun isFeatureToggleEnabled(feature: String, userId: String): Boolean {
        val response = featuresToggleRepository.getFeatureToggleByName(
            name = feature,
            userId = userId
        )

        // Both error and exception results report the feature as disabled, and the status code is
        // dropped.
        return when (response) {
            is NetworkResult.NetworkSuccess -> {
                response.data.enabled
            }
            else -> false
        }
    }

    override suspend fun isNewAuthenticationServiceEnabled(): Boolean {
        var retries = 0
        // Gives up to five attempts. Each error or exception adds one retry and waits five
        // seconds, so total failure takes about 25 seconds before the preferences fallback.
        while (retries < 5) {
            val response = featuresToggleRepository.getNewAuthenticationServiceToggle(
                feature = ToggableFeature.NEW_AUTHENTICATION_SERVICE,
                userId = null
            )

            if (response is NetworkResult.NetworkSuccess) {
                val defaultProviderFromResponse =
                    response.data.defaultProvider
                // Saves the fetched provider so that a later run whose retries all fail falls back
                // to this value.
                authenticationServicePreferences.setDefaultProvider(defaultProviderFromResponse.value)

                return defaultProviderFromResponse == DefaultProviders.AZURE
            } else if (response is NetworkResult.NetworkError || response is NetworkResult.NetworkException) {
                retries += 1

                @Suppress("BlockingMethodInNonBlockingContext")
                withContext(Dispatchers.IO) {
                    // Runs on Dispatchers.IO so the blocking sleep ties up an IO thread instead of
                    // the caller's dispatcher thread.
                    Thread.sleep(5000L)
                }
            }
        }

        // Retries exhausted: fall back to the provider stored in preferences
        val defaultProviderFromPreferences =
            authenticationServicePreferences.getDefaultProvider()

        // An empty store gets AZURE written to it and returns true. A read error or exception also
        // returns true but writes nothing. A stored string is converted with toDefaultProvider and
        // compared with AZURE.
        return when (defaultProviderFromPreferences) {
            is DatastoreResult.DatastoreEmpty -> {
                authenticationServicePreferences.setDefaultProvider("AZURE")
                "AZURE".toDefaultProvider() == DefaultProviders.AZURE
            }
            is DatastoreResult.DatastoreSuccess -> defaultProviderFromPreferences.data.toDefaultProvider() == DefaultProviders.AZURE

            is DatastoreResult.DatastoreException, is DatastoreResult.DatastoreError -> "AZURE".toDefaultProvider() == DefaultProviders.AZURE
        }
    }

    override suspend fun isUnpaidOrdersEnabled(userId: String): Resource<UnpaidOrders> {
        // Only a SUCCESS result is reused, so a stored ERROR leads to a fresh fetch. userId is not
        // part of this check, so a result fetched for one user is returned for any other.
        if (::unpaidOrdersFeatureFlag.isInitialized && unpaidOrdersFeatureFlag.status == Status.SUCCESS) {
            return unpaidOrdersFeatureFlag
        }

        val resource = featuresToggleRepository.getUnpaidOrdersFeatureFlags(
            feature = ToggableFeature.UNPAID_ORDERS,
            userId = userId
        )

        // toggleEnabled needs enabled plus all three sub-settings to be non-null. For example,
        // enabled true with a null infoboxText gives false, while crossSellingEnabled and
        // homePageBannerEnabled are still passed through unchanged.
        unpaidOrdersFeatureFlag = if (resource.status == Status.SUCCESS) {
            val flags = resource.data!!

            Resource(
                status = Status.SUCCESS,
                data = UnpaidOrders(
                    toggleEnabled = flags.enabled && flags.crossSellingEnabled != null && flags.homePageBannerEnabled != null && flags.infoboxText != null,
                    crossSellingEnabled = flags.crossSellingEnabled,
                    homePageBannerEnabled = flags.homePageBannerEnabled,
                    infoboxText = flags.infoboxText?.let {
                        // Copies the repository's it and en infobox texts into the service-level
                        // model.
                        LocalizedInfoboxText(
                            it = it.it,
                            en = it.en
                        )
                    }
                ),
                code = resource.code
            )
        } else {
            Resource(status = Status.ERROR, data = null, code = resource.code)
        }

        return unpaidOrdersFeatureFlag
    }
}
