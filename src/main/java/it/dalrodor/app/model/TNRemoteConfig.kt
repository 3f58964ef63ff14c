/*
 * Describes the app configuration record as an MKObject tied to the "appconfiguration" collection
 * and a table of the same name at table version 4. It holds one link and three bookmark caps, each
 * a val with a default. Each property gives the same key to both its field and column annotation,
 * so a rename must change both.
 */
package it.dalrodor.app.model

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation

/**
 * Class used to communicate with the backend
 */

@MKCollectionAnnotation(collectionName = "appconfiguration")
@MKDatabaseTableAnnotation(tableName = "appconfiguration", tableVersion = 4)
class TNRemoteConfig : MKObject() {
    /**
     * A fresh instance holds an empty string here.
     */
    @MKFieldAnnotation(fieldName = "user_claim_link")
    @MKDatabaseFieldAnnotation(columnName = "user_claim_link")
    val userClaimLink: String = ""

    /**
     * A fresh instance reports 10; nothing here rejects zero or negative values.
     */
    @MKFieldAnnotation(fieldName = "max_train_bookmark")
    @MKDatabaseFieldAnnotation(columnName = "max_train_bookmark")
    val maxTrainBookmark: Int = 10

    /**
     * A fresh instance reports 4.
     */
    @MKFieldAnnotation(fieldName = "max_station_bookmark")
    @MKDatabaseFieldAnnotation(columnName = "max_station_bookmark")
    val maxStationBookmark: Int = 4

    /**
     * A fresh instance reports 5.
     */
    @MKFieldAnnotation(fieldName = "max_line_bookmark")
    @MKDatabaseFieldAnnotation(columnName = "max_line_bookmark")
    val maxLineBookmark: Int = 5
}
