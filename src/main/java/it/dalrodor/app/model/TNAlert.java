/*
 * Holds an alert with a title, a message and a short title. Each field is mapped both to the
 * "alert" collection by its MKFieldAnnotation name and to the local remote_alert table by its
 * column name. The empty constructor leaves all three fields null, while the three-argument one
 * sets them directly, and the getters return the stored values unchanged.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

@MKCollectionAnnotation(collectionName = "alert")
@MKDatabaseTableAnnotation(tableName = "remote_alert", tableVersion = 1)
public class TNAlert extends MKObject {

    public TNAlert() {

    }

    public TNAlert(String title, String message, String shortTitle) {
        this.title = title;
        this.message = message;
        this.shortTitle = shortTitle;
    }



    public String getMessage() {
        return message;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTitle() {
        return title;
    }

    @MKFieldAnnotation(fieldName = "title")
    @MKDatabaseFieldAnnotation(columnName = "title")
    private String title;

    @MKFieldAnnotation(fieldName = "message")
    @MKDatabaseFieldAnnotation(columnName = "message")
    private String message;

    /**
     * The remote name shortTitle is stored in the short_title column, so for this field the two
     * names differ, unlike title and message.
     */
    @MKFieldAnnotation(fieldName = "shortTitle")
    @MKDatabaseFieldAnnotation(columnName = "short_title")
    private String shortTitle;

    @Override
    public String toString() {
        return "TITLE: " + title + " ## MESSAGE: " + message + " ## SHORT: " + shortTitle;
    }
}
