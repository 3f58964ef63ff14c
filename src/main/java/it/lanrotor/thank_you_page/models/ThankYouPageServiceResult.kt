package it.lanrotor.thank_you_page.models

import java.io.Serializable

/**
 * Rappresenta il risultato di una chiamata al servizio della thank you page.
 *
 * I risultati possibili sono:
 * - [ThankYouPageServiceSuccess]: la chiamata è andata a buon fine.
 * - [ThankYouPageServiceMissingHeaders]: mancano gli header necessari alla chiamata.
 * - [ThankYouPageServiceError]: la chiamata ha generato un errore (es. HTTP o parsing).
 * - [ThankYouPageException]: si è verificata un'eccezione non prevista.
 *
 * @param T Il tipo dei dati restituiti in caso di [ThankYouPageServiceSuccess].
 */
sealed class ThankYouPageServiceResult<T> : Serializable {
    /**
     * Risultato positivo della chiamata.
     *
     * @param data I dati ottenuti dalla risposta del servizio (può essere `null` se il metodo è `Unit`).
     */
    class ThankYouPageServiceSuccess<T>(
        val data: T? = null,
    ) : ThankYouPageServiceResult<T>()

    /**
     * Carries no data. The caller only learns that the required headers were absent.
     */
    class ThankYouPageServiceMissingHeaders<T> : ThankYouPageServiceResult<T>()

    /**
     * Errore restituito dal server (es. HTTP 4xx/5xx).
     *
     * @param code Codice HTTP dell'errore.
     * @param message Messaggio associato all'errore.
     */
    class ThankYouPageServiceError<T>(
        val code: Int,
        val message: String?,
    ) : ThankYouPageServiceResult<T>()

    /**
     * Eccezione lanciata durante la chiamata (es. problemi di rete, parsing JSON).
     *
     * @param e L'eccezione catturata.
     */
    class ThankYouPageException<T>(
        val e: Throwable,
    ) : ThankYouPageServiceResult<T>()
}
