/*
 * Wraps a fragment in a lambda that always returns that same fragment.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.fragment.app.Fragment

private fun viewModelOwnerFragment(fragment: Fragment): () -> Fragment = { fragment }
