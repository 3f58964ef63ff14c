/*
 * Holds one home banner record: an image address, the page it belongs to and a link to open. The
 * annotations bind each property to a collection field and a database column of the same name, and
 * each value is null until loaded.
 */
package it.dalrodor.app.model.widget.homebanner

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation

@MKCollectionAnnotation(collectionName = "homebanner")
@MKDatabaseTableAnnotation(tableName = "homebanner", tableVersion = 16)
class HomeBanner : MKObject() {

    @MKFieldAnnotation(fieldName = "image")
    @MKDatabaseFieldAnnotation(columnName = "image")
    var image: String? = null

    @MKFieldAnnotation(fieldName = "page")
    @MKDatabaseFieldAnnotation(columnName = "page")
    var page: String? = null

    @MKFieldAnnotation(fieldName = "link")
    @MKDatabaseFieldAnnotation(columnName = "link")
    var link: String? = null
}
