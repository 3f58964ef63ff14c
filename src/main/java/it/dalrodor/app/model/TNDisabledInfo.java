/*
 * Carries a language and a text for one entry, mapped field by field to the collection
 * disabledsupport and to version 2 of the table disabled_info; only getters are offered, and
 * nothing in this class assigns either field.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

@MKCollectionAnnotation(collectionName = "disabledsupport")
@MKDatabaseTableAnnotation(tableName = "disabled_info", tableVersion = 2)
public class TNDisabledInfo extends MKObject {
    @MKDatabaseFieldAnnotation(columnName = "language")
    @MKFieldAnnotation(fieldName = "language")
    private String language;
    @MKDatabaseFieldAnnotation(columnName = "text")
    @MKFieldAnnotation(fieldName = "text")
    private String text;

    /**
     * Left empty so a reflective mapper can build instances; both fields start null.
     */
    public TNDisabledInfo() {
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }
}
