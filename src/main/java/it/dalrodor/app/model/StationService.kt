/*
 * Holds one station's facility record, read from the remote "stazione_servizi" collection and
 * cached in the local "station_service" table, with each property naming its remote field and its
 * local column. getServices turns the boolean flags into two display categories in a sorted set.
 * operatorResourceId picks a logo drawable from the operator string. Both read only the current
 * property values and keep no state of their own, so they can be called in any order after the
 * record is filled.
 */
package it.dalrodor.app.model

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation

import it.dalrodor.app.R

import java.util.TreeSet

@MKCollectionAnnotation(collectionName = "stazione_servizi")
@MKDatabaseTableAnnotation(tableName = "station_service", tableVersion = 3)
@Deprecated("Use StationsService")
class StationService : MKObject() {

    /**
     * Remote and local names can differ: this value is read from "CodiceMIR" but stored in the
     * "mir_code" column.
     */
    @MKFieldAnnotation(fieldName = "CodiceMIR")
    @MKDatabaseFieldAnnotation(columnName = "mir_code")
    var mirCode: String? = null

    @MKFieldAnnotation(fieldName = "Accessibilita_Disabili_Url")
    @MKDatabaseFieldAnnotation(columnName = "accessibilita_disabili_url")
    var accessibilitaDisabiliUrl: String? = null

    /**
     * This flag feeds two outputs in getServices: the accessibility subtitle and, together with
     * serviziIgienici, the disabled-access toilets entry.
     */
    @MKFieldAnnotation(fieldName = "Accessibilita_Disabili")
    @MKDatabaseFieldAnnotation(columnName = "acccessibilita_disabili")
    var accessoDisabili: Boolean = false

    @MKFieldAnnotation(fieldName = "Ascensori")
    @MKDatabaseFieldAnnotation(columnName = "ascensori")
    var ascensori: Boolean = false

    @MKFieldAnnotation(fieldName = "Banchine_Corte")
    @MKDatabaseFieldAnnotation(columnName = "banchine_corte")
    var banchineCorte: Boolean = false

    @MKFieldAnnotation(fieldName = "Bar_Ristorante")
    @MKDatabaseFieldAnnotation(columnName = "bar_ristorante")
    var barRistorante: Boolean = false

    @MKFieldAnnotation(fieldName = "Deposito_Bagagli")
    @MKDatabaseFieldAnnotation(columnName = "deposito_bagagli")
    var depositoBagagli: Boolean = false

    @MKFieldAnnotation(fieldName = "Deposito_Biciclette")
    @MKDatabaseFieldAnnotation(columnName = "deposito_biciclette")
    var depositoBiciclette: Boolean = false

    @MKFieldAnnotation(fieldName = "GestoreInfrastruttura")
    @MKDatabaseFieldAnnotation(columnName = "operator")
    var operator: String? = null

    @MKFieldAnnotation(fieldName = "Sale_aree_attesa")
    @MKDatabaseFieldAnnotation(columnName = "sale_aree_attesa")
    var saleAttesa: Boolean = false

    @MKFieldAnnotation(fieldName = "Servizi_Igienici")
    @MKDatabaseFieldAnnotation(columnName = "servizi_igienici")
    var serviziIgienici: Boolean = false

    @MKFieldAnnotation(fieldName = "Stazione")
    @MKDatabaseFieldAnnotation(columnName = "stazione")
    var station: String? = null

    @MKFieldAnnotation(fieldName = "Velostazione")
    @MKDatabaseFieldAnnotation(columnName = "velostazione")
    var velostazione: Boolean = false

    @MKFieldAnnotation(fieldName = "Note")
    @MKDatabaseFieldAnnotation(columnName = "note")
    var note: String? = null

    @MKFieldAnnotation(fieldName = "NoteUrl")
    @MKDatabaseFieldAnnotation(columnName = "note_url")
    var noteUrl: String? = null

    @MKFieldAnnotation(fieldName = "NoteInizio")
    @MKDatabaseFieldAnnotation(columnName = "note_inizio")
    var noteStart: String? = null

    @MKFieldAnnotation(fieldName = "NoteFine")
    @MKDatabaseFieldAnnotation(columnName = "note_fine")
    var noteEnd: String? = null

    @MKFieldAnnotation("Uffici_Polfer")
    @MKDatabaseFieldAnnotation(columnName = "uffici_polfer")
    var ufficiPolfer: Boolean = false

    /**
     * Builds a new set on every call, so changing the returned set does not affect the record.
     * TreeSet orders the two categories by TNStationServiceCategory's own ordering, which it must
     * provide for add to succeed.
     */
    fun getServices(): TreeSet<TNStationServiceCategory> {
        val services = TreeSet<TNStationServiceCategory>()
        val accessibility = TNStationServiceCategory.accessibilita(0)
        val otherServices = TNStationServiceCategory.otherService(1)

        // The subtitle depends only on accessoDisabili: true gives accessibility_AU and false
        // gives accessibility_NA. The comparison with true has the same result as testing the flag
        // directly.
        accessibility.subtitleResourceId = if (accessoDisabili == true) {
            R.string.accessibility_AU
        } else {
            R.string.accessibility_NA
        }

        // Each true flag adds one entry, in the order of these blocks, so the station's data
        // decides which entries appear.
        if (saleAttesa == true) {
            otherServices.addService(TNService.saleAttesa())
        }

        if (serviziIgienici == true) {
            otherServices.addService(TNService.bagni())
        }

		// This block requires both serviziIgienici and accessoDisabili, so disabled-access
		// toilets are listed only when the station has toilets and disabled access.
		if (serviziIgienici == true && accessoDisabili == true) {
			otherServices.addService(TNService.bagniDisabili())
		}

        if (depositoBiciclette == true) {
            otherServices.addService(TNService.depositoBiciclette())
        }

        if (ascensori == true) {
            otherServices.addService(TNService.ascensori())
        }

        if (banchineCorte == true) {
            otherServices.addService(TNService.banchineCorte())
        }

        // Example: if every flag is false, the list is empty and the other_services_subtitle
        // string is shown. If any entry was added, the subtitle is 0. If services is null, the
        // safe call makes the comparison false, so the subtitle is also 0.
        if (otherServices.services?.size == 0) {
            otherServices.subtitleResourceId = R.string.other_services_subtitle
        } else {
            otherServices.subtitleResourceId = 0
        }

        services.add(accessibility)
        services.add(otherServices)

        return services
    }

    /**
     * "FN" is the only value that changes the logo. "RFI", any other string and null all give
     * rfi_new. For example, "XYZ" falls to the else branch, and null falls to the elvis operator.
     */
    val operatorResourceId: Int
        get() = operator?.let {
            when(it) {
                "RFI" -> R.drawable.rfi_new
                "FN" -> R.drawable.fn_new
                else -> R.drawable.rfi_new
            }
        } ?: R.drawable.rfi_new
}
