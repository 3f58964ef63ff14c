/*
 * Maps a station that carries one mir_code value to two places through the MKObject annotations:
 * the stazionimpx remote collection and the stazioni_mpx local table, both under the same field
 * name.
 */
package it.dalrodor.app.model

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation

@MKCollectionAnnotation(value = "stazionimpx")
@MKDatabaseTableAnnotation(
    tableName = "stazioni_mpx",
    tableVersion = 1
)
class MpxStation : MKObject() {
    @MKFieldAnnotation("mir_code")
    @MKDatabaseFieldAnnotation(
        columnName = "mir_code",
    )
    /**
     * Stays null until it is set or loaded.
     */
    var mirCode: String? = null
}
