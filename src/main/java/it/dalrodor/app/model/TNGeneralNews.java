/*
 * General news item bound to the "news" collection and the general_news table. It uses the same
 * image fallback as TNFreeTimeNews, but has a date field and no abstract, order or purchase
 * fields.
 */
package it.dalrodor.app.model;

import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.util.ArrayList;

@MKCollectionAnnotation(collectionName = "news")
@MKDatabaseTableAnnotation(tableName = "general_news", tableVersion = 5)
public class TNGeneralNews extends MKObject {

    @MKDatabaseFieldAnnotation(columnName = "app_small_image")
    @MKFieldAnnotation(fieldName = "appSmallImage")
    private String appSmallImage;

    /**
     * Held as a long both remotely and locally; it reads as 0 when never set.
     */
    @MKDatabaseFieldAnnotation(columnName = "date")
    @MKFieldAnnotation(fieldName = "date")
    private long date;

    @MKDatabaseFieldAnnotation(columnName = "description")
    @MKFieldAnnotation(fieldName = "description")
    private String description;

    @MKDatabaseFieldAnnotation(columnName = "end_date")
    @MKFieldAnnotation(fieldName = "endDate")
    private long endDate;

    /**
     * Stored as one serialized column; getImages returns this very list, so changes made through
     * it alter the object.
     */
    @MKDatabaseFieldAnnotation(columnName = "images", dataType = DataType.SERIALIZABLE)
    @MKFieldAnnotation(fieldName = "images")
    private ArrayList<String> images;

    @MKDatabaseFieldAnnotation(columnName = "language")
    @MKFieldAnnotation(fieldName = "language")
    private String language;

    @MKDatabaseFieldAnnotation(columnName = "small_image")
    @MKFieldAnnotation(fieldName = "smallImage")
    private String smallImage;

    @MKDatabaseFieldAnnotation(columnName = "title")
    @MKFieldAnnotation(fieldName = "title")
    private String title;



    public TNGeneralNews() {

    }

    public String getAppSmallImage() {
        return appSmallImage;
    }

    public long getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Unlike TNFreeTimeNews.getEndDate, this returns a primitive long, so code handling both types
     * sees different return types.
     */
    public long getEndDate() {
        return endDate;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns appSmallImage when it has text and otherwise smallImage, which may itself be null;
     * for example, "x.jpg" in appSmallImage wins even when smallImage is set.
     */
    public String getSmallImage() {
        return appSmallImage != null && !appSmallImage.isEmpty() ? appSmallImage : smallImage;
    }

    public String getTitle() {
        return title;
    }
}
