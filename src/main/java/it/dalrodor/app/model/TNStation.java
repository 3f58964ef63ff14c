package it.dalrodor.app.model;

import android.location.Location;

import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import it.dalrodor.app.R;
import it.dalrodor.app.interfaces.Searchable;

import java.util.TreeSet;

import org.apache.commons.lang3.text.WordUtils;

/**
 * The {@code TNStation} class stores information about a station.
 */
@MKCollectionAnnotation(collectionName = "stazioni")
@MKDatabaseTableAnnotation(tableName = "stazioni", tableVersion = 2)
public class TNStation extends MKObject implements Searchable
{
    // --------------------------------------------------
    // Private fields
    // --------------------------------------------------

    /**
     * {@code true} if DAB is enabled for the station, {@code false} otherwise.
     */
    @MKFieldAnnotation(fieldName = "DABAttive")
    @MKDatabaseFieldAnnotation(columnName = "dab_enabled")
    private boolean DABEnabled;

    /**
     * The accessibility code of the station (e.g. "au", "as", "na").
     */
    @MKFieldAnnotation(fieldName = "Accesso_Disabili")
    @MKDatabaseFieldAnnotation(columnName = "acccesso_disabili")
    private String accessoDisabili;

    /**
     * The station address.
     */
    @MKFieldAnnotation(fieldName = "Indirizzo")
    @MKDatabaseFieldAnnotation(columnName = "address")
    private String address;

    @MKFieldAnnotation(fieldName = "Ascensori")
    @MKDatabaseFieldAnnotation(columnName = "ascensori")
    private int ascensori;

    /**
     * {@code 1} if the station allows to activate online season tickets.
     */
    @MKFieldAnnotation(fieldName = "ATTIVabbONLINE")
    @MKDatabaseFieldAnnotation(columnName = "attiva_abbonamenti_online")
    private int attivaAbbonamentiOnline;

    @MKFieldAnnotation(fieldName = "Biglietteria")
    @MKDatabaseFieldAnnotation(columnName = "biglietteria")
    private String biglietteria;

    /**
     * The CAP.
     */
    @MKFieldAnnotation(fieldName = "Cap")
    @MKDatabaseFieldAnnotation(columnName = "cap")
    private String cap;

    /**
     * The city name.
     */
    @MKFieldAnnotation(fieldName = "Comune")
    @MKDatabaseFieldAnnotation(columnName = "comune")
    private String comune;

    @MKFieldAnnotation(fieldName = "Biciclette_deposito")
    @MKDatabaseFieldAnnotation(columnName = "biciclette_deposito")
    private int depositoBiciclette;

    /**
     * The station latitude.
     */
    @MKFieldAnnotation(fieldName = "Latitudine")
    @MKDatabaseFieldAnnotation(columnName = "latitude")
    private double latitude;

    /**
     * The lines of the station.
     */
    @MKFieldAnnotation(fieldName = "Direttrici")
    @MKDatabaseFieldAnnotation(columnName = "direttrici", dataType = DataType.SERIALIZABLE)
    private String[] lines;

    @MKFieldAnnotation(fieldName = "locIdSbme")
    @MKDatabaseFieldAnnotation(columnName = "loc_id_sbme")
    private int locIdSbme;

    /**
     * The station longitude.
     */
    @MKFieldAnnotation(fieldName = "Longitudine")
    @MKDatabaseFieldAnnotation(columnName = "longitude")
    private double longitude;

    /**
     * {@code true} if the station is a meta station, {@code false} otherwise.
     */
    @MKFieldAnnotation(fieldName = "MetaStazione")
    @MKDatabaseFieldAnnotation(columnName = "meta_stazione")
    private boolean metaStation;

    /**
     * The station MIR code.
     */
    @MKFieldAnnotation(fieldName = "CodiceMIR")
    @MKDatabaseFieldAnnotation(columnName = "mir_code")
    private String mirCode;

    /**
     * The station name.
     */
    @MKFieldAnnotation(fieldName = "NomeGeoStazioni")
    @MKDatabaseFieldAnnotation(columnName = "geo_name")
    private String name;

    @MKFieldAnnotation(fieldName = "Note")
    @MKDatabaseFieldAnnotation(columnName = "note")
    private String note;

    /**
     * The infrastructure operator of the station.
     */
    @MKFieldAnnotation(fieldName = "GestoreInfrastruttura")
    @MKDatabaseFieldAnnotation(columnName = "operator")
    private String operator;

    /**
     * The schedule during working days.
     */
    @MKFieldAnnotation(fieldName = "OrarioFERIALE")
    @MKDatabaseFieldAnnotation(columnName = "orario_feriale")
    private String orarioFeriale;

    /**
     * The schedule during public holidays.
     */
    @MKFieldAnnotation(fieldName = "OrarioFESTIVO")
    @MKDatabaseFieldAnnotation(columnName = "orario_festivo")
    private String orarioFestivo;

    /**
     * The schedule during Saturday.
     */
    @MKFieldAnnotation(fieldName = "OrarioSABATO")
    @MKDatabaseFieldAnnotation(columnName = "orario_sabato")
    private String orarioSabato;

    /**
     * The station province.
     */
    @MKFieldAnnotation(fieldName = "Prov")
    @MKDatabaseFieldAnnotation(columnName = "provincia")
    private String provincia;

    @MKFieldAnnotation(fieldName = "Sale_aree_attesa")
    @MKDatabaseFieldAnnotation(columnName = "sale_aree_attesa")
    private int saleAttesa;

    @MKFieldAnnotation(fieldName = "Servizi_Igienici")
    @MKDatabaseFieldAnnotation(columnName = "servizi_igienici")
    private int serviziIgienici;

    @MKFieldAnnotation(fieldName = "Servizi_Igienici_Disabili")
    @MKDatabaseFieldAnnotation(columnName = "servizi_igienici_disabili")
    private int serviziIgieniciDisabili;

    @MKFieldAnnotation(fieldName = "TitoliCartacei")
    @MKDatabaseFieldAnnotation(columnName = "titoli_cartacei")
    private boolean titoliCartecei;

    @MKFieldAnnotation(fieldName = "TitoliElettronici")
    @MKDatabaseFieldAnnotation(columnName = "titoli_elettronici")
    private boolean titoliElettronici;

    // --------------------------------------------------
    // Public methods
    // --------------------------------------------------

    /**
     * Whether online season tickets can be activated at the station.
     *
     * @return {@code true} if online season tickets can be activated, {@code false} otherwise.
     */
    public boolean canActivateOnlinePass()
    {
        // Only the exact value 1 counts as enabled; 0, negatives and any other positive value all
        // return false.
        return (attivaAbbonamentiOnline == 1);
    }

    /**
     * Gets the station address.
     *
     * @return The station address.
     */
    public String getAddress()
    {
        return address;
    }

    /**
     * Gets the value of the {@code biglietteria} field.
     *
     * @return The value of the {@code biglietteria} field.
     */
    public String getBiglietteria()
    {
        return biglietteria;
    }

    /**
     * Gets the station CAP.
     *
     * @return The station CAP.
     */
    public String getCap()
    {
        return cap;
    }

    /**
     * Gets the city name.
     *
     * @return The city name.
     */
    public String getComune()
    {
        return comune;
    }

    /**
     * Gets the station latitude.
     *
     * @return The station latitude.
     */
    public double getLatitude()
    {
        return latitude;
    }

    /**
     * Gets the lines of the station.
     *
     * @return The lines of the station.
     */
    public String[] getLines()
    {
        return lines;
    }

    /**
     * Gets the SBME location identifier.
     *
     * @return The SBME location identifier.
     */
    public int getLocIdSbme()
    {
        return locIdSbme;
    }

    /**
     * Gets a location built from the station coordinates.
     *
     * @return The location built from the station coordinates.
     */
    public Location getLocation()
    {
        // A new Location is built on every call, so callers may change the result without touching
        // the station. Only latitude and longitude are set; altitude, accuracy and time keep their
        // defaults.
        Location location = new Location("mkbaas");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Gets the station longitude.
     *
     * @return The station longitude.
     */
    public double getLongitude()
    {
        return longitude;
    }

    /**
     * Gets the station MIR code.
     *
     * @return The station MIR code.
     */
    public String getMirCode()
    {
        return mirCode;
    }

    /**
     * Gets the station name, formatted using '.', '-' and ' ' as word delimiters.
     *
     * @return The station name.
     */
    public String getName()
    {
        // The raw name is passed to WordUtils.capitalizeFully with '.', '-' and ' ' as delimiters,
        // so this returns a formatted copy rather than the stored field. Callers that need the
        // stored value cannot get it through this getter.
        return WordUtils.capitalizeFully(name, '.', '-', ' ');
    }

    /**
     * Gets the note of the station.
     *
     * @return The note of the station.
     */
    public String getNote()
    {
        return note;
    }

    /**
     * Gets the operator of the station.
     *
     * @return The operator of the station.
     */
    public String getOperator()
    {
        return operator;
    }

    /**
     * Gets the resource identifier ({@code int}) of the operator image.
     *
     * @return The resource identifier ({@code int}) of the operator image.
     */
    public int getOperatorResourceId()
    {
        // A null operator and any value other than "RFI" or "FN" both fall through to the RFI
        // image, so a drawable is always returned.
        if (operator != null)
        {
            // The comparison is case-sensitive, so "rfi" or "fn" take the fallback path rather
            // than these branches.
            if (operator.equals("RFI"))
            {
                return R.drawable.rfi;
            }
            else if (operator.equals("FN"))
            {
                return R.drawable.fn;
            }
        }

        return R.drawable.rfi;
    }

    /**
     * Gets the schedule during working days.
     *
     * @return The schedule during working days.
     */
    public String getOrarioFeriale()
    {
        return orarioFeriale;
    }

    /**
     * Gets the schedule during public holidays.
     *
     * @return The schedule during public holidays.
     */
    public String getOrarioFestivo()
    {
        return orarioFestivo;
    }

    /**
     * Gets the schedule during Saturday.
     *
     * @return The schedule during Saturday.
     */
    public String getOrarioSabato()
    {
        return orarioSabato;
    }

    /**
     * Gets the station province.
     *
     * @return The station province.
     */
    public String getProvincia()
    {
        return provincia;
    }

    /**
     * Gets the service categories of the station (accessibility and other services).
     *
     * @return The service categories of the station.
     */
    public TreeSet<TNStationServiceCategory> getServices()
    {
        // A fresh set and fresh categories are built on each call from the current field values;
        // nothing is cached between calls.
        TreeSet<TNStationServiceCategory> categories = new TreeSet<TNStationServiceCategory>();

        // --------------------------------------------------
        // - Create categories -
        // --------------------------------------------------

        final TNStationServiceCategory SERVICES_CATEGORY_ACCESSIBILITY = TNStationServiceCategory.accessibilita(0);
        final TNStationServiceCategory SERVICES_CATEGORY_OTHERS = TNStationServiceCategory.otherService(1);

        // --------------------------------------------------
        // - Accessibility service -
        // --------------------------------------------------

        int accessibilityTitleId = R.string.accessibility_NA;

        if (accessoDisabili != null)
        {
            // The code is lowercased before matching, so "AU", "Au" and "au" are treated alike.
            // Any value not listed here, and a null code, keep the NA subtitle.
            switch (accessoDisabili.toLowerCase())
            {
                case "au":
                {
                    accessibilityTitleId = R.string.accessibility_AU;
                    break;
                }
                case "as":
                {
                    accessibilityTitleId = R.string.accessibility_AS;
                    break;
                }
                // The match must be exact, including the single space and the parentheses; other
                // spacing falls back to NA.
                case "as (limitato)":
                {
                    accessibilityTitleId = R.string.accessibility_AS_limited;
                    break;
                }
            }
        }

        // The accessibility category always gets a subtitle, so it always carries some text even
        // when the code is missing.
        SERVICES_CATEGORY_ACCESSIBILITY.setSubtitleResourceId(accessibilityTitleId);

        // --------------------------------------------------
        // - Other services -
        // --------------------------------------------------

        // waiting area
        if (saleAttesa > 0)
        {
            // Each count only acts as a presence flag: a value of 3 adds the same single entry as
            // a value of 1, and zero or negative adds nothing.
            SERVICES_CATEGORY_OTHERS.addService(TNService.saleAttesa());
        }
        // wc
        if (serviziIgienici > 0)
        {
            SERVICES_CATEGORY_OTHERS.addService(TNService.bagni());
        }
                // wc (disabled)
        if (serviziIgieniciDisabili > 0)
        {
            SERVICES_CATEGORY_OTHERS.addService(TNService.bagniDisabili());
        }
        // bicycle
        if (depositoBiciclette > 0)
        {
            SERVICES_CATEGORY_OTHERS.addService(TNService.depositoBiciclette());
        }
        // lift
        if (ascensori > 0)
        {
            SERVICES_CATEGORY_OTHERS.addService(TNService.ascensori());
        }

        // --------------------------------------------------
        // - Add categories to the set -
        // --------------------------------------------------

        // other services have no services
        if (SERVICES_CATEGORY_OTHERS.getServices().size() == 0)
        {
            // When no other service exists, the placeholder subtitle takes the place of the list.
            // Otherwise it is cleared to 0 so the list is shown on its own.
            SERVICES_CATEGORY_OTHERS.setSubtitleResourceId(R.string.other_services_subtitle);
        }
        else
        {
            SERVICES_CATEGORY_OTHERS.setSubtitleResourceId(0);
        }

        // add categories
        categories.add(SERVICES_CATEGORY_ACCESSIBILITY);
        // Both categories are always added, so the set holds two entries unless
        // TNStationServiceCategory's ordering treats them as equal. The set's iteration order
        // comes from that ordering, not from the order of these add calls.
        categories.add(SERVICES_CATEGORY_OTHERS);

        return categories;
    }

    public boolean hasTitoliCartecei()
    {
        return titoliCartecei;
    }

    public boolean hasTitoliElettronici()
    {
        return titoliElettronici;
    }

    /**
     * DAB enabled.
     *
     * @return {@code true} if DAB is enabled for the station, {@code false} otherwise.
     */
    public boolean isDABEnabled()
    {
        return DABEnabled;
    }

    /**
     * Is a meta station.
     *
     * @return {@code true} if the station is a meta station, {@code false} otherwise.
     */
    public boolean isMetaStation()
    {
        return metaStation;
    }

    // --------------------------------------------------
    // Searchable - Implementation
    // --------------------------------------------------

    @Override
    public String searchField()
    {
        // Search matches the formatted name from getName, not the raw stored name.
        return getName();
    }
}
