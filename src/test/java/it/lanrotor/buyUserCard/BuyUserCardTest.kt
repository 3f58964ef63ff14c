package it.lanrotor.buyUserCard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.yalantis.ucrop.view.GestureCropImageView
import it.dalrodor.app.R as AppR
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.buy.BuyScreens
import it.lanrotor.clickTag
import it.lanrotor.clickText
import it.lanrotor.composeNodes
import it.lanrotor.composeTexts
import it.lanrotor.nodeTexts
import it.lanrotor.trenordstrings.R
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/**
 * Buying a physical user card from the start: profile → pass cards → the list's last page → buy a physical card →
 * the catalogue's card → the user's data → the photo (the picker first closed without one), cropped on the crop
 * library's screen → the shipping address, checked by the address search → the summary → her saved card, which the
 * card gateway leaves unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyUserCardTest {

    /**
     * The server is stopped after each test, so its state does not carry into the next.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * A button counts as enabled only if it is clickable, shows the text and has no Disabled flag,
     * so the form's own validation is what is awaited.
     */
    private fun enabled(screen: Activity, text: String) =
        composeNodes(screen).any { it.config.getOrNull(SemanticsActions.OnClick) != null && text in nodeTexts(it) && SemanticsProperties.Disabled !in it.config }

    /** Types [text] into the form's field labelled [label], which takes the focus from the field before it. */
    private fun type(screen: Activity, label: String, text: String) {
        // A field stays disabled until the one before it is confirmed, so the lookup is retried
        // until it turns enabled.
        val field = HostStart.await("the field $label enabled") {
            composeNodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && label in nodeTexts(it) }
                ?.takeIf { SemanticsProperties.Disabled !in it.config }
        }
        // Focus comes before the text because the focus change is what confirms the previous
        // field.
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // 100 ms of main-looper time lets the new text and the focus change settle before the next
        // field.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** The picker closed without a photo: the screen says so. */
    private fun noPhoto(screen: Activity) {
        clickTag(screen, "take_photo_button")
        // This answers the picker intent the screen started with RESULT_CANCELED and no data.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        HostStart.await("the photo error") { screen.getString(R.string.GenericErrorMessage) in composeTexts(screen) }
        clickText(screen, screen.getString(R.string.Ok))
        // Waiting for the message to disappear makes sure the dialog has closed before the next
        // tap.
        HostStart.await("the photo screen again") { screen.getString(R.string.GenericErrorMessage) !in composeTexts(screen) }
    }

    /** A photo picked from the device on the screen of [host] goes to the crop screen, whose crop comes back as the card's photo. */
    private fun cropPhoto(host: ActivityController<Activity>) {
        val screen = host.get()
        val photo = File(screen.cacheDir, "photo.jpg")
        // This is a real 500×700 JPEG in the app's cache dir, so the crop screen has an image it
        // can decode.
        Bitmap.createBitmap(500, 700, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 90, 160)) }
            .compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        clickTag(screen, "take_photo_button")
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        val crop = HostStart.open(host) { shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        // Cropping waits until the crop view holds the decoded image.
        HostStart.await("the photo in the crop screen") { crop.get().findViewById<GestureCropImageView>(com.yalantis.ucrop.R.id.image_view_crop).drawable != null }
        shadowOf(crop.get()).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        // The crop activity finishing is the sign that its result is ready to hand back.
        HostStart.await("the crop done") { crop.get().isFinishing }
        HostStart.back(crop, host)
        HostStart.await("the photo preview") { composeNodes(screen).any { it.config.getOrNull(SemanticsProperties.TestTag) == "user_photo" } }
    }

    @Test
    fun aPhysicalCardOfTheCatalogueForTheUserWithHerPhotoAndAddressEndsUnpaid() {
        val profile = HostStart.profile(HostStart.toHome())
        HostStart.signInFrom(profile, "ada.rossi@example.org", "Binario9!")
        // Read permission is granted so the picked file can be opened.
        shadowOf(profile.get().application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val list = HostStart.open(profile) { HostStart.view(profile.get(), AppR.id.rl__pass_cards).performClick() }
        val cards = list.get()
        val buy = cards.getString(R.string.UserCardListBuyPhysicalButton)
        // the pager's last page, after the user's cards
        HostStart.await("the user's cards") { "20417-330021877" in composeTexts(cards) }
        HostStart.await("the buy page") {
            // Each horizontal pager is scrolled 5000 px, past its last page, and this repeats on
            // every retry until the buy button shows.
            composeNodes(cards).filter { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
                .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(5000f, 0f) }
            buy in composeTexts(cards)
        }
        clickText(cards, buy)
        // the catalogue's physical card (GET /catalogue/products/cards?category=physical_card), 10.00 for 5 years
        HostStart.await("the card's price") { composeTexts(cards).any { "10,00" in it || "10.00" in it } }
        assertTrue("Valida 5 anni" in composeTexts(cards))
        clickTag(cards, "action_button")
        // the signed-in user's data, filled from the profile, go on to the photo
        HostStart.await("the user's data") { enabled(cards, "saveAndContinue") }
        clickText(cards, "saveAndContinue")
        HostStart.await("the photo screen") { composeNodes(cards).any { it.config.getOrNull(SemanticsProperties.TestTag) == "take_photo_button" } }

        noPhoto(cards)

        cropPhoto(list)
        // the address form's suggestions are a popup that animates: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        clickTag(cards, "action_button")

        // the shipping address, found by the address search (GET /google-apis/place/autocomplete and /place/details)
        // (a province or city is confirmed as the focus leaves it; the button follows the form from the postal code)
        type(cards, cards.getString(R.string.Province), "MI")
        type(cards, cards.getString(R.string.Address), "Via Dante")
        type(cards, cards.getString(R.string.City), "Milano")
        type(cards, cards.getString(R.string.StreetNumber), "12")
        type(cards, cards.getString(R.string.PostalCode), "20121")
        HostStart.await("the address complete") { enabled(cards, "Save address") }
        clickText(cards, "Save address")

        // the summary with the card's price → the saved card → the gateway leaves the order unpaid
        HostStart.await("the summary") { "Via Dante 12, Milano, 20121, MI, Italia" in composeTexts(cards) && "€10.00" in composeTexts(cards) }
        // The block walks up to payment; the screen it returns must show the error message.
        val error = BuyScreens.payWithSavedCard {
            clickText(cards, "Avanti")
            // The screen finishing hands the chosen card's data back to the pass card list.
            HostStart.await("the card's data handed back") { cards.isFinishing }
            HostStart.back(list, profile)
        }
        assertTrue(error.findViewById<View>(AppR.id.tv__error_message).isShown)
    }

    /**
     * A phone pass as the support of a season pass: the passes tab's route → the monthly pass → her sign-in → another
     * support, while her phone pass is on another phone; it moved to this one (profile → phone pass) → this phone →
     * the catalogue's phone pass (GET /catalogue/products/cards?category=virtual_card) → no photo, then her photo,
     * cropped → the summary → her saved card, which the card gateway leaves unpaid.
     */
    @Test
    fun aPhonePassChosenAsASeasonPassSupportEndsUnpaid() {
        val home = HostStart.toHome()
        val controller = BuyScreens.hub(home, 1)
        val hub = controller.get()
        shadowOf(hub.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        BuyScreens.page(hub, 1).findViewById<View>(AppR.id.rl__starting_point_container).performClick()
        BuyScreens.pick(hub, "Como S. Giovanni", AppR.string.SearchStationFrom)
        BuyScreens.pick(hub, "Milano Centrale", AppR.string.SearchStationTo)
        HostStart.await("the route") { BuyScreens.page(hub, 1).findViewById<TextView>(AppR.id.tv__destination_point).text.toString() == "Milano Centrale" }
        BuyScreens.page(hub, 1).findViewById<View>(AppR.id.bSearch).performClick()
        HostStart.await("the passes") { BuyScreens.shown(hub, AppR.id.rb__item).isNotEmpty() }
        BuyScreens.shown(hub, AppR.id.rb__item).first().performClick()
        // Confirming while signed out opens the login screen as its own activity.
        val login = HostStart.open(controller) { BuyScreens.tap(hub, AppR.id.btn__confirm_product) }
        HostStart.signInPage(login.get(), "ada.rossi@example.org", "Binario9!")
        HostStart.await("the login screen closed") { login.get().isFinishing }
        HostStart.back(login, controller)
        HostStart.await("the pass's detail") { BuyScreens.shown(hub, AppR.id.btn__change_pass_card).isNotEmpty() }

        // her phone pass is on another phone: it moves to this one
        val profile = HostStart.profile(home).get()
        // A row without a click listener ignores performClick, so the test waits until the
        // listener is set.
        HostStart.await("the phone pass row") { HostStart.view(profile, AppR.id.rl__phone_pass).hasOnClickListeners() }
        val phone = HostStart.open(null) { HostStart.view(profile, AppR.id.rl__phone_pass).performClick() }.get()
        // This wait allows up to 60 000 ms, for the check that the card is on another phone.
        HostStart.await("the card on the other phone", 60_000) { composeNodes(phone).any { it.config.getOrNull(SemanticsProperties.TestTag) == "transferCard" } }
        clickTag(phone, "transferCard")
        clickTag(phone, "confirm_button")
        HostStart.await("the card on this phone") { "8800114" in composeTexts(phone) }
        HostStart.back(hub)
        BuyScreens.tap(hub, AppR.id.btn__change_pass_card)
        // this phone, which holds her phone pass, is a support (GET /cards?support_type=VIRTUAL)
        HostStart.await("this phone as a support") { hub.getString(R.string.PhonePassCompatible1Title) in composeTexts(hub) }
        val purchase = HostStart.open(controller) { clickText(hub, hub.getString(R.string.PhonePassSupportTitle)) }
        val card = purchase.get()
        // Both decimal separators are accepted because the price's format follows the locale.
        HostStart.await("the phone pass's price") { composeTexts(card).any { "5,00" in it || "5.00" in it } }
        clickTag(card, "action_button")
        HostStart.await("the photo screen") { composeNodes(card).any { it.config.getOrNull(SemanticsProperties.TestTag) == "take_photo_button" } }
        noPhoto(card)
        cropPhoto(purchase)
        clickTag(card, "action_button")

        // the summary: her data, the phone pass's price → the saved card → the gateway leaves the order unpaid
        HostStart.await("the summary") { "RSSDAA85M41F205X" in composeTexts(card) && "€5.00" in composeTexts(card) }
        // the invoice switch opens the invoice form; back, the summary again
        composeNodes(card).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        HostStart.await("the invoice form") { card.getString(AppR.string.purchase_invoice_form) in composeTexts(card) }
        (card as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        HostStart.await("the summary again") { card.getString(AppR.string.purchase_invoice_form) !in composeTexts(card) }
        val error = BuyScreens.payWithSavedCard {
            clickText(card, card.getString(R.string.PhonePassRequestButton))
            HostStart.await("the phone pass handed back") { card.isFinishing }
            HostStart.back(purchase, controller)
        }
        assertTrue(error.findViewById<View>(AppR.id.tv__error_message).isShown)
    }
}
