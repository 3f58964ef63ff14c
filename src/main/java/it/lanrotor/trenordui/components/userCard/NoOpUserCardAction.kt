/*
 * Supplies a user-card action that does nothing when invoked.
 */
package it.lanrotor.trenordui.components.userCard

internal object NoOpUserCardAction : Function0<Unit> {
    override fun invoke() = Unit
}
