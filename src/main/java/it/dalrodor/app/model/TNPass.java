package it.dalrodor.app.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;

import it.dalrodor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stored in the "passes" table; the SerializedName keys match the capitalised remote field names,
 * and idPass has no key so Gson never fills it.
 */
@MKDatabaseTableAnnotation(a = 5, b = "passes")
public class TNPass extends MKObject {
    @MKDatabaseFieldAnnotation(a = "card_key")
    @SerializedName("CardKey")
    private String cardKey;
    @MKDatabaseFieldAnnotation(a = "card_type")
    @SerializedName("CardType")
    private String cardType;
    @MKDatabaseFieldAnnotation(a = "contract_class")
    @SerializedName("ContractClass")
    private String contractClass;
    @MKDatabaseFieldAnnotation(a = "contract_key")
    @SerializedName("ContractKey")
    private String contractKey;
    @MKDatabaseFieldAnnotation(a = "email")
    @SerializedName("Email")
    private String email;
    @MKDatabaseFieldAnnotation(a = "fine_validita")
    @SerializedName("FineValidita")
    private String fineValidita;
    @MKDatabaseFieldAnnotation(a = "load_station_key")
    @SerializedName("LoadStationKey")
    private String loadStationKey;
    @MKDatabaseFieldAnnotation(a = "renewal_type")
    @SerializedName("RenewalType")
    private String renewalType;
    @MKDatabaseFieldAnnotation(a = "tariff_description")
    @SerializedName("TariffDescription")
    private String tariffDescription;
    @MKDatabaseFieldAnnotation(a = "inizio_validita")
    @SerializedName("InizioValidita")
    private String inizioValidita;
    @MKDatabaseFieldAnnotation(a = "is_renewable")
    @SerializedName("IsRenewable")
    private boolean isRenewable;
    @MKDatabaseFieldAnnotation(a = "number_of_rides")
    @SerializedName("NumberOfRides")
    private int numberOfRides;
    @MKDatabaseFieldAnnotation(a = "id_pass")
    private int idPass;
    @MKDatabaseFieldAnnotation(a = "id_richiedente")
    @SerializedName("IdRichiedente")
    private int idRichiedente;
    /**
     * Stored as a serialized blob because a String array has no native column type.
     */
    @MKDatabaseFieldAnnotation(a = "vias", b = DataType.SERIALIZABLE)
    @SerializedName("Vias")
    private String[] vias;
    @MKDatabaseFieldAnnotation(a = "view_destinazione")
    @SerializedName("ViewDestinazione")
    private String viewDestinazione;
    @MKDatabaseFieldAnnotation(a = "view_origine")
    @SerializedName("ViewOrigine")
    private String viewOrigine;
    @MKDatabaseFieldAnnotation(a = "price")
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
     * Parses a local time with no zone, for example "2020-05-31T23:59:59". It returns null, after
     * printing the stack trace, if the value is missing or does not match.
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
     * Comparison ignores case, so "CRS" and "crs" match; unknown types return 0, meaning no icon.
     * A null cardType throws.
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
     * Same format and null-on-failure rule as getFineValidita.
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
