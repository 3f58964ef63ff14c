/*
 * Row of the holders table, keyed by the holder's own string id rather than a generated one, so
 * two rows can never share an id.
 */
package it.lanrotor.repository.repositories.card.models.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import it.lanrotor.repository.repositories.card.models.Holder
import java.util.Date

@Entity(tableName = "holders")
data class HolderEntity(
    @PrimaryKey
    @ColumnInfo(name = "holder_id")
    val holderId: String,
    @ColumnInfo(name = "first_name")
    val firstName: String?,
    @ColumnInfo(name = "last_name")
    val lastName: String?,
    @ColumnInfo(name = "birthday")
    val birthday: Date?,
    @ColumnInfo(name = "photo_base_64")
    val photoBase64: String?
) {
    /**
     * Copies the domain Holder positionally, so the argument order must match the primary
     * constructor's parameter order.
     */
    constructor(holder: Holder) : this(
        holder.holderId,
        holder.firstName,
        holder.lastName,
        holder.birthday,
        holder.photoBase64
    )
}
