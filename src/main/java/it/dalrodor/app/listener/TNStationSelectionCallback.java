/*
 * Deprecated callback that receives the TNStation that was selected.
 */
package it.dalrodor.app.listener;

import it.lanrotor.repository.repositories.station.TNStation;

@Deprecated
public interface TNStationSelectionCallback {
    void onStationSelected(TNStation station);
}
