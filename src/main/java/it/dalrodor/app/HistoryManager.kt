/*
 * Saves search history records and reads them back through ORMLite DAOs. Writes use the DAO from
 * the MKDatabaseExtension singleton. Reads use the DAO from the application context and return the
 * newest entries by timestamp. A read returns an empty list when the DAO is null or any exception
 * is thrown.
 */
package it.dalrodor.app

import android.content.Context
import com.j256.ormlite.dao.Dao
import eu.zentetix.mkbaas.core.MKDatabaseExtension
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.SearchHistory
import java.sql.SQLException

class HistoryManager(val context: Context)
{
	fun addToHistory(toSaveHistory: SearchHistory) {
		val searchHistoryDao = MKDatabaseExtension.getInstance().getDao(SearchHistory::class.java)
		try {
			val history: SearchHistory? = searchHistoryDao.queryForId(toSaveHistory.id)
			if (history == null) {
				searchHistoryDao.createOrUpdate(toSaveHistory)
			}
			else {
				// An existing bought entry is only replaced by another bought entry, so a later
				// search that was not a purchase never clears the buy flag.
				if (!history.buy || (history.buy && toSaveHistory.buy))
				{
					searchHistoryDao.createOrUpdate(toSaveHistory)
				}
			}
		} catch (e: SQLException) {
			e.printStackTrace()
		}
	}

	fun getBuyHistory(limit: Int): List<SearchHistory> {
		return try {
			val dao: Dao<SearchHistory, *> = (context.applicationContext as TNApplication).getDao(
				SearchHistory::class.java) ?: return ArrayList()

			val count = dao.count()
			// Loads the whole table into memory and sorts it ascending by timeStamp, which puts
			// the newest entries at the end.
			val resultSorted = dao.sortedBy { e -> e.timeStamp }
				.filter { e -> e.buy }
			// takeLast keeps the newest entries. count is the table's total row count, taken
			// before any filtering; with count 3 and limit 10 this is takeLast(3).
			return resultSorted.takeLast(if (count<limit) count else limit)
		} catch (ex: Exception) {
			ArrayList()
		}
	}

	fun getHistory(limit: Int): List<SearchHistory> {
		return try {
			val dao: Dao<SearchHistory, *> = (context.applicationContext as TNApplication).getDao(
				SearchHistory::class.java) ?: return ArrayList()

			val count = dao.count()
			val resultSorted = dao.sortedBy { e -> e.timeStamp }
			return resultSorted.takeLast(if (count<limit) count else limit)
		} catch (ex: Exception) {
			ArrayList()
		}
	}
}
