/*
 * Free-time news item mapped to the "freetime" collection, and through matching column annotations
 * on each field to the local freetime table. Besides plain getters it exposes a derived thumbnail:
 * getSmallImage prefers the app-specific image over the generic one.
 */
package it.dalrodor.app.model;

import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.util.ArrayList;

@MKCollectionAnnotation(collectionName = "freetime")
@MKDatabaseTableAnnotation(tableName = "freetime", tableVersion = 8)
public class TNFreeTimeNews extends MKObject {

    @MKDatabaseFieldAnnotation(columnName = "abstract")
    @MKFieldAnnotation(fieldName = "abstract")
    private String abstractText;

    @MKDatabaseFieldAnnotation(columnName = "app_small_image")
    @MKFieldAnnotation(fieldName = "appSmallImage")
    private String appSmallImage;

    /**
     * The remote name and the column name are both can_buy; only the Java field and isSealable use
     * a different name.
     */
    @MKDatabaseFieldAnnotation(columnName = "can_buy")
    @MKFieldAnnotation(fieldName = "can_buy")
    private boolean sealable;

    public boolean isSealable() {
        return sealable;
    }

    @MKDatabaseFieldAnnotation(columnName = "description")
    @MKFieldAnnotation(fieldName = "description")
    private String description;

    @MKDatabaseFieldAnnotation(columnName = "end_date")
    @MKFieldAnnotation(fieldName = "endDate")
    private long endDate;

    /**
     * DataType.SERIALIZABLE stores the whole list in one column as Java-serialized bytes, so it is
     * read and written as a unit.
     */
    @MKDatabaseFieldAnnotation(columnName = "images", dataType = DataType.SERIALIZABLE)
    @MKFieldAnnotation(fieldName = "images")
    private ArrayList<String> images;

    @MKDatabaseFieldAnnotation(columnName = "language")
    @MKFieldAnnotation(fieldName = "language")
    private String language;

    /**
     * Starts at 0, so an item built with the empty constructor has order 0 until a mapped value
     * replaces it.
     */
    @MKDatabaseFieldAnnotation(columnName = "order")
    @MKFieldAnnotation(fieldName = "order")
    private int order = 0;

    @MKDatabaseFieldAnnotation(columnName = "small_image")
    @MKFieldAnnotation(fieldName = "smallImage")
    private String smallImage;

    @MKDatabaseFieldAnnotation(columnName = "title")
    @MKFieldAnnotation(fieldName = "title")
    private String title;

    public TNFreeTimeNews() {

    }

    public String getAbstractText() {
        return abstractText;
    }

    public String getAppSmallImage() {
        return appSmallImage;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The primitive field is boxed into a Long, so the result is never null; an unset date reads
     * as 0.
     */
    public Long getEndDate() {
        return endDate;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getLanguage() {
        return language;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Falls back to smallImage when appSmallImage is null or empty; for example, a null
     * appSmallImage with smallImage "a.png" gives "a.png". getAppSmallImage still returns the raw
     * field.
     */
    public String getSmallImage() {
        return appSmallImage != null && !appSmallImage.isEmpty() ? appSmallImage : smallImage;
    }

    public String getTitle() {
        return title;
    }
}
