/*
 * Line record from the "direttrici" collection, stored in the direttrici table with its name as a
 * unique, indexed column. It implements the deprecated Searchable contract by returning its
 * formatted description.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import it.dalrodor.app.interfaces.Searchable;

import org.apache.commons.text.WordUtils;

@MKCollectionAnnotation(collectionName = "direttrici")
@MKDatabaseTableAnnotation(tableName = "direttrici", tableVersion = 22)
public class TNLine extends MKObject implements Searchable {

    @MKDatabaseFieldAnnotation(columnName = "description")
    @MKFieldAnnotation(fieldName = "descrizione")
    private String description;

    /**
     * The remote field nome is stored in the name column.
     */
    @MKDatabaseFieldAnnotation(columnName = "name", unique = true, index = true)
    @MKFieldAnnotation(fieldName = "nome")
    private String name;

    @MKDatabaseFieldAnnotation(columnName = "twitter")
    @MKFieldAnnotation(fieldName = "twitter")
    private String twitter;

    public String getDescription() {
        // Hyphens become spaces, and each word is capitalized with the rest lowercased: "NORD-EST
        // SUD" gives "Nord Est Sud". A null description throws NullPointerException at replace.
        return WordUtils.capitalizeFully(description.replace("-", " "));
    }

    public String getName() {
        return name;
    }

    public String getTwitter() {
        return twitter;
    }

    @Override
    public String searchField() {
        return getDescription();
    }
}
