package it.dalrodor.app.ui.stationDetail

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.lanrotor.repository.repositories.station.TNStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 32: the station detail screen and its favourite star. */
@RunWith(RobolectricTestRunner::class)
class TNStationDetailActivityTest {

    @Test
    fun showsTheStationWithItsFourTabsAndTheStarTogglesTheBookmark() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val station = TNStation().apply { mirCode = "S01066"; name = "MILANO CADORNA"; address = "Piazzale Cadorna 14" }
        val c = TNStationDetailActivity::class.java
        val a = Robolectric.buildActivity(c, Intent(app, c).putExtra("ARG_STATION", Gson().toJson(station))).setup().get()
        assertEquals("Milano Cadorna", a.title)
        assertEquals("Piazzale Cadorna 14", a.findViewById<Toolbar>(R.id.toolbar).subtitle)
        assertEquals(4, a.findViewById<ViewPager>(R.id.pager).adapter!!.count)

        val star = { shadowOf(shadowOf(a).optionsMenu.findItem(R.id.menu_item__favourite).icon).createdFromResId }
        assertEquals(R.drawable.ic_24_star_off, star())
        shadowOf(a).clickMenuItem(R.id.menu_item__favourite)
        assertTrue(TNBookmarkManager.getInstance().isBookmark(station, a))
        assertEquals(R.drawable.ic_24_star_on, star())
        shadowOf(a).clickMenuItem(R.id.menu_item__favourite)
        assertFalse(TNBookmarkManager.getInstance().isBookmark(station, a))
        assertEquals(R.drawable.ic_24_star_off, star())
    }
}
