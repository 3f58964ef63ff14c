/*
 * Supplies fixed analytics names as expression-bodied functions, each returning the same literal
 * on every call. @JvmStatic lets Java callers write AnalyticsTracker.homeCategory() directly
 * instead of going through INSTANCE.
 */
package it.dalrodor.app

/**
 * Names of the analytics events sent by the older screens: categories, actions, labels and the
 * keys and values of their extra data.
 */
object AnalyticsTracker {

    // Categories
    @JvmStatic fun homeCategory() = "Homepage"
    @JvmStatic fun searchCategory() = "Ricerca"
    @JvmStatic fun mpxCategory() = "Malpensa Express"
    @JvmStatic fun messageCategory() = "Messaggi"
    /**
     * Returns the same string as messageCategory(), so events logged through either name fall into
     * one category.
     */
    @JvmStatic fun messagesCategory() = "Messaggi"

    // Actions
    @JvmStatic fun searchAction() = "ricerca"
    @JvmStatic fun historyAction() = "storico_ricerche"
    @JvmStatic fun positionAction() = "posizione"
    /**
     * Returns the same text as tripPlannerLabel(), so the action and the label of a trip-planner
     * event read alike.
     */
    @JvmStatic fun tripPlannerAction() = "pianifica_viaggio"
    @JvmStatic fun planeDismissAction() = "chiusura_aeroporto"
    @JvmStatic fun swapAction() = "inverti_stazioni"
    /**
     * Returns the same string as swapAction().
     */
    @JvmStatic fun swapStationsAction() = "inverti_stazioni"
    @JvmStatic fun locateAction() = "localizza"
    @JvmStatic fun openAction() = "apri"
    @JvmStatic fun messageAction() = "apri_messaggio"
    @JvmStatic fun breakingNewsAction() = "apri_breaking_news"
    @JvmStatic fun stationSearchAction() = "ricerca_stazione"
    @JvmStatic fun lineSearchAction() = "ricerca_direttrice"
    @JvmStatic fun trainSearchAction() = "ricerca_treno"
    @JvmStatic fun airportPickerAction() = "scelta_aeroporto"

    // Labels
    @JvmStatic fun tripPlannerLabel() = "pianifica_viaggio"
    @JvmStatic fun startStationLabel() = "stazione_partenza"
    @JvmStatic fun endStationLabel() = "stazione_arrivo"
    @JvmStatic fun messageLabel() = "messaggio"
    @JvmStatic fun badgeLabel() = "badge"
    @JvmStatic fun nearestStationLabel() = "stazione_vicina"
    @JvmStatic fun pickerDismissedLabel() = "scelta_annullata"
    @JvmStatic fun firstAirportLabel() = "malpensa_t1"
    @JvmStatic fun secondAirportLabel() = "malpensa_t2"

    // Dimension keys and values of a trip search
    @JvmStatic fun tripTypeKey() = "tipo_viaggio"
    /**
     * tripTypeKey() and tripTypeParam() return the same string, as do the arrival, departure and
     * round-trip pairs below. Either name of a pair therefore yields the same dimension.
     */
    @JvmStatic fun tripTypeParam() = "tipo_viaggio"
    @JvmStatic fun dateTypeKey() = "tipo_data"
    /**
     * This is not an alias of dateTypeKey(): it returns a different key.
     */
    @JvmStatic fun journeyTypeParam() = "tipo_percorso"
    @JvmStatic fun arrivalKey() = "arrivo"
    @JvmStatic fun arrivalParam() = "arrivo"
    @JvmStatic fun departureKey() = "partenza"
    @JvmStatic fun departureParam() = "partenza"
    @JvmStatic fun oneWayValue() = "solo_andata"
    @JvmStatic fun twoWayValue() = "andata_ritorno"
    @JvmStatic fun returnTripValue() = "andata_ritorno"

    // Renewal and ticket events of the ticket cards
    @JvmStatic fun getEventCategory() = "Abbonamenti"
    /**
     * Differs from getProfileRenewActionLabel() only by its suffix, so renewals from the two entry
     * points stay separate in the events.
     */
    @JvmStatic fun getRenewActionLabel() = "rinnovo_abbonamento"
    @JvmStatic fun getProfileRenewActionLabel() = "rinnovo_abbonamento_profilo"
    /**
     * Ticket events use their own category string, distinct from getEventCategory().
     */
    @JvmStatic fun getTicketCategory() = "Biglietti"
    @JvmStatic fun getTicketLabel() = "dettaglio_biglietto"
    @JvmStatic fun getTicketValue() = "apri_biglietto"
}
