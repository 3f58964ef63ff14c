package it.dalrodor.app.ui.buy.pass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Questa funzione attende che "isDematEnabled" (call asincrona) sia ok PRIMA di preoccuparsi della
 * navigazione sull'interfaccia.
 */
internal suspend fun PassListFragment.launchPassDetail() {
    // The demat flag is awaited on the calling dispatcher; only the navigation itself is moved to
    // Main.
    val wasDematEnabled = isDematEnabled()
    withContext(Dispatchers.Main) {
        showPassDetailOnMain(wasDematEnabled)
    }
}
