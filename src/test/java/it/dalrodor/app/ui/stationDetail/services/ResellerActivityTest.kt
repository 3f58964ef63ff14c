package it.dalrodor.app.ui.stationDetail.services

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The ticket sellers of a station; with no station to ask about there are none, and the list is hidden. */
@RunWith(RobolectricTestRunner::class)
class ResellerActivityTest {

    @Test
    fun withoutAStationTheSellerListIsHidden() {
        // Started with no extras, so the activity has no station to ask about.
        val activity = Robolectric.buildActivity(ResellerActivity::class.java).setup().get()
        // Runs the work posted during start-up before the toolbar and the list are checked.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.StationResellerTitle), activity.findViewById<TextView>(R.id.tv__toolbar_title).text.toString())
        assertEquals(View.GONE, activity.findViewById<RecyclerView>(R.id.rv__ticket_sellers).visibility)
    }
}
