/*
 * Checks the three search-list comparators by sorting small lists and comparing the resulting
 * codes. Stations are built through their setters, and lines are parsed by Gson from name and
 * description JSON.
 */
package it.dalrodor.app.comparator

import android.app.Application
import com.google.gson.Gson
import it.dalrodor.app.model.TNLine
import it.lanrotor.repository.repositories.station.TNStation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The orders of the station and line search lists: favourites first, names starting with the
 * typed text first, nameless entries last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationAndLineComparatorsTest {

    private fun station(mirCode: String, name: String?) = TNStation().apply { this.mirCode = mirCode; this.name = name }

    /**
     * Gson fills name and description straight from the JSON keys.
     */
    private fun line(code: String, description: String) =
        Gson().fromJson("{\"name\":\"$code\",\"description\":\"$description\"}", TNLine::class.java)

    @Test
    fun favouriteStationsComeFirstThenByNameWithNamelessLast() {
        val stations = listOf(station("S3", "COMO LAGO"), station("S9", null), station("S1", "MILANO CADORNA"), station("S4", "ARONA"))

        // S1 is a favourite, so it comes first; then come ARONA and COMO LAGO by name, and the
        // null-named S9 comes last.
        val byFavourite = stations.sortedWith(TNStationNameComparatorWithFavourites(listOf("S1")))
        assertEquals(listOf("S1", "S4", "S3", "S9"), byFavourite.map { it.mirCode })

        val bySearch = stations.sortedWith(TNStationNameComparatorWithSearchString("co"))
        // COMO LAGO starts with "co" regardless of case, so it leads; ARONA and MILANO CADORNA
        // follow by name, and S9 is last.
        assertEquals(listOf("S3", "S4", "S1", "S9"), bySearch.map { it.mirCode })
    }

    @Test
    fun favouriteLinesComeFirstThenByDescription() {
        val lines = listOf(line("R1", "varese-milano"), line("S5", "varese-treviglio"), line("R2", "como-milano"))
        val sorted = lines.sortedWith(TNLineDescriptionComparatorWithFavourites(listOf("S5")))
        // S5 is a favourite; then como-milano sorts before varese-milano by description.
        assertEquals(listOf("S5", "R2", "R1"), sorted.map { it.name })
    }
}
