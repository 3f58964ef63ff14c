/*
 * Opens InformativeActivity, navigates its NavHostFragment to the orders history destination and
 * checks the legacy fragment. It covers the date range shown by default, the rows kept when
 * loading fails, navigation to the filters, and the period dialog surviving a re-creation of the
 * activity. Both tests fix the Android ID first. They reach the fragment as the host's primary
 * navigation fragment once its view exists.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.provider.Settings
import android.widget.DatePicker
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.R
import it.dalrodor.app.ui.profile.informative.InformativeActivity
import it.dalrodor.app.ui.profile.ordersHistory.recyclerViewItems.OrdersHistoryAddMoreItem
import it.lanrotor.awaitMain
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The legacy orders history of the profile graph: default range, failed load, filters. */
@RunWith(RobolectricTestRunner::class)
class OrdersHistoryLegacyTest {

    /**
     * The list covers the last three months by default; when the orders cannot be loaded it keeps
     * the header and the row that asks again; the filters button opens the filters sheet.
     */
    @Test
    fun historyDefaultsToThreeMonthsAndOffersRetryAfterAFailedLoad() {
        ShadowLog.stream = System.out
        // The fixed Android ID is written before the activity is built, so the screen can read it
        // from its very first start.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val activity = Robolectric.buildActivity(InformativeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The orders history is a destination of the activity's navigation graph, so it is reached
        // by navigating the host rather than by launching a separate activity.
        host.navController.navigate(R.id.orders_history_fragment)
        // Runs the main looper until the new fragment is the primary navigation fragment and has
        // created its view; only then can its views be read.
        awaitMain { (host.childFragmentManager.primaryNavigationFragment as? OrdersHistoryFragment)?.view != null }
        val fragment = host.childFragmentManager.primaryNavigationFragment as OrdersHistoryFragment

        // The expected range starts three months before today and ends today, both in dd/MM/yyyy.
        // Calendar.add clamps the day to the month's length: starting from the 31st of May, going
        // back three months gives the 28th or 29th of February.
        val format = SimpleDateFormat("dd/MM/yyyy")
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }.time
        assertEquals("${format.format(from)} - ${format.format(Calendar.getInstance().time)}",
            fragment.requireView().findViewById<TextView>(R.id.tv__orders_history_date_from_to_range).text.toString())

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv__orders)
        // When the load fails, the adapter keeps exactly two items: the header and, at position 1,
        // the row that asks to load again.
        awaitMain { list.adapter?.itemCount == 2 }
        // The adapter is cast to GroupAdapter so that getItem can return the item itself; the item
        // at position 1 must be an OrdersHistoryAddMoreItem.
        assertEquals(OrdersHistoryAddMoreItem::class.java, (list.adapter as com.xwray.groupie.GroupAdapter<*>).getItem(1).javaClass)

        fragment.requireView().findViewById<android.view.View>(R.id.btn__orders_history_select_filters).performClick()
        // The filters open as a dialog destination of the same graph, so success means the
        // controller's current destination has changed to that dialog.
        awaitMain { host.navController.currentDestination?.id == R.id.orders_history_filters_dialog }
    }

    /** Android re-creates the screen while the period dialog is open: its From and To pickers are still there, and a picked day shows on each tab. */
    @Test
    fun periodDialogStaysWhenTheScreenIsRecreated() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val screen = Robolectric.buildActivity(InformativeActivity::class.java).setup()
        val host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.orders_history_fragment)
        awaitMain { (host.childFragmentManager.primaryNavigationFragment as? OrdersHistoryFragment)?.view != null }
        // Tapping the date range text navigates to the From/To period dialog.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.tv__orders_history_date_from_to_range).performClick()
        awaitMain { host.navController.currentDestination?.id == R.id.orders_history_date_picker_dialog }

        // recreate rebuilds the activity and its fragments from saved state. The dialog is
        // therefore looked up again through the new activity's host, not through the old host.
        screen.recreate()
        val dialog = (screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<OrdersHistoryDatePickerFromToDialogFragment>().single()
        // The dialog holds two child fragments, one per picker; waiting until both have views
        // shows that both were restored.
        awaitMain { dialog.childFragmentManager.fragments.count { it.view != null } == 2 }
        // Ten days back from today, so if today is the 20th, both pickers are set to the 10th of
        // this month.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -10) }
        dialog.childFragmentManager.fragments.forEach {
            // The same day is set on the date picker of both the From and the To child fragment.
            it.requireView().findViewById<DatePicker>(R.id.dp__date).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }
        val tabs = dialog.requireView().findViewById<TabLayout>(R.id.tl__orders_history_from_to_tabs)
        val shown = SimpleDateFormat("dd/MM/yyyy").format(day.time)
        // Each tab title is its label followed by the picked day in dd/MM/yyyy, with From first
        // and To second.
        assertEquals(listOf(R.string.PeriodFilterFrom, R.string.PeriodFilterTo).map { "${dialog.getString(it)} $shown" },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
