package it.dalrodor.app

import android.content.Context
import it.dalrodor.app.model.SearchHistory

/**
 * Search history of the legacy home screen (ui.activity.NewHomeActivity), read through
 * HistoryManager from the SearchHistory table.
 */
class SearchHistoryManager(context: Context) {

	private val historyManager = HistoryManager(context)

	/**
	 * The most recent searches, oldest first, as many as the buy screen's recent searches show;
	 * empty when the table cannot be read.
	 */
	fun getHistory(): List<SearchHistory> = historyManager.getHistory(RECENT_SEARCHES)

	companion object {
		// Three entries; getHistory passes it on as the row count, so changing it changes every
		// recent-searches list fed from here.
		const val RECENT_SEARCHES = 3
	}
}
