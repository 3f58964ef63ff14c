/*
 * Closes a search field for SearchLineFragment by turning off its adapter's filtering and clearing
 * the query without submitting it.
 */
package it.dalrodor.app.ui.fragments.search

import androidx.appcompat.widget.SearchView

internal class SearchLineCloseListener(
    private val searchView: SearchView,
    private val lineFragment: SearchLineFragment
) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        lineFragment.adapter?.filtering = false
        searchView.setQuery("", false)

        return true
    }
}
