/*
 * Holds one stop of a substitute bus line, read from the "bussostitutivi" collection and cached in
 * a local table of the same name. Besides the stop's station, address and location, it keeps the
 * line's name, origin and destination. Its orderInLine value places the stop within its direction.
 * It also carries a note with start and end values and a visibility flag. It has no methods and
 * only carries data between the remote source and the local database.
 */
package it.dalrodor.app.model

import com.j256.ormlite.field.DataType

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation

@MKCollectionAnnotation(collectionName = "bussostitutivi")
@MKDatabaseTableAnnotation(tableName = "bussostitutivi", tableVersion = 3)
class SubstitutiveBus : MKObject() {

    @MKFieldAnnotation(fieldName = "mir_code")
    @MKDatabaseFieldAnnotation(columnName = "mir_code")
    var mirCode: String? = null

    @MKFieldAnnotation(fieldName = "destination")
    @MKDatabaseFieldAnnotation(columnName = "destination")
    //Destinazione finale della linea
    var destination: String? = null

    @MKFieldAnnotation(fieldName = "description")
    @MKDatabaseFieldAnnotation(columnName = "description")
    //Descrizione parziale della linea
    var description: String? = null

    @MKFieldAnnotation(fieldName = "station_name")
    @MKDatabaseFieldAnnotation(columnName = "station_name")
    var stationName: String? = null

    /**
     * Stays false unless the source provides a value, so a record without this field reads as not
     * visible.
     */
    @MKFieldAnnotation(fieldName = "visible")
    @MKDatabaseFieldAnnotation(columnName = "visible")
    var visible: Boolean = false

    @MKFieldAnnotation(fieldName = "origin")
    @MKDatabaseFieldAnnotation(columnName = "origin")
    var origin: String? = null

    /**
     * The Location object is stored serialized in one column, so its parts cannot be queried
     * separately in the local table.
     */
    @MKFieldAnnotation(fieldName = "location")
    @MKDatabaseFieldAnnotation(columnName = "location", dataType = DataType.SERIALIZABLE)
    var location: Location? = null

    @MKFieldAnnotation(fieldName = "address")
    @MKDatabaseFieldAnnotation(columnName = "address")
    var address: String? = null

    @MKFieldAnnotation(fieldName = "line_name")
    @MKDatabaseFieldAnnotation(columnName = "line_name")
    var lineName: String? = null

    /**
     * Unlike the note bounds on StationService, which are strings, these bounds are numbers and
     * may be null when absent.
     */
    @MKFieldAnnotation(fieldName = "note_starting")
    @MKDatabaseFieldAnnotation(columnName = "note_starting")
    //Inizio della nota
    var noteStart: Long? = null

    @MKFieldAnnotation(fieldName = "note_ending")
    @MKDatabaseFieldAnnotation(columnName = "note_ending")
    //Fine della nota
    var noteEnd: Long? = null

    @MKFieldAnnotation(fieldName = "note")
    @MKDatabaseFieldAnnotation(columnName = "note")
    var note: String? = null

    /**
     * When the source gives no value, this stays at 0.
     */
    @MKFieldAnnotation(fieldName = "order_in_line")
    @MKDatabaseFieldAnnotation(columnName = "order_in_line")
    //Ordine della fermata relativo alla direzione
    var orderInLine: Int = 0

}
