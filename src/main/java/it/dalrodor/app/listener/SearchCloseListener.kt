package it.dalrodor.app.listener

import androidx.appcompat.widget.SearchView

/**
 * Closing a station search view clears its query; the host's query listener then shows the whole
 * list again. Returning true keeps the search view expanded.
 */
class SearchCloseListener(private val host: Any, private val searchView: SearchView) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        // Passing false submits nothing; only the text-change callback runs, and it receives an
        // empty query.
        searchView.setQuery("", false)
        return true
    }
}
