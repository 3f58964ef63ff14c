/*
 * Chooses the list item for a service carnet: a CarnetStibm when isStibm is true, otherwise a
 * CarnetTur.
 */
package it.dalrodor.app.ui.tickets.items

import it.dalrodor.app.ui.tickets.fragments.CarnetsFragment
import it.lanrotor.carnetServiceRepository.service.Carnet as ServiceCarnet

object CarnetItemFactory {

    fun create(carnet: ServiceCarnet, fragment: CarnetsFragment): Carnet {
        return if (carnet.isStibm) CarnetStibm(carnet, fragment) else CarnetTur(carnet, fragment)
    }
}
