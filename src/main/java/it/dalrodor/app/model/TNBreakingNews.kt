/*
 * Holds a news item that can be parsed from JSON through Gson names and also stored in the local
 * "breaking_news" table through the MK annotations. Each value is read-only from Kotlin and gets
 * its content when the object is filled from JSON or from the database. isGlobal turns the numeric
 * push flag into a boolean.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation

@MKDatabaseTableAnnotation(tableName = "breaking_news", tableVersion = 23)
class TNBreakingNews : MKObject() {

    @SerializedName("id_news")
    @MKFieldAnnotation(fieldName = "id_news")
    @MKDatabaseFieldAnnotation(columnName = "id_news")
    val idNews: Int = 0

    @SerializedName("codice_direttrice")
    @MKFieldAnnotation(fieldName = "codice_direttrice")
    @MKDatabaseFieldAnnotation(columnName = "codice_direttrice")
    val lineCode: String? = null

    @SerializedName("titolo_16")
    @MKFieldAnnotation(fieldName = "titolo_16")
    @MKDatabaseFieldAnnotation(columnName = "titolo_16")
    val title: String? = null

    @SerializedName("testo")
    @MKFieldAnnotation(fieldName = "testo")
    @MKDatabaseFieldAnnotation(columnName = "testo")
    val testo: String? = null

    /**
     * The JSON name "testo_breve_110" differs from the field and column name "testo_110". Changing
     * either name separately breaks only that path.
     */
    @SerializedName("testo_breve_110")
    @MKFieldAnnotation(fieldName = "testo_110")
    @MKDatabaseFieldAnnotation(columnName = "testo_110")
    val testoBreve110: String? = null

    @SerializedName("testo_breve_60")
    @MKFieldAnnotation(fieldName = "testo_60")
    @MKDatabaseFieldAnnotation(columnName = "testo_60")
    val testoBreve60: String? = null

    /**
     * This value stays private and is exposed only through isGlobal.
     */
    @SerializedName("push_globale")
    @MKFieldAnnotation(fieldName = "push_globale")
    @MKDatabaseFieldAnnotation(columnName = "push_globale")
    private val pushGlobale: Int = 0

    /**
     * Only exactly 1 counts as global. The values 0, 2 and any other number give false.
     */
    val isGlobal: Boolean
        get() = pushGlobale == 1

    @SerializedName("data_ora_inizio_validita")
    @MKFieldAnnotation(fieldName = "data_ora_inizio_validita")
    @MKDatabaseFieldAnnotation(columnName = "data_ora_inizio_validita")
    val startTimestamp: Long = 0
}
