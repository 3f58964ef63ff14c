/*
 * Wraps one fixed fragment as a function that returns it on every call.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
