/*
 * Wraps a no-argument callback so invoking this object calls it.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

private class ClickForwarder(private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
