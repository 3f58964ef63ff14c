package it.lanrotor.login_registration

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.activity.ProfileActivity
import it.dalrodor.app.ui.fragments.RegistrationFullUserFragment
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.composeTexts
import it.lanrotor.interfaceDouble
import it.lanrotor.login_registration.viewmodels.registrationUpgrade.RegistrationUpgradeViewModel
import it.lanrotor.trenordstrings.R as Strings
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import server.ReplacementServer

/** Full registration of a light user, from the start: the provider's full-profile page (played by the host). */
@RunWith(RobolectricTestRunner::class)
class RegistrationUpgradeTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Profile → pass cards → buy a card: the light user is asked to complete the registration; the full-profile page
     * refuses a short fiscal code, then stores the profile, and the app's user is full.
     */
    @Test
    fun lightUserCompletesTheFullProfile() {
        val home = HostStart.toHome()
        // the cards screen animates while it loads: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        val profile = HostStart.signIn(home, "luca.bianchi@example.org", "Regionale7") as ProfileActivity
        assertEquals(false, full(profile))
        val cards = HostStart.open(null) { HostStart.tap(profile, R.id.rl__pass_cards) }.get()
        HostStart.tapText(cards, cards.getString(Strings.string.BuyPhysicalCard))
        HostStart.tapText(cards, cards.getString(Strings.string.LoginUserLiteErrorRegister))

        val page = HostStart.webView(cards)
        val form = mapOf(
            "fiscal_code" to "BNCLCU90A01F205", "gender" to "M", "birth_date" to "1990-01-01", "birth_province_id" to "15",
            "birth_city_id" to "15146", "address" to "Via Italia", "street_number" to "3", "zip_code" to "20900",
            "province_id" to "16", "city_id" to "108033",
        )
        assertTrue(HostStart.submitPage(page, form).contains("The fiscal code must have 16 letters and digits."))
        assertEquals(false, full(profile))

        HostStart.submitPage(page, form + ("fiscal_code" to "BNCLCU90A01F205Z"))
        HostStart.await("the registration completed") { full(profile) == true && "Upgrade" !in composeTexts(cards) }
    }

    /** The user page of the in-app full registration, made by its factory, asks for the e-mail and the password. */
    @Test
    fun theFullRegistrationsUserPageAsksForEmailAndPassword() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page: Fragment = RegistrationFullUserFragment.newInstance()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertTrue(listOf(R.id.etEmail, R.id.etPassword).all { page.requireView().findViewById<View>(it) != null })
    }

    /** While the user's data is still on its way (a slow network), the upgrade screen is made at once and shows its loader. */
    @Test
    fun theUpgradeScreenShowsItsLoaderWhileTheUserIsOnItsWay() {
        // the user's data never comes (the JVM name of getJWTUserInfo, which returns a Result)
        val pending = interfaceDouble(IAuthenticationService::class.java, mapOf("getJWTUserInfo-IoAF18A" to COROUTINE_SUSPENDED))
        var model: RegistrationUpgradeViewModel? = null
        Thread { model = RegistrationUpgradeViewModel(RuntimeEnvironment.getApplication(), pending) }
            .apply { isDaemon = true; start(); join(5_000) }
        assertEquals("Caricamento login!", model?.loginRegistrationState?.thankYouPageScreenState?.title)
    }

    /** The app's own view of the user's profile level (GET /profile). */
    private fun full(profile: ProfileActivity): Boolean? = runBlocking {
        (profile.authenticationService.isUserFull() as? AuthenticationServiceResult.AuthenticationServiceSuccess)?.data
    }
}
