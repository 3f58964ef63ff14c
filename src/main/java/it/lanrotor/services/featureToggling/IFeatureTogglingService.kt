/*
 * Defines feature-toggle queries, most of them for a given user. Every call is a suspend function,
 * so callers must run in a coroutine. Four calls wrap their results in Resource and two return a
 * plain Boolean.
 */
package it.lanrotor.services.featureToggling

import it.lanrotor.core.models.Resource
import it.lanrotor.services.featureToggling.model.PhonePassFeatureToggle
import it.lanrotor.services.featureToggling.model.ScalapayPromo
import it.lanrotor.services.featureToggling.model.UnpaidOrders

import java.io.Serializable
import java.math.BigDecimal

interface IFeatureTogglingService : Serializable {

  suspend fun isUnpaidOrdersEnabled(userId: String): Resource<UnpaidOrders>

  suspend fun isFeatureToggleEnabled(feature: String, userId: String): Boolean

  suspend fun isCOPFlowEnabled(userId: String): Resource<Boolean>

  /**
   * Both userId and the wrapped toggle may be null.
   */
  suspend fun areVirtualPassesEnabled(userId: String?): Resource<PhonePassFeatureToggle?>

  suspend fun isNewAuthenticationServiceEnabled(): Boolean

  /**
   * Whether a promotion applies depends on the purchase total as well as the user.
   */
  suspend fun checkScalapayPromotion(
    totalPrice: BigDecimal,
    userId: String
  ): Resource<ScalapayPromo?>
}
