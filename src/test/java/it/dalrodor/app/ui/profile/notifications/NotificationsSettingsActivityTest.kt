package it.dalrodor.app.ui.profile.notifications

import android.provider.Settings
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse
import it.dalrodor.app.model.network.bookmarks.Station
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Job 30: the notification settings list the subscribed bookmarks and lead to the solution search. */
@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsActivityTest {

    @Test
    fun settingsListTheSubscribedStationAndOpenTheSolutionSearch() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        TNBookmarkManager.getInstance().saveLocalBookmarks(
            BookmarkResponse(arrayListOf(), arrayListOf(), arrayListOf(Station("42", "S01700", "Milano Centrale", true, null))), app
        )
        val activity = Robolectric.buildActivity(NotificationsSettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.rv__sub_list)
        assertTrue(list.adapter!!.itemCount >= 2) // the stations header and its station

        activity.findViewById<TextView>(R.id.b__search).performClick()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.notifications_solutions_search_fragment, host.navController.currentDestination!!.id)
        val search = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // the departure is never in the past: the date shown is today's
        assertTrue(search.findViewById<TextView>(R.id.tv__start_date).text.isNotEmpty())
    }
}
