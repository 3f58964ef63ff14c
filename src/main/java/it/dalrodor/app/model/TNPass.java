/*
 * Stores a travel pass both in version 5 of the table passes and as JSON read by Gson under
 * PascalCase keys such as CardKey. Values are kept as received: validity dates stay strings and
 * are parsed again on each getter call, and the card type string is turned into a drawable
 * resource only when getIconResourceId is asked. There are no setters, and nothing in this class
 * assigns a field after construction.
 */
package it.dalrodor.app.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;

import it.dalrodor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

@MKDatabaseTableAnnotation(tableName = "passes", tableVersion = 5)
public class TNPass extends MKObject {
    @MKDatabaseFieldAnnotation(columnName = "card_key")
    @SerializedName("CardKey")
    private String cardKey;
    @MKDatabaseFieldAnnotation(columnName = "card_type")
    @SerializedName("CardType")
    private String cardType;
    @MKDatabaseFieldAnnotation(columnName = "contract_class")
    @SerializedName("ContractClass")
    private String contractClass;
    @MKDatabaseFieldAnnotation(columnName = "contract_key")
    @SerializedName("ContractKey")
    private String contractKey;
    @MKDatabaseFieldAnnotation(columnName = "email")
    @SerializedName("Email")
    private String email;
    @MKDatabaseFieldAnnotation(columnName = "fine_validita")
    @SerializedName("FineValidita")
    private String fineValidita;
    @MKDatabaseFieldAnnotation(columnName = "load_station_key")
    @SerializedName("LoadStationKey")
    private String loadStationKey;
    @MKDatabaseFieldAnnotation(columnName = "renewal_type")
    @SerializedName("RenewalType")
    private String renewalType;
    @MKDatabaseFieldAnnotation(columnName = "tariff_description")
    @SerializedName("TariffDescription")
    private String tariffDescription;
    @MKDatabaseFieldAnnotation(columnName = "inizio_validita")
    @SerializedName("InizioValidita")
    private String inizioValidita;
    @MKDatabaseFieldAnnotation(columnName = "is_renewable")
    @SerializedName("IsRenewable")
    private boolean isRenewable;
    @MKDatabaseFieldAnnotation(columnName = "number_of_rides")
    @SerializedName("NumberOfRides")
    private int numberOfRides;
    /**
     * Has a column but no SerializedName, so under Gson's default naming it is matched by the
     * field name idPass; no getter returns it.
     */
    @MKDatabaseFieldAnnotation(columnName = "id_pass")
    private int idPass;
    @MKDatabaseFieldAnnotation(columnName = "id_richiedente")
    @SerializedName("IdRichiedente")
    private int idRichiedente;
    /**
     * DataType.SERIALIZABLE makes ORMLite store the whole array as serialized bytes in one column,
     * so single vias cannot be queried.
     */
    @MKDatabaseFieldAnnotation(columnName = "vias", dataType = DataType.SERIALIZABLE)
    @SerializedName("Vias")
    private String[] vias;
    @MKDatabaseFieldAnnotation(columnName = "view_destinazione")
    @SerializedName("ViewDestinazione")
    private String viewDestinazione;
    @MKDatabaseFieldAnnotation(columnName = "view_origine")
    @SerializedName("ViewOrigine")
    private String viewOrigine;
    @MKDatabaseFieldAnnotation(columnName = "price")
    @SerializedName("Price")
    private float price;

    public TNPass() {

    }

    public String getCardKey() {
        return cardKey;
    }

    public String getCardType() {
        return cardType;
    }

    public String getContractClass() {
        return contractClass;
    }

    public String getContractKey() {
        return contractKey;
    }

    public String getEmail() {
        return email;
    }

    /**
     * A new formatter is made per call and reads the text in the default time zone as a date, a
     * literal T, then hours, minutes and seconds; text after the seconds is ignored because parse
     * needs only a matching prefix. A null or malformed value prints a stack trace and yields
     * null, so callers must check the result.
     */
    public Date getFineValidita() {
        try {
            return (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).parse(fineValidita);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lower-cases the type in the default locale before matching, so CRS and crs both give
     * R.drawable.crs; any other type returns 0, which is not a valid resource id, and a null
     * cardType throws NullPointerException.
     */
    public int getIconResourceId() {
        switch (cardType.toLowerCase()) {
            case "crs" :
                return R.drawable.crs;
            case "ioviaggio" :
                return R.drawable.io_viaggio;
            case "itinero" :
                return R.drawable.itinero;
        }
        return 0;
    }

    public int getIdRichiedente() {
        return idRichiedente;
    }

    /**
     * Parsed the same way as getFineValidita, giving null on a missing or malformed value.
     */
    public Date getInizioValidita() {
        try {
            return (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).parse(inizioValidita);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getLoadStationKey() {
        return loadStationKey;
    }

    public int getNumberOfRides() {
        return numberOfRides;
    }

    public float getPrice() {
        return price;
    }

    public String getRenewalType() {
        return renewalType;
    }

    public String getTariffDescription() {
        return tariffDescription;
    }

    public String[] getVias() {
        return vias;
    }

    public String getViewDestinazione() {
        return viewDestinazione;
    }

    public String getViewOrigine() {
        return viewOrigine;
    }

    public boolean isRenewable() {
        return isRenewable;
    }
}
