package it.dalrodor.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.dalrodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates layouts through their own binding classes; bind() throws when a bound id is missing or a
 * view has another type, so each inflate is the check that layout and binding agree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    /**
     * Wrapped in AppTheme so AppCompat and Material views find their theme attributes when
     * inflated.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /** activity__buy hosts the screens of LanrotorActivity: nav host, toolbar and the five-item bottom bar. */
    @Test
    fun activityBuyHasNavHostToolbarAndBottomBar() {
        // A real activity, so the nav host fragment in the layout gets a FragmentManager.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ActivityBuyBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        // The fragment exists only after setContentView.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is NavHostFragment)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertTrue(toolbar.findViewById<View>(R.id.tv__toolbar_title) != null)
        // LanrotorActivity.updateBottomBadges puts its badges on items 3 (discovery) and 4 (profile)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)!!.menu
        assertEquals(5, menu.size())
        // Menu indices count from 0: the fourth item is discovery, the fifth is profile.
        assertEquals(R.id.nav_discovery, menu.getItem(3).itemId)
        assertEquals(R.id.nav_profile, menu.getItem(4).itemId)
    }

    /** The home fragment binds its included alert banner. */
    @Test
    fun fragmentNewHomeBindsIncludedBanner() {
        val binding = FragmentNewHomeBinding.inflate(inflater)

        // The banner's root is a direct child of the home root.
        assertSame(binding.root, binding.include.root.parent)
        assertSame(binding.include.tvAlert, binding.root.findViewById(R.id.tv__alert))
    }

    /** Ticket rows look their tap-and-go button and badge up inside their containers. */
    @Test
    fun ticketItemNestsViewsWhereTheItemsLookThemUp() {
        val binding = ItemTicketBinding.inflate(inflater)

        // The button sits inside rlStibmTapAndGo, where the row looks it up.
        assertSame(binding.bStibmTapAndGo, binding.rlStibmTapAndGo.findViewById(R.id.b__stibm_tap_and_go))
        // The digitalized label include sits inside clBadges.
        assertSame(binding.itemDigitalizedLabel.root, binding.clBadges.findViewById(R.id.item__digitalized_label))
    }

    /** A carnet row (hand-written binding) binds its stibm label include. */
    @Test
    fun carnetItemBindsStibmLabel() {
        val binding = ItemCarnetBinding.inflate(inflater)

        // The include's root is the card view itself.
        assertSame(binding.includeStibmLabel.root, binding.includeStibmLabel.cvStibmLabel)
        // tvViaKm is a direct child of the row root.
        assertSame(binding.root, binding.tvViaKm.parent)
    }
}
