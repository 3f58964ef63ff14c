/*
 * Unpaid-orders toggle, with nullable cross-selling and home-banner flags and optional infobox
 * text.
 */
package it.lanrotor.services.featureToggling.model

data class UnpaidOrders(
  val toggleEnabled: Boolean,
  val crossSellingEnabled: Boolean?,
  val homePageBannerEnabled: Boolean?,
  val infoboxText: LocalizedInfoboxText?
)
