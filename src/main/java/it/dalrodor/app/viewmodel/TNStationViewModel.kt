/*
 * Wraps a TNStation with an optional click action for OldViewModel; isGeoLocal defaults to false.
 */
package it.dalrodor.app.viewmodel

import it.lanrotor.repository.repositories.station.TNStation

class TNStationViewModel(
    val station: TNStation,
    val isGeoLocal: Boolean? = false,
    val onCLickAction: (() -> Unit)? = null
) : OldViewModel<TNStation>(station, onCLickAction)
