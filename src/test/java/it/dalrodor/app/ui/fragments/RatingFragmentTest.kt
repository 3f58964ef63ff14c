/*
 * Shows RatingFragment over a newly built ConfirmationActivity and checks what each answer does:
 * the store intent, the dialog closing and the never-show preference. Each test writes ANDROID_ID
 * into secure settings before the dialog appears. The preference is read with runBlocking through
 * the fragment's own ratingPreferences. Where it must turn true, the tests poll it for up to five
 * seconds and idle the main looper between reads, since it can be stored after the click has
 * returned.
 */
package it.dalrodor.app.ui.fragments

import android.content.Intent
import android.provider.Settings
import android.widget.Button
import android.widget.ImageButton
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.carnet.CarnetClickListener
import it.dalrodor.app.ui.activity.ConfirmationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The rating dialog that ConfirmationActivity shows. */
@RunWith(RobolectricTestRunner::class)
class RatingFragmentTest {

    private fun showRating(): Pair<ConfirmationActivity, RatingFragment> {
        val a = Robolectric.buildActivity(ConfirmationActivity::class.java).setup().get()
        val f = RatingFragment()
        f.show(a.supportFragmentManager, "rating dialog")
        // Lets the dialog be created, so dialog and its buttons exist when the caller looks them
        // up.
        ShadowLooper.idleMainLooper()
        return a to f
    }

    private fun neverShow(f: RatingFragment) = runBlocking { f.ratingPreferences.getNeverShowRatingDialog().data }

    @Test
    fun aGoodRatingOpensTheStoreAndTheDialogIsNotAskedAgainButNotNowKeepsIt() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val (a, f) = showRating()
        // assertNotEquals(true) rather than assertFalse: this also accepts null as well as false
        // for the unset preference.
        assertNotEquals(true, neverShow(f))
        f.dialog!!.findViewById<Button>(R.id.b__not_now).performClick()
        ShadowLooper.idleMainLooper()
        assertNotEquals(true, neverShow(f))

        // A second activity and dialog, so the five-star answer starts from a dialog that "not
        // now" did not touch.
        val (b, g) = showRating()
        g.dialog!!.findViewById<ImageButton>(R.id.ib__fifth_star).performClick()
        ShadowLooper.idleMainLooper()
        val store = shadowOf(b).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=it.dalrodor.app"))
        val deadline = System.currentTimeMillis() + 5000
        while (neverShow(g) != true && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertEquals(true, neverShow(g))
    }

    @Test
    fun aLowRatingOnAPhoneWithNoMailAppClosesTheDialog() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // no app on the phone handles the feedback mail
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val (_, f) = showRating()
        f.dialog!!.findViewById<ImageButton>(R.id.ib__first_star).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(f.isAdded)
    }

    @Test
    fun dontShowAgainClosesTheDialogAndItIsNotAskedAgain() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val (_, f) = showRating()
        // Calls the click listener directly, built with the fragment and 1 and given no view.
        // Afterwards the dialog must be gone and the flag must become true.
        CarnetClickListener(f, 1).onClick(null)
        ShadowLooper.idleMainLooper()
        assertFalse(f.isAdded)
        val deadline = System.currentTimeMillis() + 5000
        while (neverShow(f) != true && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertEquals(true, neverShow(f))
    }
}
