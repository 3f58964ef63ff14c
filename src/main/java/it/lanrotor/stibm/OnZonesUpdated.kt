/*
 * Callback reporting a zone, given as a string, added to or removed from the crossed zones.
 */
package it.lanrotor.stibm

interface OnZonesUpdated {
    fun addCrossedZone(addedZone: String)
    fun removeCrossedZone(removedZone: String)
}
