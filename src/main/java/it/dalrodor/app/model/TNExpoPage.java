/*
 * Holds HTML content with a code and a language, read through getters only; ORMLite's own table
 * and field annotations map it to table expo, while the collection annotation ties it to
 * collection expo.
 */
package it.dalrodor.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

@DatabaseTable(tableName = "expo")
@MKCollectionAnnotation(collectionName = "expo")
public class TNExpoPage extends MKObject {
    @DatabaseField(columnName = "html")
    @MKFieldAnnotation(fieldName = "html")
    private String html;

    @DatabaseField(columnName = "code")
    @MKFieldAnnotation(fieldName = "code")
    private String code;

    /**
     * Stored and fetched under the name language, not lang, so queries and collection lookups must
     * use that name.
     */
    @DatabaseField(columnName = "language")
    @MKFieldAnnotation(fieldName = "language")
    private String lang;

    public TNExpoPage() {
    }

    public String getCode() {
        return code;
    }

    public String getHtml() {
        return html;
    }

    public String getLang() {
        return lang;
    }
}
