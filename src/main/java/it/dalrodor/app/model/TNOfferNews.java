/*
 * Maps an offer record to a local table and to a remote collection through the annotations on each
 * field, and exposes its values through read-only getters. Each field pairs a table column name
 * with a collection field name, and for several fields the two names differ. Only the small image
 * getter combines fields: it prefers the app-specific image when that holds text.
 */
package it.dalrodor.app.model;

import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.util.ArrayList;

@MKDatabaseTableAnnotation(
        tableName = "offers",
        tableVersion = 5
)
@MKCollectionAnnotation(
        collectionName = "offers"
)
public class TNOfferNews extends MKObject {


    @MKDatabaseFieldAnnotation(
            columnName = "description"
    )
    @MKFieldAnnotation(
            fieldName = "description"
    )
    private String description;


    @MKDatabaseFieldAnnotation(
            columnName = "end_date"
    )
    @MKFieldAnnotation(
            fieldName = "endDate"
    )
    private long endDate;


    /**
     * The whole list is stored in one serialized column rather than in a separate table, so the
     * list and its elements must stay serializable for the column to load back.
     */
    @MKDatabaseFieldAnnotation(
            columnName = "images",
            dataType = DataType.SERIALIZABLE
    )
    @MKFieldAnnotation(
            fieldName = "images"
    )
    private ArrayList<String> images;


    @MKDatabaseFieldAnnotation(
            columnName = "language"
    )
    @MKFieldAnnotation(
            fieldName = "language"
    )
    private String language;


    @MKDatabaseFieldAnnotation(
            columnName = "small_image"
    )
    @MKFieldAnnotation(
            fieldName = "smallImage"
    )
    private String smallImage;

    @MKDatabaseFieldAnnotation(
            columnName = "app_small_image"
    )
    @MKFieldAnnotation(
            fieldName = "appSmallImage"
    )
    private String appSmallImage;


    @MKDatabaseFieldAnnotation(
            columnName = "title"
    )
    @MKFieldAnnotation(
            fieldName = "title"
    )
    private String title;

    /**
     * The value comes from the can_buy column and field, and isSealable exposes it.
     */
    @MKDatabaseFieldAnnotation(
            columnName = "can_buy"
    )
    @MKFieldAnnotation(
            fieldName = "can_buy"
    )
    private boolean sealable;


    public String getDescription() {
        return description;
    }

    /**
     * This boxes a primitive field, so it never returns null, and an unset value reads as 0.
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

    /**
     * Returns smallImage when appSmallImage is null or empty, so an empty app image never hides
     * the general one; if both are null the result is null.
     */
    public String getSmallImage() {
        if (appSmallImage != null && appSmallImage.length() > 0){
            return appSmallImage;
        } else {
            return smallImage;
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isSealable() {
        return sealable;
    }
}
