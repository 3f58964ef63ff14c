package it.lanrotor.thank_you_page.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.thank_you_page.screens.ThankYouPageScreen
import it.lanrotor.thank_you_page.viewmodels.IThankYouPageViewModel

/**
 * Implementazione della navigazione composabile per la feature "thank you page".
 *
 * Registra la schermata `ThankYouPage` all'interno di un grafico di navigazione.
 *
 * ## Esempio d'uso:
 * ```kotlin
 * ThankYouPageNavigation(
 *     onBackAction = { /* azione indietro */ },
 *     thankYouPageViewModel = thankYouPageViewModel
 * ).registerGraph(navGraphBuilder, navController, Modifier)
 * ```
 *
 * @param onBackAction Callback richiamato al pulsante "indietro" dalla schermata.
 * @param thankYouPageViewModel Il [IThankYouPageViewModel] utilizzato dalla schermata.
 */
class ThankYouPageNavigation(
    val onBackAction: () -> Unit,
    val thankYouPageViewModel: IThankYouPageViewModel,
) : IComposableFeatureNavigation {
    /**
     * Destinazione univoca per questa feature.
     */
    override val uniqueRouteDestination: String = "show_thankyou_page"

    /**
     * Registra il grafico di navigazione per la schermata [ThankYouPageScreen].
     *
     * Collega la route della pagina al composable corrispondente e definisce le azioni associate.
     *
     * @param navGraphBuilder Builder del grafico di navigazione su cui registrare la feature.
     * @param navController Controller di navigazione utilizzato per la gestione delle rotte.
     * @param modifier Modificatore Compose (al momento inutilizzato).
     */
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        @Suppress("kotlin:S1172")
        modifier: Modifier,
    ) {
        // Routing associato alla main page di ThankYouPage
        val thankYouPageRouter: IThankYouPageRouter<NavHostController> = ThankYouPageRouter(navController, onBackAction)

        // TODO: valuta se è utile ereditare/utilizzare `thankYouPageRouter`

        // Definisco un NavGraphBuilder che descrive il "grafo" della feature thank you page.
        navGraphBuilder.navigation(
            // si parte dalla route principale di questa pagina
            startDestination = ThankYouPage.pageRoute,
            // e si utilizza il proprio identificativo univoco come route del grafo
            route = uniqueRouteDestination,
        ) {
            // Configura la navigazione verso la schermata "ThankYouPageScreen"
            composable(
                route = ThankYouPage.pageRoute,
                content = {
                    // Passaggio delle dipendenze necessarie alla UI
                    ThankYouPageScreen(
                        // Il ViewModel, tramite il quale sarà possibile interagire direttamente
                        // con la logica di business della Thank You Page (es. aggiornare lo stato,
                        // lanciare azioni, recuperare UiState/UiEvent).
                        iThankYouPageViewModel = thankYouPageViewModel,
                        // Azione di navigazione o gestione del back, (quando l'utente preme il tasto "INDIETRO").
                        onBackAction = onBackAction,
                        null,
                    )
                },
            )
        }
    }
}
