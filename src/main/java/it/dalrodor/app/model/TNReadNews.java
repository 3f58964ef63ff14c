/*
 * Records which news items have been read, one row per news id, in a local table that has no
 * remote collection mapping.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;

@MKDatabaseTableAnnotation(tableName = "read_news", tableVersion = 2)
public class TNReadNews extends MKObject {




    @MKDatabaseFieldAnnotation( columnName = "news_type")
    public String type;


    /**
     * The column is indexed and unique, so the table holds at most one row per news id.
     */
    @MKDatabaseFieldAnnotation( columnName = "news_id", index = true, unique = true)
    public String newsId;


    @SuppressWarnings("unused")
    public TNReadNews() {
    }

    public TNReadNews(String newsId, String type) {
        this.type = type;
        this.newsId = newsId;
    }
}
