package it.lanrotor.thank_you_page.navigation

import androidx.navigation.NavHostController

/**
 * onBackAction is stored but not called here. back() has no effect and navigationUp() always
 * returns true, whatever the state of the back stack.
 */
class ThankYouPageRouter(
    val navController: NavHostController,
    val onBackAction: () -> Unit,
) : IThankYouPageRouter<NavHostController> {
    /**
     * Date un evento di navigazione indietro nello stack.
     * Non esegue alcuna operazione.
     */
    override fun back() {
    }

    /**
     * Indica se è possibile tornare indietro nello stack di navigazione.
     *
     * @return Sempre `true`.
     */
    override fun navigationUp(): Boolean = true

    /**
     * Recupera il [NavHostController] associato a questo modulo.
     *
     * @return Il [NavHostController] del modulo.
     */
    override fun getNavigationController(): NavHostController = navController
}
