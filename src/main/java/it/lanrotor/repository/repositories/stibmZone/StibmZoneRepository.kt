package it.lanrotor.repository.repositories.stibmZone

import it.lanrotor.repository.AppDatabase
import it.lanrotor.repository.repositories.stibmZone.models.StibmZone
import it.lanrotor.repository.repositories.stibmZone.models.StibmZoneEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads zones from the local database; an empty database is filled once from the server. A
 * failed download leaves the database empty and yields an empty list.
 */
class StibmZoneRepository(
    private val appDatabase: AppDatabase,
    private val stibmZoneRestInterface: StibmZoneRestInterface
) : IStibmZone {

    /**
     * Runs on the IO dispatcher because the DAO calls block.
     */
    override suspend fun getAll(): List<StibmZone> = withContext(Dispatchers.IO) {
        val stored = appDatabase.stibmZoneDao().getAll()
        // Any stored row skips the download, so this method does not refresh stored zones.
        if (stored.isNotEmpty()) {
            return@withContext stored.map { StibmZone(it.code, it.tariffUnit, it.colors) }
        }
        val downloaded = try {
            val response = stibmZoneRestInterface.getStibmZones()
            // A successful response without a body counts as an empty list.
            if (response.isSuccessful) response.body().orEmpty() else emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        // Only a non-empty download is stored, so the next call tries the download again.
        if (downloaded.isNotEmpty()) {
            appDatabase.stibmZoneDao().updateData(
                *downloaded.map { StibmZoneEntity(it.stibmCode, it.tariffUnit, it.colors) }.toTypedArray()
            )
        }
        downloaded
    }

    override suspend fun getZoneColors(zoneName: String): List<String>? {
        val wanted = normalize(zoneName)
        return getAll().firstOrNull { normalize(it.stibmCode) == wanted }?.colors
    }

    override suspend fun getFilledZonesList(startZone: String, endZone: String): MutableList<String> {
        // Deduplicated because MI3a and another code can share a label; sorting is plain string
        // order.
        val labels = getAll().map { toLabel(it.stibmCode) }.distinct().sorted()
        // toLabel throws for an empty or all-space zone name.
        val start = labels.indexOf(toLabel(startZone))
        val end = labels.indexOf(toLabel(endZone))
        if (start < 0 || end < 0) return mutableListOf()
        // The ends may come in either order: Mi4 to Mi1 over [Mi1, Mi3, Mi4] gives all three,
        // ascending.
        return labels.subList(minOf(start, end), maxOf(start, end) + 1).toMutableList()
    }

    /**
     * Only plain spaces are removed, so "mi 3a" and "MI3A" compare equal.
     */
    private fun normalize(code: String): String = code.replace(" ", "").uppercase()

    /**
     * Same labels the zone slider shows: MI3a is part of Mi1, MI3b is Mi3, other codes keep the
     * capital first letter and lower the rest ("MI4" becomes "Mi4").
     */
    private fun toLabel(code: String): String =
        when (val normalized = normalize(code)) {
            "MI3A" -> "Mi1"
            "MI3B" -> "Mi3"
            else -> normalized.substring(0, 1) + normalized.substring(1).lowercase()
        }
}
