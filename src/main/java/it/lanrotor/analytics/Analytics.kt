/*
 * Sends the app's analytics to two back ends at once: Google Analytics through a lazily created
 * Tracker, and Firebase Analytics through one FirebaseAnalytics instance. It also switches
 * collection on or off for both, plus Crashlytics. The generic send path takes a screen name with
 * an optional category, action, label and extra pairs. It sends one Google Analytics event hit,
 * then logs a Firebase component_tap event and a Firebase event named after the category. The
 * commerce methods build Firebase bundles with a nested items array, and only sendBuyEvent also
 * sends a Google Analytics enhanced-commerce hit. All state is the two tracker fields and the
 * Firebase field, all filled while the constructor runs.
 */
package it.lanrotor.analytics

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import it.lanrotor.analytics.models.AnalyticPurchaseItem
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Every GoogleAnalytics.getInstance and FirebaseAnalytics.getInstance call in this class is given
 * the injected Application.
 */
class Analytics @Inject constructor(
    private val application: Application
) : IAnalytics {

    /**
     * Backing field for tracker; it stays null until the getter first runs, which init forces
     * during construction.
     */
    private var googleAnalyticsTracker: Tracker? = null
    /**
     * Backing field for oldTracker, filled the same way on first read.
     */
    private var googleAnalyticsOldTracker: Tracker? = null
    /**
     * Assigned once in init. The ?. calls on it elsewhere would skip logging only while it is
     * still null, which is true just for the two tracker lines that run before the assignment.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    init {
        // Reading tracker and oldTracker here builds both trackers at construction rather than on
        // the first hit. The getters already enable advertising-ID collection when they create a
        // tracker, so these calls repeat that setting.
        tracker.enableAdvertisingIdCollection(true)
        oldTracker.enableAdvertisingIdCollection(true)

        // Must be assigned before enableTracking runs, because enableTracking reaches Firebase
        // through mFirebaseAnalytics?. and would skip Firebase while the field is null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application)

        // When IS_GARTETRO_ACTIVE is true, construction leaves the collection settings untouched,
        // and enableTracking has to be called from outside to turn tracking on or off.
        if (!BuildConfig.IS_GARTETRO_ACTIVE) {
            enableTracking(true)
        }
    }

    /**
     * One switch for three collectors. enableTracking(false) puts Google Analytics in dry-run
     * mode, so hits are built but not sent, and turns off Crashlytics and Firebase Analytics
     * collection; enableTracking(true) reverses all three.
     */
    override fun enableTracking(enabled: Boolean) {
        val analytics = GoogleAnalytics.getInstance(application)
        analytics.setDryRun(!enabled)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)

        mFirebaseAnalytics?.setAnalyticsCollectionEnabled(enabled)
    }

    /**
     * String values handed in by callers as screens, categories, actions and labels. The CAT_
     * values double as Firebase event names in send, so they have to keep to Firebase's event-name
     * rules.
     */
    companion object {
        //Screen Name
        const val PAG_ACQUISTA = "Acquista"
        const val PAG_BIGLIETTI = "I miei biglietti"
        const val PAG_CARNET = "Carnet"
        const val PAG_PROFILO = "Profilo"
        const val PAG_STORICO_ACQUISTI_DETTAGLIO_ORDINE = "Storico dettaglio ordine"
        const val PAG_STORICO_ACQUISTI = "Storico acquisti"
        const val PAG_DETTAGLIO_LINEA = "Dettaglio linea"
        const val PAG_DETTAGLIO_STAZIONE = "Dettaglio stazione"
        const val PAG_DISCOVERY = "Discovery"
        const val PAG_MALPENSA_EXPRESS = "Malpensa Express"
        const val PAG_RIEPILOGO_VIAGGIO = "Riepilogo viaggio"
        const val PAG_DETTAGLIO_RICERCA = "Dettaglio ricerca"
        const val PAG_RICERCA = "Ricerca"
        const val PAG_TELEFONO = "Telefono"
        const val PAG_HOMEPAGE = "Homepage"
        const val PAG_GEOFENCE = "Geofence"
        const val PAG_METODO_PAGAMENTO = "Metodo di pagamento"
        const val PAG_LOGIN = "Login"
        const val PAG_IMPOSTAZIONI_NOTIFICHE = "Impostazioni notifiche"
        const val PAG_ONBOARDING = "Onboarding"
        const val PAG_ACQUISTO_EFFETTUATO = "Acquisto effettuato"
        const val PAG_EMAIL_GUEST = "Login Guest"
        const val PAG_TICKET_REPOSITORY = "Ticket repository"
        const val PAG_CARNET_REPOSITORY = "Carnet repository"
        const val PAG_PASS_STORE_REPOSITORY = "Pass store repository"
        const val PAG_PASS_LIST = "Landing page rinnovo + Lista abbonamenti"
        const val PAG_SUMMARY_ACQUISTO_ABBONAMENTO = "Summary acquisto abbonamento"
        const val PAG_SUMMARY_RINNOVO_ABBONAMENTO = "Summary rinnovo abbonamento"
        const val PAG_RATING = "Rating"

        //Category
        const val CAT_DISCOVERY = "discovery"
        const val CAT_NEWS = "news"
        const val CAT_PROFILO = "profilo"
        const val CAT_STORICO_ACQUISTI = "storico_acquisti"
        const val CAT_NOTIFICHE = "notifiche"
        const val CAT_GARTETRO = "gartetro"
        const val CAT_RICERCA_VIAGGIO = "ricerca_viaggio"
        const val CAT_RIEPILOGO_VIAGGIO = "riepilogo_viaggio"
        const val CAT_DETTAGLIO_RICERCA = "dettaglio_ricerca"
        const val CAT_PREFERITI = "preferiti"
        const val CAT_ACQUISTO_EFFETTUATO = "acquisto_effettuato"
        const val CAT_ACQUISTA_MALPENSA = "acquista_malpensa"
        const val CAT_GEOFENCE = "geofence"
        const val CAT_MIEI_BIGLIETTI = "miei_biglietti"
        const val CAT_ACQUISTA_BIGLIETTI = "acquista_biglietti"
        const val CAT_METODO_PAGAMENTO = "metodo_pagamento"
        const val CAT_GUEST = "guest"
        const val CAT_CARNET = "carnet"
        const val CAT_REPOSITORY_BIGLIETTI = "repository_biglietti"
        const val CAT_REPOSITORY_CARNET = "repository_carnet"
        const val CAT_BUY_TAP_AND_GO = "acquista_stibm"
        const val CAT_FLUSSO_ABBONAMENTI = "flusso_abbonamenti"
        const val CAT_PASS = "abbonamenti"
        const val CAT_RATING = "rating"


        //Action
        //    Generic
        const val ACT_TAP_ULTIME_RICERCHE = "tap_ultime_ricerche"
        const val ACT_ICONA_PREFERITI = "tap_icona_preferiti"
        const val ACT_TAP_PREFERITI = "tap_preferiti"
        const val ACT_TAP_AVVISI = "tap_avvisi"
        const val ACT_TAP_CONDIVIDI = "tap_condividi"
        const val ACT_INIZIA_RICERCA = "tap_inizia_ricerca"
        const val ACT_TAP_RICERCA = "tap_ricerca"

        // Malpensa
        const val ACT_TAP_MAPPA = "tap_mappa"
        const val ACT_MIEI_BIGLIETTI = "tap_miei_biglietti"
        const val ACT_MALPENSA = "tap_malpensa"
        const val ACT_DISABILITA = "disabilita"
        const val ACT_ABILITA = "abilita"
        const val ACT_TAP_CAMPANELLA = "tap_campanella"
        const val ACT_NOTIFICATION_RECEIVED = "notifica_geofence_ricevuta"
        const val ACT_NOTIFICATION_TAP = "tap_notifica_geofence"
        /**
         * ACT_DISABLE_GEOFENCE holds the same value as ACT_DISABILITA, and ACT_ENABLE_GEOFENCE the
         * same as ACT_ABILITA, so these toggles report identically unless the category differs.
         */
        const val ACT_DISABLE_GEOFENCE = "disabilita"
        const val ACT_ENABLE_GEOFENCE = "abilita"

        //    Home
        const val ACT_ULTIME_NEWS = "tap_ultime_news"
        const val ACT_TAP_BANNER_HOME = "tap_banner_home"
        const val ACT_TAP_DISCOVERY = "tap_discovery"
        const val ACT_NEWS = "tap_news"
        const val ACT_TAP_ACQUISTA = "tap_acquista"

        //  Discovery
        const val ACT_TAP_OFFERTA = "tap_offerta"
        const val ACT_PIU_POPOLARI = "tap_piu_popolari"

        // PAYMENT
        const val ADD_PAYMENT_INFO = "add_payment_info"
        const val SIGN_UP = "sign_up"
        const val LOGIN = "login"
        const val SEARCH = "search"
        const val SELECT_ITEM = "select_item"
        const val SEARCHED_TRAIN = "searched_train"
        const val ADD_TO_PREFERRED = "add_to_preferred"
        const val SELECT_PREFERRED = "select_preferred"
        const val SELECT_ZONE = "select_zone"
        const val TUTORIAL_BEGIN = "tutorial_begin"
        const val TUTORIAL_COMPLETE = "tutorial_complete"

        //Label
        const val LAB_METODO_PAGAMENTO_CARTA = "metodo_pagamento-carta"
        const val LAB_METODO_PAGAMENTO_AMEX = "metodo_pagamento-amex"
        const val LAB_METODO_PAGAMENTO_SATISPAY = "metodo_pagamento-satispay"
        const val LAB_METODO_PAGAMENTO_UNICREDIT = "metodo_pagamento-unicredit"
        const val LAB_METODO_PAGAMENTO_SCALAPAY = "metodo_pagamento-scalapay"

        const val ACT_SATISPAY = "tap_satispay"
        const val ACT_CARTA = "tap_carta"
        const val ACT_AMEX = "tap_amex"
        const val ACT_UNICREDIT = "tap_unicredit"
        const val ACT_SCALAPAY = "tap_scalapy"

        const val ACT_TAP_FERMATE = "tap_fermate"
        const val LAB_DETTAGLIO_RICERCA_FERMATE = "dettaglio_ricerca-fermate"
        const val LAB_DETTAGLIO_RICERCA_AGGIUNTA_PREFERITI = "dettaglio_ricerca-aggiunta_preferiti"
        const val LAB_DETTAGLIO_RICERCA_CONDIVISIONE_RICERCA = "dettaglio_ricerca-condivisione_ricerca"
        const val LAB_DETTAGLIO_RICERCA_AVVISI = "dettaglio_ricerca-avvisi"
        const val LAB_PREFERITI_TRENO = "preferiti_treno"
        const val LAB_PREFERITI_LINEA = "preferiti_linea"
        const val LAB_PREFERITI_STAZIONE = "preferiti_stazione"
        const val LAB_PREFERITI_HOME_STAZIONE = "preferiti_home-stazione"
        const val LAB_ACQUISTA_MALPENSA = "acquista-malpensa"
        const val LAB_BIGLIETTI_ERRORE_CATCH = "repository_biglietti-catch"
        const val LAB_CARNET_ERRORE_CATCH = "repository_carnet-catch"
        const val LAB_BIGLIETTI_SUCCESS = "repository_biglietti-success"
        const val LAB_CARNET_SUCCESS = "repository_carnet-success"
        const val LAB_BIGLIETTI_ERRORE_POPUP = "repository_biglietti-popup"
        const val LAB_CARNET_ERRORE_POPUP = "repository_carnet-popup"

        const val LAB_PASS_LIST_RIEPILOGO_PAGAMENTO = "pass_list-riepilogo_acquisto"
        const val LAB_PASS_ACQUISTO_AVVIO_PAGAMENTO = "riepilogo_acquitsto_abbonamento-avvio_pagamento"
        const val LAB_PASS_RINNOVO_AVVIO_PAGAMENTO = "riepilogo_rinnovo_abbonamento-avvio_pagamento"
        const val LAB_PASS_ACQUISTO_POPUP_ERRORE = "riepilogo_acquitsto_abbonamento-popup_errore"

        const val GARTETRO_RATE_LIMITER_ERROR = "gartetro_rate_limiter_error"
        const val GARTETRO_RATE_LIMITER_ERROR_MESSAGE = "gartetro_rate_limiter_error_message"
        const val ACT_GARTETRO_CREAZIONE_CONSENSO = "gartetro_crea_nuovo_consenso"
        const val LAB_GARTETRO_RATE_LIMIT = "gartetro_rate_limit"
        const val ACT_GARTETRO_RECUPERO_SUBJECT = "gartetro_recupera_subject_remoto"

        const val ACT_TAP_TAPANDGO = "tap_tap&go"
        const val ACT_TAP_PASS = "tap_abbonamenti"

        const val ACT_INSERISCI = "inserisci"
        const val LAB_GEOFENCE = "geofence-abilita"

        // Profilo
        const val ACT_TAP_PROFILO = "tap_profilo"
        const val LAB_HOMEPAGE_PROFILO = "homepage-profilo"
        const val ACT_TAP_REGISTRAZIONE = "tap_registrazione"
        const val LAB_PROFILO_REGISTRAZIONE = "profilo-registrazione"
        const val ACT_TAP_INFORMAZIONI = "tap_informazioni"
        const val ACT_TAP_PASSEGGERI = "tap_passeggeri"
        const val ACT_TAP_VANTAGGI = "tap_vantaggi"
        const val LAB_PROFILO_VANTAGGI = "profilo-vantaggi"

        const val ACT_TAP_STIBM_VALIDATION = "tap_biglietto_stibm_rigenerazione"
        const val ACTIVATE_TICKET = "activate_ticket"
        const val ACT_TAP_POPUP_VALIDATION = "tap_proposta_rigenerazione"
        const val ACT_BANNER_MALPENSA = "tap_banner_malpensa"
        const val LAB_HOME_STIBM_BUY = "home-acquista_stibm"
        const val LAB_HOME_DOVE_VUOI_ANDARE = "home-dove_vuoi_andare"
        const val ACT_TAP_NEVER_SHOW = "tap_non_mostrare_popup_valutazione"
        const val ACT_TAP_STELLA = "tap_stella_valutazione"

        const val LAB_ACQUISTA_MALPENSA_BANNER = "acquista_malpensa-banner"
        /**
         * No method in this class fills the two %@ placeholders, and %@ is not a Java format
         * specifier, so the caller has to replace them itself before sending.
         */
        const val LAB_ACQUISTA_MALPENSA_STAZIONE_1_STAZIONE_2 = "acquista_malpensa-%@;%@"
        const val LAB_INIZIA_RICERCA_ACQUISTA_MALPENSA_STAZIONE_1_STAZIONE_2 = "inizia_ricerca_acquista_malpensa-%@;%@"

        const val ACT_TAP_PNR = "tap_PNR"

        const val ACT_TAB = "tap_tab"
        const val LAB_ACQUISTA_CARNET = "acquista-carnet"
        const val LAB_PROFILO_STORICO_ACQUISTI = "profilo-storico_acquisti"
        const val LAB_PROFILO_STORICO_ACQUISTI_DETTAGLIO_ORDINE = "storico_acquisti-dettaglio_ordine"
        const val LAB_PROFILO_STORICO_ACQUISTI_DETTAGLIO_ORDINE_VISUALIZZAZIONE_DOCUMENTO =
            "dettaglio_ordine-visualizzazione-documento"
        const val LAB_PROFILO_ORDINAMENTO_TRENI_PREFERITI = "profilo-ordinamenti_treni_preferiti"
        const val LAB_PROFILO_ORDINAMENTO_TRENI = "profilo-ordinamenti_treni"
        const val LAB_RIEPILOGO_VIAGGIO_FATTURA = "riepilogo_viaggio-fattura"
        const val LAB_RIEPILOGO_VIAGGIO_TELEFONO = "riepilogo_viaggio-telefono"

        /**
         * Same %@;%@ placeholder pattern as the Malpensa labels, left for the caller to fill.
         */
        const val LAB_ACQUISTA_BIGLIETTI_STAZIONE1_STAZIONE2 = "acquista_biglietti-%@;%@"
        const val LAB_RICERCA_HOME_STAZIONE1_STAZIONE2 = "ricerca_home-%@;%@"
        const val LAB_HOMEPAGE_ACQUISTA = "homepage-acquista"
        const val LAB_MIEI_BIGLIETTI_TAB_BIGLIETTI = "miei_biglietti-tab_biglietti"
        const val LAB_MIEI_BIGLIETTI_TAB_ABBONAMENTI = "miei_biglietti-tab_abbonamenti"
        const val LAB_MIEI_BIGLIETTI_TAPANDGO = "i_miei_biglietti-carnet_tap&go"
        const val LAB_MIEI_BIGLIETTI_PNR = "i_miei_biglietti-PNR"
        const val LAB_MIEI_BIGLIETTI_DETTAGLIO_STIBM = "i_miei_biglietti-dettaglio_stibm"
        const val LAB_RIEPILOGO_VIAGGIO_ACQUISTA_BIGLIETTO = "riepilogo_viaggio-acquista_biglietto"
        const val LAB_RIEPILOGO_VIAGGIO_POPUP_TARIFFA = "riepilogo_viaggio-popup_tariffa"
        const val LAB_BUY_PASS = "acquista-abbonamenti"
        const val LAB_BUY_CARNET_FROM_TO = "acquista-carnet_da_a"
        const val LAB_BUY_CARNET_STIBM_ZONES = "acquista-carnet_zone"
        /**
         * Same value as LAB_BUY_CARNET_FROM_TO, and the next line matches
         * LAB_BUY_CARNET_STIBM_ZONES, so the action and the label of those events carry identical
         * text.
         */
        const val ACT_BUY_CARNET_FROM_TO = "acquista-carnet_da_a"
        const val ACT_BUY_CARNET_STIBM_ZONES = "acquista-carnet_zone"
        /**
         * Equal to ACT_TAP_ACQUISTA, so the two actions cannot be told apart in reports.
         */
        const val ACT_BUY_STIBM = "tap_acquista"
        const val LAB_PASS_INFO = "i_miei_biglietti-informazioni"
        /**
         * Equal to ACT_TAP_INFORMAZIONI.
         */
        const val ACT_TAP_PASS_INFO = "tap_informazioni"
        const val LAB_CONFERMA_GUEST = "conferma_email-procedi"

        const val LAB_MIEI_BIGLIETTI_TAB_CARNET = "miei_carnet-tab_carnet"
        const val LAB_ACQUISTO_EFFETTUTATO = "acquisto_effettuato-miei_biglietti"
        const val ACT_TAP_CARNET = "tap_carnet"

        const val LAB_DISCOVERY_SINGOLA_OFFERTA = "discovery_singola_offerta"
        /**
         * Ends with a dash and reads as a prefix; nothing in this class appends to it.
         */
        const val LAB_NOTIFICATION = "message_id-"
        const val LAB_HOME_NEWS = "home-news"
        const val LAB_HOME_ULTIME_NEWS = "home-ultime_news"
        const val LAB_HOME_BANNER = "home-banner"
        const val LAB_HOMEPAGE_LISTA_OFFERTE_DISCOVERY = "homepage-lista_offerte_discovery"
        const val LAB_HOMEPAGE_LISTA_NOTIFICHE = "homepage-impostazioni_notifiche"
        const val LAB_ACQUISTA_MALPENSA_RITORNO = "acquista_malpensa-ritorno"
        const val LAB_ACQUISTA_ACQUISTA_MALPENSA_PASSEGGERI = "acquista_malpensa-aggiunta_passeggeri"


        // FIREBASE VALUES
        const val FIREBASE_PAGE = "page"
        const val FIREBASE_CATEGORY = "category"
        const val FIREBASE_ACTION = "action"
        const val FIREBASE_LABEL = "label"

        // COMPONENT TAP
        const val COMPONENT_TAP = "component_tap"

        //ERROR
        const val ACT_ERROR_500_CREATE_ORDER = "errore_500_create_order"
        const val ACT_SUCCESSO_CREAZIONE_ORDINE = "successo_create_order"

        //ROOM
        const val ACT_TABELLA_BIGLIETTI_AGGIORNATA_CON_SUCCESSO = "room_successo_aggiornamento_biglietti"
        const val ACT_TABELLA_BIGLIETTI_ERRORE_AGGIORNAMENTO_DATI = "room_errore_aggiornamento_biglietti"
        const val ACT_TABELLA_BIGLIETTI_ERRORE_DI_RETE = "room_errore_di_rete_biglietti"
        const val ACT_TABELLA_BIGLIETTI_IMPOSSIBILE_RECUPERARE_BIGLIETTI = "room_errore_lettura_biglietti"

        const val ACT_TABELLA_CARNET_AGGIORNATA_CON_SUCCESSO = "room_successo_aggiornamento_carnet"
        const val ACT_TABELLA_CARNET_ERRORE_AGGIORNAMENTO_DATI = "room_errore_aggiornamento_carnet"
        const val ACT_TABELLA_CARNET_ERRORE_DI_RETE = "room_errore_di_rete_carnet"
        const val ACT_TABELLA_CARNET_IMPOSSIBILE_RECUPERARE_CARNET = "room_errore_lettura_carnet"

        //TAPANDGO
        const val ACT_TAP_AND_GO = "tap and go detach"

        // STORICO ACQUISTI
        const val ACT_TAP_STORICO_ACQUISTI = "tap_storico_acquisti"
        const val ACT_TAP_STORICO_ACQUISTI_DETTAGLIO_ORDINE = "tap_dettaglio_ordine"
        const val ACT_TAP_STORICO_ACQUISTI_DETTAGLIO_ORDINE_SCARICA_DOCUMENTO = "tap_scarica_documento"

        // ABBONAMENTI
        const val ACT_TAP_CONFERMA_ACQUISTO_ABBONAMENTO = "tap_conferma_acquista_abbonamento"
        const val ACT_TAP_RINNOVA_ABBONAMENTO = "tap_rinnova_abbonamento"
        const val ACT_TAP_CONFERMA_RINNOVA_ABBONAMENTO = "tap_conferma_rinnovo_abbonamento"

        // GUEST
        const val ACT_TAP_CONFERMA_GUEST = "tap_conferma_guest"
    }

    /**
     * Second Google Analytics tracker, configured from R.xml.app_tracker. No method in this class
     * sends through it; init only creates it.
     */
    val oldTracker: Tracker
        @Synchronized
        get() {
            if (googleAnalyticsOldTracker == null) {
                val analytics = GoogleAnalytics.getInstance(application)
                googleAnalyticsOldTracker = analytics.newTracker(R.xml.app_tracker)
                googleAnalyticsOldTracker?.enableAdvertisingIdCollection(true)
            }

            // The !! cannot fail, since the field was either already set or was assigned just
            // above.
            return googleAnalyticsOldTracker!!
        }

    /**
     * Tracker configured from R.xml.app_tracker_new. Every Google Analytics hit sent in this
     * class, from send, sendBuyEvent and sendTiming, goes through it.
     */
    val tracker: Tracker
        @Synchronized
        get() {
            if (googleAnalyticsTracker == null) {
                val analytics = GoogleAnalytics.getInstance(application)
                googleAnalyticsTracker = analytics.newTracker(R.xml.app_tracker_new)
                googleAnalyticsTracker?.enableAdvertisingIdCollection(true)
            }

            return googleAnalyticsTracker!!
        }

    /**
     * Shortcut for the five-argument send with no extra pairs.
     */
    override fun send(
        screenName: String,
        category: String?,
        action: String?,
        label: String?
    ) {
        send(screenName, category, action, label, null)
    }

    /**
     * Builds the Firebase add_payment_info event from payment_type, value as a double, currency
     * fixed to EUR and an items array with one bundle per purchase item in list order. The total
     * is passed through, not summed from the items: with totalPrice 5.00 and two items, value is
     * 5.0 and items holds two bundles whatever their prices.
     */
    override fun sendAddPaymentInfoEvent(
        paymentType: String,
        totalPrice: BigDecimal,
        orderPurchaseItem: List<AnalyticPurchaseItem>
    ) {
        val firebaseBundle = Bundle()
        firebaseBundle.putString("payment_type", paymentType)
        // Firebase's value parameter is a double, so the BigDecimal is converted; 12.50 becomes
        // 12.5.
        firebaseBundle.putDouble("value", totalPrice.toDouble())
        firebaseBundle.putString("currency", "EUR")

        // Sized to the list so that each index is filled exactly once; an empty list yields an
        // empty items array rather than leaving the key out.
        val orderItems = arrayOfNulls<Bundle>(orderPurchaseItem.size)
        orderPurchaseItem.forEachIndexed { index, item ->
            val orderItem = Bundle()
            orderItem.putString("item_name", item.itemName)
            orderItem.putDouble("price", item.price)
            orderItem.putInt("quantity", item.quantity)
            orderItems[index] = orderItem
        }

        firebaseBundle.putParcelableArray("items", orderItems)

        Log.d("ADD_PAYMENT_INFO", "Event sent")
        // Goes through sendOnFirebase, while the checkout and purchase methods call logEvent
        // directly; both end in the same Firebase call.
        sendOnFirebase(ADD_PAYMENT_INFO, firebaseBundle)
    }

    /**
     * Firebase begin_checkout event with the same item layout as add_payment_info. Its quantity is
     * a double from the caller and is not derived from the items.
     */
    override fun sendBeginCheckoutEvent(
        totalPrice: BigDecimal,
        quantity: Double,
        orderPurchaseItem: List<AnalyticPurchaseItem>
    ) {
        val firebaseBundle = Bundle()
        firebaseBundle.putString("currency", "EUR")
        firebaseBundle.putDouble("value", totalPrice.toDouble())
        firebaseBundle.putDouble("quantity", quantity)

        val orderItems = arrayOfNulls<Bundle>(orderPurchaseItem.size)
        orderPurchaseItem.forEachIndexed { index, item ->
            val orderItem = Bundle()
            orderItem.putString("item_name", item.itemName)
            orderItem.putDouble("price", item.price)
            orderItem.putInt("quantity", item.quantity)
            orderItems[index] = orderItem
        }

        firebaseBundle.putParcelableArray("items", orderItems)

        Log.d("BEGIN_CHECKOUT", "Event sent")
        // Uses the literal begin_checkout; there is no constant for it in the companion object.
        mFirebaseAnalytics?.logEvent("begin_checkout", firebaseBundle)
    }

    /**
     * A purchase is reported twice: once as a Google Analytics enhanced-commerce hit and once as a
     * Firebase "purchase" event. The two use different affiliations. Google Analytics gets the
     * payment method, while Firebase gets "mxp" or "lanrotor" depending on isMalpensa.
     */
    override fun sendBuyEvent(
        totalPrice: BigDecimal,
        orderId: String,
        quantity: Double,
        paymentMethod: String,
        isMalpensa: Boolean,
        orderPurchaseItem: List<AnalyticPurchaseItem>
    ) {
        val firebaseBundle = Bundle()

        // The Google Analytics hit is built and sent first, so it goes out even if the Firebase
        // part is skipped. Its transaction ID, affiliation and revenue come from orderId,
        // paymentMethod and totalPrice.
        val productAction = ProductAction(ProductAction.ACTION_PURCHASE)
        productAction.setTransactionId(orderId)
        productAction.setTransactionAffiliation(paymentMethod)
        productAction.setTransactionRevenue(totalPrice.toDouble())
        val builder = HitBuilders.EventBuilder()
        builder.setProductAction(productAction)
        // Category Store and action Acquisto are fixed, so every purchase lands under one Google
        // Analytics event whatever the flow.
        builder.setCategory("Store")
        builder.setAction("Acquisto")
        tracker.send(builder.build())

        firebaseBundle.putString("transaction_id", orderId)

        firebaseBundle.putString("affiliation", if (isMalpensa) "mxp" else "lanrotor")

        firebaseBundle.putDouble("value", totalPrice.toDouble())
        firebaseBundle.putDouble("quantity", quantity)
        firebaseBundle.putString("currency", "EUR")
        firebaseBundle.putString("payment_type", paymentMethod)
        // shipping is always the string "0", and value keeps the full totalPrice.
        firebaseBundle.putString("shipping", "0")

        // Same items layout as the other commerce events; the Google Analytics hit above carries
        // no per-item product data.
        val orderItems = arrayOfNulls<Bundle>(orderPurchaseItem.size)
        orderPurchaseItem.forEachIndexed { index, item ->
            val orderItem = Bundle()
            orderItem.putString("item_name", item.itemName)
            orderItem.putDouble("price", item.price)
            orderItem.putInt("quantity", item.quantity)
            orderItems[index] = orderItem
        }

        firebaseBundle.putParcelableArray("items", orderItems)

        Log.d("PURCHASE", "Event sent")
        mFirebaseAnalytics?.logEvent("purchase", firebaseBundle)
    }

    /**
     * Both Gartetro rate-limit methods log under the same event name. Only the action value
     * (creating a consent or retrieving a subject) tells them apart.
     */
    override fun sendGartetroCreationLimitError(errorMessage: String) {
        val firebaseBundle = Bundle()
        // The error text goes under the GARTETRO_RATE_LIMITER_ERROR_MESSAGE key, next to fixed
        // category and label values.
        firebaseBundle.putString(GARTETRO_RATE_LIMITER_ERROR_MESSAGE, errorMessage)
        firebaseBundle.putString(Analytics.FIREBASE_ACTION, Analytics.ACT_GARTETRO_CREAZIONE_CONSENSO)
        firebaseBundle.putString(Analytics.FIREBASE_CATEGORY, Analytics.CAT_GARTETRO)
        firebaseBundle.putString(Analytics.FIREBASE_LABEL, LAB_GARTETRO_RATE_LIMIT)
        // Logged straight to Firebase: unlike send, this sends no Google Analytics hit and no
        // component_tap event.
        mFirebaseAnalytics?.logEvent(GARTETRO_RATE_LIMITER_ERROR, firebaseBundle)
    }

    override fun sendGartetroRetrieveLimitError(errorMessage: String) {
        val firebaseBundle = Bundle()
        firebaseBundle.putString(GARTETRO_RATE_LIMITER_ERROR_MESSAGE, errorMessage)
        firebaseBundle.putString(Analytics.FIREBASE_ACTION, Analytics.ACT_GARTETRO_RECUPERO_SUBJECT)
        firebaseBundle.putString(Analytics.FIREBASE_CATEGORY, Analytics.CAT_GARTETRO)
        firebaseBundle.putString(Analytics.FIREBASE_LABEL, LAB_GARTETRO_RATE_LIMIT)
        mFirebaseAnalytics?.logEvent(GARTETRO_RATE_LIMITER_ERROR, firebaseBundle)
    }

    /**
     * Sets three Firebase user properties before logging the login event, so they are in place
     * when the event is recorded. UserId and CustomerId both receive userId, and username is not
     * sent anywhere.
     */
    override fun sendLoginEvent(profileLevel: String, userId: String, username: String) {
        try {
            // The login event itself carries an empty bundle; the identity travels only in the
            // user properties.
            val firebaseBundle = Bundle()
            setUserProperty("UserId", userId)
            setUserProperty("CustomerId", userId)
            setUserProperty("RegistrationType", profileLevel)
            sendOnFirebase(LOGIN, firebaseBundle)
        } catch (e: Exception) {
            // An exception is swallowed after its message is logged under PROFILE_ERROR, so a
            // failure never reaches the caller; a null message logs nothing.
            e.localizedMessage?.let {
                Log.d("PROFILE_ERROR", it)
            }
        }
    }

    /**
     * Single pass-through used by send, sendLoginEvent and sendAddPaymentInfoEvent; it does
     * nothing while mFirebaseAnalytics is null.
     */
    override fun sendOnFirebase(eventName: String, firebaseBundle: Bundle) {
        mFirebaseAnalytics?.logEvent(eventName, firebaseBundle)
    }

    /**
     * Firebase-only screen_view event. It does not set the Google Analytics screen name, which
     * only send does.
     */
    override fun sendScreenName(name: String) {
        val event = "screen_view"
        val firebaseBundle = Bundle()
        firebaseBundle.putString("screen_name", name)
        mFirebaseAnalytics?.logEvent(event, firebaseBundle)
    }

    /**
     * The same name fills both the label and the variable of the timing hit, and interval goes
     * into value unchanged. For example, sendTiming("load", "home", 350) sends category load,
     * variable home, label home and value 350.
     */
    override fun sendTiming(category: String, name: String, interval: Long) {
        tracker.send(
            HitBuilders.TimingBuilder()
                .setCategory(category)
                .setLabel(name)
                .setVariable(name)
                .setValue(interval)
                .build()
        )
    }

    /**
     * A null value returns without calling Firebase, so it does not clear a property set earlier.
     */
    override fun setUserProperty(propertyName: String, propertyValue: String?) {
        propertyValue?.let {
            mFirebaseAnalytics?.setUserProperty(propertyName, it)
        }
    }

    /**
     * Fans one call out to as many as three sends. send("Homepage", "profilo", "tap_profilo",
     * "homepage-profilo", null) sends a Google Analytics event with that category, action and
     * label under screen Homepage. It also sends a Firebase component_tap event with the category,
     * action and screen, and a Firebase event named profilo that holds page, action and label.
     * With a null category, only the Google Analytics hit goes out.
     */
    override fun send(
        screenName: String,
        category: String?,
        action: String?,
        label: String?,
        bundle: HashMap<String, String>?
    ) {
        val firebaseBundle = Bundle()
        val builder = HitBuilders.EventBuilder()
        // page is always set. The category never goes into this bundle, because it becomes the
        // event name.
        firebaseBundle.putString(FIREBASE_PAGE, screenName)
        category?.let {
            builder.setCategory(it)
        }
        action?.let {
            builder.setAction(it)
            firebaseBundle.putString(FIREBASE_ACTION, it)
        }

        label?.let {
            builder.setLabel(it)
            firebaseBundle.putString(FIREBASE_LABEL, it)
        }
        // Extra pairs go into both the hit and the Firebase bundle under the caller's keys. In the
        // Firebase bundle, a key equal to page, action or label overwrites the value set above.
        bundle?.let {
            for ((key, value) in it) {
                builder.set(key, value)
                firebaseBundle.putString(key, value)
            }
        }
        // setScreenName stays on the shared tracker, so later hits from sendTiming and
        // sendBuyEvent also carry this screen name until the next send.
        tracker.setScreenName(screenName)
        tracker.send(builder.build())

        // Needs both a category and an action: an action with no category, or a category with no
        // action, skips component_tap. Exceptions in this block are caught, so the final category
        // event still goes out.
        if (category != null && action != null) {
            try {
                Log.d(COMPONENT_TAP, "$category - $action")
                val firebaseComponentTapBundle = Bundle()
                firebaseComponentTapBundle.putString("categoria_componente", category)
                firebaseComponentTapBundle.putString("nome_componente", action)
                firebaseComponentTapBundle.putString("pagina_componente", screenName)
                sendOnFirebase(COMPONENT_TAP, firebaseComponentTapBundle)
            } catch (ex: Exception) {
            }
        }

        // The category is used as the Firebase event name
        category?.let {
            // When the category is null, no Firebase event is logged here, even though the action
            // and label were put in the bundle.
            mFirebaseAnalytics?.logEvent(it, firebaseBundle)
        }
    }
}
