/*
 * Singleton callback that does nothing when invoked, returning Unit.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

private object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
