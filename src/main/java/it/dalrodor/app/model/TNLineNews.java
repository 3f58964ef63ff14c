/*
 * Per-line news status from the "direttrici" collection, cached in the direttrici_news table under
 * a unique line name. A severity code selects an AlertLevel, and a lazily created list holds
 * TNNews items.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.util.ArrayList;

@MKCollectionAnnotation(collectionName = "direttrici")
@MKDatabaseTableAnnotation(tableName = "direttrici_news", tableVersion = 4)
public class TNLineNews extends MKObject  {

    @MKDatabaseFieldAnnotation(columnName = "name", unique = true, index = true)
    @MKFieldAnnotation(fieldName = "nome")
    private String name;

    @MKDatabaseFieldAnnotation(columnName = "severity_code")
    @MKFieldAnnotation(fieldName = "severity_code")
    private int severityCode;

    private ArrayList<TNNews> news;

    public TNLineNews() {
    }

    public AlertLevel getAlertLevel() {
        // Indexes by position, so 0 gives NORMAL, 1 INFO, 2 WARNING and 3 ALERT; any other code,
        // including one set through setAlertLevel, throws ArrayIndexOutOfBoundsException.
        return AlertLevel.values()[severityCode];
    }

    public String getName() {
        return name;
    }

    public ArrayList<TNNews> getNews() {
        // The list is created on first access, so callers can add to it without a null check.
        if (news == null) news = new ArrayList<>();
        return news;
    }

    public void setAlertLevel(int alertLevel) {
        this.severityCode = alertLevel;
    }

    public  enum AlertLevel {
        NORMAL,
        INFO,
        WARNING,
        ALERT
    }



}
