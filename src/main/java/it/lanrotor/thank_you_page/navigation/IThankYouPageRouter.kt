package it.lanrotor.thank_you_page.navigation

/**
 * T is the navigation controller type, so the router is not tied to one navigation library.
 */
interface IThankYouPageRouter<T> {
    /**
     * Date un evento di navigazione indietro nello stack.
     */
    fun back()

    /**
     * Returns whether an up navigation was handled.
     */
    fun navigationUp(): Boolean

    /**
     * Recupera il controller di navigazione associato a questo router, utilizzabile con Jetpack Navigation.
     *
     * @return Il controller di navigazione corrente.
     */
    fun getNavigationController(): T
}
