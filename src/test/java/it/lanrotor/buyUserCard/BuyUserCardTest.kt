package it.lanrotor.buyUserCard

import android.Manifest
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import it.dalrodor.app.R as AppR
import it.dalrodor.app.start.HostStart
import it.lanrotor.clickTag
import it.lanrotor.clickText
import it.lanrotor.composeNodes
import it.lanrotor.composeTexts
import it.lanrotor.nodeTexts
import it.lanrotor.trenordstrings.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/**
 * Buying a physical user card from the start: profile → pass cards → the list's last page → buy a physical card →
 * the catalogue's card → the user's data → the photo, which the picker left out.
 */
@RunWith(RobolectricTestRunner::class)
class BuyUserCardTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    private fun enabled(screen: Activity, text: String) =
        composeNodes(screen).any { it.config.getOrNull(SemanticsActions.OnClick) != null && text in nodeTexts(it) && SemanticsProperties.Disabled !in it.config }

    @Test
    fun aPhysicalCardOfTheCatalogueForTheUserWithoutAPhotoIsRefused() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        shadowOf(profile.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val list = HostStart.open(null) { HostStart.view(profile, AppR.id.rl__pass_cards).performClick() }.get()
        val buy = list.getString(R.string.UserCardListBuyPhysicalButton)
        // the pager's last page, after the user's cards
        HostStart.await("the user's cards") { "20417-330021877" in composeTexts(list) }
        HostStart.await("the buy page") {
            composeNodes(list).filter { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
                .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(5000f, 0f) }
            buy in composeTexts(list)
        }
        clickText(list, buy)
        // the catalogue's physical card (GET /catalogue/products/cards?category=physical_card), 10.00 for 5 years
        HostStart.await("the card's price") { composeTexts(list).any { "10,00" in it || "10.00" in it } }
        clickTag(list, "action_button")
        // the signed-in user's data, filled from the profile, go on to the photo
        HostStart.await("the user's data") { enabled(list, "saveAndContinue") }
        clickText(list, "saveAndContinue")
        HostStart.await("the photo screen") { composeNodes(list).any { it.config.getOrNull(SemanticsProperties.TestTag) == "take_photo_button" } }

        // the picker closed without a photo: the screen says so
        clickTag(list, "take_photo_button")
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        HostStart.await("the photo error") { list.getString(R.string.GenericErrorMessage) in composeTexts(list) }
        clickText(list, list.getString(R.string.Ok))
        HostStart.await("the photo screen again") { list.getString(R.string.GenericErrorMessage) !in composeTexts(list) }
    }
}
