package it.dalrodor.app.ui.buy.tickets

import android.provider.Settings
import androidx.fragment.app.DialogFragment
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.buy.BuyFragmentDirections
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/** The compatible product types of a from/to pair, opened as the station search opens it inside the buy graph. */
@RunWith(RobolectricTestRunner::class)
class CompatibleProductsFragmentTest {

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /** The replacement server does not serve the catalogue: the screen opens with its title and answers the failed lookup with the generic error dialog. */
    @Test
    fun withoutCatalogueShowsGenericError() {
        val activity = Robolectric.buildActivity(BuyActivity::class.java).setup().get()
        activity.navController.navigate(BuyFragmentDirections.showCompatibleProducts(
            StationResponseBody(_name = "SARONNO", mirCode = "S01064"), StationResponseBody(_name = "MILANO CADORNA", mirCode = "S01066")))
        val end = System.currentTimeMillis() + 5000
        var fragment: CompatibleProductsFragment? = null
        while (System.currentTimeMillis() < end && fragment?.childFragmentManager?.fragments?.any { it is DialogFragment } != true) {
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
            fragment = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as? CompatibleProductsFragment
        }
        assertEquals(R.id.compatible_products_fragment, activity.navController.currentDestination!!.id)
        assertEquals(activity.getString(R.string.Continue), fragment!!.requireView().findViewById<android.widget.Button>(R.id.btn__confirm_product).text.toString())
        assertTrue(fragment.childFragmentManager.fragments.any { it is DialogFragment })
    }
}
