/*
 * Retrofit endpoint for the zone list, which StibmZoneRepository fetches when its database has no
 * zones.
 */
package it.lanrotor.repository.repositories.stibmZone

import it.lanrotor.repository.repositories.stibmZone.models.StibmZone

import retrofit2.Response
import retrofit2.http.GET

interface StibmZoneRestInterface {

    @GET("/stibm_zones")
    suspend fun getStibmZones(): Response<List<StibmZone>>
}
