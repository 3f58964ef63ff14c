/*
 * Room DAO for the tickets table that reads all rows or those matching a pnr, updates, inserts and
 * deletes rows, and replaces the whole table in one transaction.
 */
package it.lanrotor.repository.repositories.ticket.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import it.lanrotor.repository.repositories.ticket.models.room.TicketEntity

@Dao
interface ITicketDao {

    @Query("SELECT * FROM tickets")
    fun getAll(): List<TicketEntity>

    /**
     * With a single String bound to IN, the query matches only rows whose pnr equals that whole
     * string.
     */
    @Query("SELECT * FROM tickets WHERE pnr IN (:pnr)")
    fun loadAllByPnrs(pnr: String): List<TicketEntity>

    @Update
    fun updateTicket(ticket: TicketEntity)

    /**
     * A row whose primary key already exists is overwritten instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg tickets: TicketEntity)

    @Delete
    fun delete(ticket: TicketEntity)

    @Query("DELETE FROM tickets")
    fun deleteAll()

    /**
     * The delete and insert share one transaction, so a failing insert rolls back the delete and
     * the old rows stay.
     */
    @Transaction
    fun updateData(vararg tickets: TicketEntity) {
        deleteAll()
        insertAll(*tickets)
    }
}
