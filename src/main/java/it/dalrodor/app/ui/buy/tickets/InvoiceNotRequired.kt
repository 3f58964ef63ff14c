package it.dalrodor.app.ui.buy.tickets

import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager

/**
 * Returns true when the user is not logged in, or when the outbound solution uses a TiLo tariff.
 */
private fun OrderSummaryFragment.isInvoiceNotRequired(): Boolean {
    // not logged case
    if (!ssoService.isUserLogged()) return true

    // only tilo tickets case
    return tripData.wayTripSolution?.tariffManager is TiloTariffManager
}
