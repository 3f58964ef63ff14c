/*
 * Holds a fare zone read from the "stibm_zones" collection and cached locally, with its code,
 * tariff unit and colour list. The zone is found by search through its code.
 */
package it.dalrodor.app.model

import com.j256.ormlite.field.DataType

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation

import it.dalrodor.app.interfaces.Searchable

import java.util.ArrayList

@MKCollectionAnnotation(collectionName = "stibm_zones")
@MKDatabaseTableAnnotation(tableName = "stibm_zones", tableVersion = 18)
open class StibmZone : MKObject(), Searchable {

    @MKFieldAnnotation(fieldName = "code")
	@MKDatabaseFieldAnnotation(columnName = "code")
    var stibmCode: String? = null

    @MKFieldAnnotation(fieldName = "tariff_unit")
	@MKDatabaseFieldAnnotation(columnName = "tariff_unit")
    var tariffUnit: Float? = null

    /**
     * The whole list is stored serialized in one column, not as separate rows.
     */
    @MKFieldAnnotation(fieldName = "color")
	@MKDatabaseFieldAnnotation(columnName = "color", dataType = DataType.SERIALIZABLE)
    var colors: ArrayList<String>? = null

    /**
     * A null code becomes an empty string, so searching always gets a non-null value.
     */
    override fun searchField() = stibmCode ?: ""
}
