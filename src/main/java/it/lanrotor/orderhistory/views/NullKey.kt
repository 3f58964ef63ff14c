/*
 * Function that ignores its argument and always returns null, whatever it receives.
 */
package it.lanrotor.orderhistory.views

internal object NullKey : (Any?) -> Nothing? {
    override fun invoke(index: Any?): Nothing? = null
}
