package it.lanrotor.addPassCard

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import it.lanrotor.addPassCard.activity.AddPassCardActivity
import it.lanrotor.addPassCard.layout.PassAddNewCardDialog
import it.lanrotor.idleUntil
import it.lanrotor.prepareApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding a pass card: AddPassCardActivity, the card insertion form and its info dialog. */
@RunWith(RobolectricTestRunner::class)
class AddPassCardTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun infoDialogOpensAndClosesAndACompleteCardIsSentForAssociation() {
        prepareApp()
        val controller = Robolectric.buildActivity(AddPassCardActivity::class.java)
        val screen = controller.setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // the toolbar's info item shows PassAddNewCardDialog; its button goes back to the form
        shadowOf(screen).clickMenuItem(R.id.info)
        assertTrue(idleUntil { host.childFragmentManager.fragments.any { it is PassAddNewCardDialog } })
        val dialog = host.childFragmentManager.fragments.filterIsInstance<PassAddNewCardDialog>().single()
        dialog.currentView.findViewById<Button>(R.id.b__close_info).performClick()
        assertTrue(idleUntil { host.navController.currentDestination!!.id == R.id.user_card_insertion_fragment })
        assertFalse((dialog as DialogFragment).isAdded && dialog.dialog?.isShowing == true)

        // the card number gets its dash after five digits; the add button waits for both fields
        val number = screen.findViewById<EditText>(R.id.tv__card_number)
        val add = screen.findViewById<Button>(R.id.btn__add_card)
        number.setText("12345")
        assertEquals("12345-", number.text.toString())
        number.append("123456789")
        assertFalse(add.isEnabled)
        screen.findViewById<EditText>(R.id.tv__client_code).setText("AB12")
        assertTrue(add.isEnabled)

        // no card service answers here: the form stays and says the card was not added
        add.performClick()
        val message = app.getString(it.lanrotor.trenordstrings.R.string.UserCardGenericMessage)
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(idleUntil(60_000) {
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { it.isShowing && message in texts(it.window!!.decorView) } == true
        })
        assertFalse(screen.isFinishing)
        controller.close()
    }
}
