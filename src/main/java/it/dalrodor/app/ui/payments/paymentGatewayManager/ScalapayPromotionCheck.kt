/*
 * Returns a reference to checkScalapayPromotion, resolved within this FeatureTogglingService
 * extension, without calling it.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import it.lanrotor.services.featureToggling.FeatureTogglingService

internal fun FeatureTogglingService.scalapayPromotionCheck() = ::checkScalapayPromotion
