package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

/**
 * Stored in the "disabled_info" table and read from the "disabledsupport" collection; each record
 * pairs a language with its text, so one entry is expected per language.
 */
@MKCollectionAnnotation(b = "disabledsupport")
@MKDatabaseTableAnnotation(a = 2, b = "disabled_info")
public class TNDisabledInfo extends MKObject {
    @MKDatabaseFieldAnnotation(a = "language")
    @MKFieldAnnotation(b = "language")
    private String language;
    @MKDatabaseFieldAnnotation(a = "text")
    @MKFieldAnnotation(b = "text")
    private String text;

    public TNDisabledInfo() {
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }
}
