/*
 * Tests the UI kit without the app: the card and icon states are built directly and their derived
 * strings and colours checked. The radio group, switch entry and onboarding pager are composed
 * into a bare ComponentActivity and driven through their semantics nodes. idleUntil lets the clock
 * and recomposition run until a condition holds, returning whether it did. The Config annotation
 * swaps in a plain Application, so the app's own startup does not run.
 */
package it.lanrotor.trenordui

import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import it.lanrotor.clickTag
import it.lanrotor.composeNodes
import it.lanrotor.composeTexts
import it.lanrotor.idleUntil
import it.lanrotor.trenordui.components.HorizontalRadioButtons
import it.lanrotor.trenordui.components.RadioButtonUIModel
import it.lanrotor.trenordui.components.circularIcon.state.CircularClassColor
import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.components.onboarding.OnboardingPager
import it.lanrotor.trenordui.components.onboarding.models.ErrorState
import it.lanrotor.trenordui.components.onboarding.models.ImagesState
import it.lanrotor.trenordui.components.onboarding.models.OnboardingButtonState
import it.lanrotor.trenordui.components.onboarding.models.OnboardingPage
import it.lanrotor.trenordui.components.onboarding.models.OnboardingPagerState
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.switchEntry.SwitchEntry
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState
import it.lanrotor.trenordui.components.userCard.models.UserCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.theme.Chicago
import it.lanrotor.trenordui.theme.Green
import it.lanrotor.trenordui.theme.LavanderGray
import it.lanrotor.trenordui.theme.OffGreen
import it.lanrotor.trenordui.theme.White
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the kit's card and icon states show: formatted dates, the passenger line, the icon colours; what its radio
 * group, switch entry and onboarding pager report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KitStatesTest {

    /**
     * GregorianCalendar counts months from zero, so the month is shifted by one. For example,
     * date(2022, 3, 5) is 5 March 2022 at local midnight and formats as 05/03/2022.
     */
    private fun date(year: Int, month: Int, day: Int) = GregorianCalendar(year, month - 1, day).time

    /**
     * Builds a virtual-free physical card whose only varying input is the birthday. The photo,
     * device and user code fields are null.
     */
    private fun userCard(birthDay: java.util.Date?) = UserCardState(
        name = "Mario", surname = "Rossi", cardNumber = "00000000", cardType = UserCardType.PHYSICAL,
        _endValidity = date(2022, 3, 5), _birthDay = birthDay, photoBase64 = null,
        deviceName = null, deviceCode = null, userCode = null
    )

    /** A user card shows dd/MM/yyyy dates; without a birthday or a photo those fields stay empty. */
    @Test
    fun userCardFormatsDatesAndLeavesMissingFieldsEmpty() {
        val card = userCard(birthDay = date(2000, 2, 26))
        assertEquals("05/03/2022", card.endValidity)
        assertEquals("26/02/2000", card.birthDay)

        // A missing birthday stays null instead of becoming an empty string. A null photoBase64
        // likewise gives a null userPhoto.
        val bare = userCard(birthDay = null)
        assertNull(bare.birthDay)
        assertNull(bare.userPhoto)
    }

    /** A pass shows its holder as "name surname" (nothing without a name) and both validity bounds as dd/MM/yyyy. */
    @Test
    fun passCardShowsHolderAndValidity() {
        // Only the holder's name varies; every other field is fixed.
        fun pass(name: String?) = PassCardState(
            name = name, surname = "Rossi", stibmZones = null,
            _startValidity = date(2021, 1, 1), _endValidity = date(2021, 12, 31),
            departureStation = "Varese", arrivalStation = "Milano Centrale", passDescription = "Pass",
            isRenewable = false, passPrice = null, travelClass = "2", cardType = UserCardType.VIRTUAL,
            cardNumber = "00000000", onClickRenewButton = {}, isExpired = false
        )

        val pass = pass("Mario")
        // The name and surname are joined by one space.
        assertEquals("Mario Rossi", pass.passenger)
        assertEquals("01/01/2021", pass.startValidity)
        assertEquals("31/12/2021", pass.endValidity)
        // Without a name, passenger is null rather than the surname alone.
        assertNull(pass(null).passenger)
    }

    /** Circular icons: green on light green, white and dark grey both on lavender grey. */
    @Test
    fun circularIconColoursFollowTheColourClass() {
        // Pairs each state's background with its tint, so one assertEquals checks both colours.
        fun colours(color: CircularClassColor) = CircularIconState(0, color).let { it.background to it.tint }

        assertEquals(OffGreen to Green, colours(CircularClassColor.GREEN))
        // WHITE and DARK_GREY share the background and differ only in tint.
        assertEquals(LavanderGray to White, colours(CircularClassColor.WHITE))
        assertEquals(LavanderGray to Chicago, colours(CircularClassColor.DARK_GREY))
    }

    /** A tap on the second button of a horizontal radio group reports the second item. */
    @Test
    fun horizontalRadioGroupReportsTheTappedItem() {
        // The first item starts selected.
        val items = listOf(RadioButtonUIModel("Soddisfatto", true), RadioButtonUIModel("Non soddisfatto", false))
        val picked = mutableListOf<RadioButtonUIModel>()
        // setup() takes the activity through create, start and resume so setContent can compose at
        // once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HorizontalRadioButtons(items = items, onClick = { picked += it }) }
        fun buttons() = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Waits until both radio buttons are in the semantics tree.
        assertTrue(idleUntil { buttons().size == 2 })

        // Invokes the second button's click action directly. The list then holds only that item,
        // so composing with a preselected item reports nothing.
        buttons()[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(items[1]), picked)
    }

    /** A tap on a switch entry's label reaches the label's callback, not the row's. */
    @Test
    fun switchEntryReportsATapOnItsLabel() {
        // Records which of the three callbacks fire, in order.
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SwitchEntry(SwitchEntryState("Richiedi fattura", false, true, { taps += "row" }, { taps += "switch" }, { taps += "label" })) }
        assertTrue(idleUntil { "Richiedi fattura" in composeTexts(activity) })

        // Only "label" is recorded, so the tap does not also reach the row's or the switch's
        // callback.
        clickTag(activity, "label")
        assertEquals(listOf("label"), taps)
    }

    /** Next, then Prev: the onboarding pager reports each page change once, with the page it has moved to. */
    @Test
    fun onboardingPagerReportsEachButtonPageChangeOnce() {
        // This pager state is shared with the composable, so the test can read currentPage and the
        // scroll state itself.
        val pager = PagerState(pageCount = { 3 })
        val changes = mutableListOf<Int>()
        // The callback records pager.currentPage at the moment it fires, so each entry is the page
        // the pager is on then.
        val state = OnboardingPagerState(
            areInfoLoaded = true, errorState = ErrorState(false, "", ""), imagesState = ImagesState(true, emptyList()),
            title = "", pages = List(3) { OnboardingPage("Title $it", "Body", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).asImageBitmap()) }, pagerState = pager,
            nextButtonState = OnboardingButtonState("Next"), prevButtonState = OnboardingButtonState("Prev"),
            onPageChanged = { changes += pager.currentPage }, registerViewedOnboarding = {}
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { OnboardingPager(onboardingPagerState = state, onOnboardingClose = {}, onError = { _, _ -> }, isCompact = true) }
        // The first composition reports page 0 once.
        assertTrue(idleUntil { changes == listOf(0) })

        clickTag(activity, "nextButton")
        // Waiting for the scroll to stop keeps the next tap from landing mid-animation.
        assertTrue(idleUntil { pager.currentPage == 1 && !pager.isScrollInProgress })
        clickTag(activity, "prevButton")
        assertTrue(idleUntil { pager.currentPage == 0 && !pager.isScrollInProgress })
        // The condition never holds, so this just idles for the full period, letting any late or
        // repeated callback arrive before the check.
        idleUntil(500) { false }
        // Exactly three entries: the first page, the page after Next and the page after Prev.
        assertEquals(listOf(0, 1, 0), changes)
    }
}
