package it.lanrotor.passCardList

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.dalrodor.app.R as AppR
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.tickets.fragments.TravelTitleDetailsActivity
import it.lanrotor.aep.services.SynchronizationService
import it.lanrotor.clickTag
import it.lanrotor.clickText
import it.lanrotor.composeNodes
import it.lanrotor.composeTexts
import it.lanrotor.nodeTexts
import it.lanrotor.scrollToText
import it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/**
 * The phone pass from the start: profile → phone pass; the user's card on another phone moves to this one, and its
 * pass, opened from the wallet, shows the QR code of the VToken that the VTS server gives this phone.
 */
@RunWith(RobolectricTestRunner::class)
class PhonePassWithPassesTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun theCardOnAnotherPhoneMovesHereAndItsPassShowsItsQrCode() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        // the phone pass row answers once the app has read its feature toggle
        HostStart.await("the phone pass row") { HostStart.view(profile, AppR.id.rl__phone_pass).hasOnClickListeners() }
        val phone = HostStart.open(null) { HostStart.view(profile, AppR.id.rl__phone_pass).performClick() }.get()
        fun tagged(tag: String) = composeNodes(phone).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        HostStart.await("the card on the other phone", 60_000) { tagged("transferCard") }
        // that phone's name, the card's number and holder, as the other phone's listing gives them
        assertTrue(composeTexts(phone).containsAll(listOf("Pixel 7", "8800114", "Ada Rossi")))

        // the move cancelled: the card stays on the other phone
        clickTag(phone, "transferCard")
        clickTag(phone, "dismiss_button")
        assertTrue(tagged("transferCard"))

        clickTag(phone, "transferCard")
        clickTag(phone, "confirm_button")
        HostStart.await("the card on this phone") { "8800114" in composeTexts(phone) && !tagged("transferCard") }
        // the wallet synchronizations that the app asked for (the VTS SDK's service) run
        HostStart.runStartedServices(SynchronizationService::class.java)

        // the wallet's passes: the phone card's pass and its QR code
        val wallet = HostStart.open(null) {
            profile.findViewById<BottomNavigationView>(AppR.id.bnv__bottom_navigation_view).selectedItemId = AppR.id.nav_my_tickets
        }.get() as FragmentActivity
        wallet.findViewById<ViewPager>(AppR.id.vp__ticket_detail).setCurrentItem(2, false)
        HostStart.await("the cards") { "20417-330021877" in composeTexts(wallet) }
        composeNodes(wallet).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        HostStart.await("the phone card's pass") { scrollToText(wallet) { "STIBM pass" in it } != null }
        val showQr = wallet.getString(it.lanrotor.trenordstrings.R.string.PassShowQRCode)
        val title = HostStart.open(null) { clickText(wallet, showQr) }.get() as TravelTitleDetailsActivity
        val viewModel = ViewModelProvider(title)[TravelTitleDetailViewModel::class.java]
        HostStart.await("the QR code") { !viewModel.travelTitleDetailState.isLoading }
        assertEquals("8800114", viewModel.travelTitleDetailState.passNumber)
        assertTrue(viewModel.travelTitleDetailState.qr != null)
    }

    @Test
    fun theInfoButtonShowsThePhonePassOnboarding() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        HostStart.await("the phone pass row") { HostStart.view(profile, AppR.id.rl__phone_pass).hasOnClickListeners() }
        val phone = HostStart.open(null) { HostStart.view(profile, AppR.id.rl__phone_pass).performClick() }.get()
        HostStart.await("the card", 60_000) { "8800114" in composeTexts(phone) }
        // the top bar's two icon buttons, which show nothing: back, then info
        composeNodes(phone).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && nodeTexts(it).isEmpty() }[1]
            .config[SemanticsActions.OnClick].action!!.invoke()
        HostStart.await("the onboarding's page") { composeTexts(phone).containsAll(listOf("Digital pass", "Your pass")) }
    }
}
