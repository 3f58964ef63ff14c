/*
 * Refreshes three local ORMLite tables (customer care points, ticket offices and resellers) from a
 * REST service, then hands the stored rows to the TNDataManager singleton. Each sync method raises
 * a counter through increaseCounter before its network call, and syncTable lowers it through
 * decreaseCounter after reading the table back, so a caller can tell how many syncs are still
 * running. The table is wiped and refilled only when the response has a body. Whatever is stored
 * afterwards, fresh or left from an earlier run, is what the data manager receives.
 */
package it.dalrodor.app.repository

import android.app.Application
import android.util.Log
import com.j256.ormlite.dao.Dao
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.CustomerCare
import it.dalrodor.app.model.Reseller
import it.dalrodor.app.model.TicketOffice
import it.dalrodor.app.repository.interfaces.ISyncRepository
import java.sql.SQLException

/**
 * The two counter callbacks are meant to be used in pairs: each sync method calls increaseCounter
 * once, and its closing syncTable call calls decreaseCounter once.
 */
class SyncRepository(private val application: Application,
                     private val increaseCounter: () -> Unit,
                     private val decreaseCounter: () -> Unit) : ISyncRepository {

    // Hands the stored rows to onSuccess, or the default list when the table is empty.
    fun <T : Any?> syncTable(ormDao: Dao<T, String>?, onSuccess: (List<T>) -> Unit, default: List<T>) {
        // When ormDao is null, the log prints null, queryForAll is skipped and rst stays null, so
        // the default list is delivered.
        Log.i("[SYNC_REPO]","starting update data for ${ormDao?.dataClass}")
        try {
            val rst = ormDao?.queryForAll()
            // A null result or zero stored rows both fall through to default, which is an empty
            // list in every call in this class.
            if (!rst.isNullOrEmpty())
                onSuccess.invoke(rst)
            else
                onSuccess.invoke(default)
        } catch (e: Exception) {
            // A failure in queryForAll or inside onSuccess is only logged, so onSuccess may not
            // run, but execution still reaches the counter decrease below.
            e.message?.let { Log.e("mia", it) }
        }
        // This sits outside the try so it runs on every path, balancing the increaseCounter call
        // made by the sync method.
        decreaseCounter.invoke()
        Log.i("[SYNC_REPO]","ending update data for ${ormDao?.dataClass}")
    }

    override suspend fun syncCustomerCares() {
        // The cast and getDao run before increaseCounter and outside any try, so a failure here
        // propagates without touching the counter.
        val dao = (application as TNApplication).getDao(CustomerCare::class.java)
        increaseCounter.invoke()
        try {
            val response = (application as TNApplication).restInterface.getCustomerCares()
            // A null body leaves the table untouched, so the rows from a previous sync are served
            // instead.
            val list = response.body()
            if (list != null) {
                try {
                    // Clearing first removes rows the server no longer returns. If the delete
                    // fails, the inserts still go ahead on top of the old rows.
                    dao.executeRawNoArgs("DELETE FROM ${dao.tableName}")
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
                try {
                    // A SQLException stops the loop at the failing row, and the partly refilled
                    // table is what syncTable reads.
                    list.forEach {
                        dao.createOrUpdate(
                            CustomerCare(
                                it.DABEnabled,
                                it.mirCode,
                                it.station,
                                it.openingTimes,
                                it.generalAlerts,
                                it.extraordinaryClosingDates,
                                it.exceptionTimes,
                                it.type,
                                it.electronicCard,
                                it.buySpecialTickets,
                                it.passActivationOnline,
                                it.payGoStation,
                                it.site,
                                it.isOpen
                            )
                        )
                    }
                } catch (e: SQLException) {
                    e.message?.let{ Log.e("mia", it) }
                }
            }
        } catch (e: Exception) {
            // Any other failure, such as a network error, is discarded here, and control still
            // falls through to syncTable.
            e.localizedMessage
        }

        // This runs whatever the network outcome was, so the data manager always receives the
        // current table contents or an empty list.
        syncTable(dao, {
            TNDataManager.getInstance().clearAndAddCustomerCares(it)
        }, listOf())
    }

    /**
     * This follows the same delete, refill and publish flow as syncCustomerCares, using the
     * TicketOffice table.
     */
    override suspend fun syncTicketOffices() {
        val dao = (application as TNApplication).getDao(TicketOffice::class.java)
        increaseCounter.invoke()
        try {
            val response = (application as TNApplication).restInterface.getTicketOffices()
            val list = response.body()
            if (list != null) {
                try {
                    dao.executeRawNoArgs("DELETE FROM ${dao.tableName}")
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
                try {
                list.forEach {
                    dao.createOrUpdate(
                        TicketOffice(
                            it.DABEnabled,
                            it.mirCode,
                            it.station,
                            it.openingTimes,
                            it.generalAlerts,
                            it.extraordinaryClosingDates,
                            it.exceptionTimes,
                            it.type,
                            it.electronicCard,
                            it.buySpecialTickets,
                            it.passActivationOnline,
                            it.payGoStation,
                            it.site,
                            it.isOpen
                        )
                    )
                }
                } catch (e: SQLException) {
                    e.message?.let { Log.e("mia", it) }
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
        }

        syncTable(dao, {
            TNDataManager.getInstance().clearAndAddTicketOffices(it)
        }, listOf())
    }

    /**
     * This uses the same flow for resellers, but each row is built from thirteen fields, including
     * address and location.
     */
    override suspend fun syncTicketSellers() {
        val dao = (application as TNApplication).getDao(Reseller::class.java)
        increaseCounter.invoke()
        try {
            val response = (application as TNApplication).restInterface.getTicketSellers()
            val list = response.body()
            if (list != null) {
                try {
                    dao.executeRawNoArgs("DELETE FROM ${dao.tableName}")
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
                try {
                list.forEach {
                    dao.createOrUpdate(
                        Reseller(
                            it.phoneNumber,
                            it.mirCode,
                            it.city,
                            it.address,
                            it.location,
                            it.distance,
                            it.station,
                            it.name,
                            it.province,
                            it.status,
                            it.openingTimes,
                            it.generalAlerts,
                            it.extraordinaryClosingDates
                        )
                    )
                }
                } catch (e: SQLException) {
                    e.message?.let { Log.e("mia", it) }
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
        }

        syncTable(dao, {
            TNDataManager.getInstance().clearAndAddReseller(it)
        }, listOf())
    }

}
