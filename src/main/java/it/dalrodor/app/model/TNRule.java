/*
 * Holds a rule entry with a title, a text and a language, mapped by annotations to a local table
 * and to a remote collection with the same name. There are no setters or constructor arguments, so
 * callers only read values that the annotated mapping has filled in.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

@MKDatabaseTableAnnotation(
        tableName = "rules",
        tableVersion = 5
)
@MKCollectionAnnotation(
        collectionName = "rules"
)
public class TNRule extends MKObject {

    @MKDatabaseFieldAnnotation(
            columnName = "language"
    )
    @MKFieldAnnotation(
            fieldName = "language"
    )
    private String language;


    /**
     * A field whose table column and collection field share the same name.
     */
    @MKDatabaseFieldAnnotation(
            columnName = "text"
    )
    @MKFieldAnnotation(
            fieldName = "text"
    )
    private String text;

    @MKDatabaseFieldAnnotation(
            columnName = "title"
    )
    @MKFieldAnnotation(
            fieldName = "title"
    )
    private String title;


    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

}
