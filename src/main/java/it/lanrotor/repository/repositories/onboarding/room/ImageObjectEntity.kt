/*
 * Holds an image's name, file, size and location as Room columns; without @Entity it maps no table
 * of its own.
 */
package it.lanrotor.repository.repositories.onboarding.room

import androidx.room.ColumnInfo

data class ImageObjectEntity(
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "file")
    val file: String,
    @ColumnInfo(name = "size")
    val size: Double,
    @ColumnInfo(name = "location")
    val location: String,
)
