package it.dalrodor.app.ui.onboarding

import android.Manifest
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.PicassoProvider
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 5 and the tutorial: TutorialActivity's pages, then OnBoardingActivity's permission pages. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the provider that Picasso's library manifest adds (Robolectric creates providers only on demand)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @Test
    fun tutorialNextWalksTheFivePagesThenOpensThePermissions() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.vp_pager)
        repeat(4) { tutorial.findViewById<TextView>(R.id.tv__next).performClick() }
        ShadowLooper.idleMainLooper()
        assertEquals(4, pager.currentItem)
        assertFalse(tutorial.isFinishing)
        tutorial.findViewById<TextView>(R.id.tv__next).performClick()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        assertTrue(tutorial.isFinishing)
    }

    private fun onBoarding() = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()

    private fun OnBoardingActivity.click(id: Int) {
        val host = supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<Button>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun OnBoardingActivity.destination() =
        (supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController.currentDestination!!.id

    private val complete get() = PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IsOnboardingComplete", false)

    @Test
    fun permissionPagesLeadToTheEndAndMarkTheOnboardingComplete() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = onBoarding()
        assertEquals(R.id.notification_permission_fragment, a.destination())
        a.click(R.id.btn__confirm)
        assertEquals(R.id.foreground_location_permission_fragment, a.destination())
        a.click(R.id.btn__confirm)
        assertEquals(R.id.background_location_permission_fragment, a.destination())
        assertFalse(complete)
        // location already granted: the onboarding ends
        a.click(R.id.btn__confirm)
        assertTrue(complete)
        assertTrue(a.isFinishing)
    }

    @Test
    fun refusingTheLocationStillCompletesTheOnboarding() {
        val a = onBoarding()
        a.click(R.id.btn__confirm)
        a.click(R.id.btn__cancel)
        assertTrue(complete)
        assertTrue(a.isFinishing)
    }
}
