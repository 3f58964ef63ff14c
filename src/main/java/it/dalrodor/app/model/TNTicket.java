package it.dalrodor.app.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The {@code TNTicket} class stores data about a ticket associated to a user.
 */
@MKDatabaseTableAnnotation(tableName = "tickets", tableVersion = 2)
public class TNTicket extends MKObject
{
    // --------------------------------------------------
    // Private fields
    // --------------------------------------------------

    /**
     * Ticket id.
     */
    @SerializedName("IdTicket")
    @MKDatabaseFieldAnnotation(columnName = "id_ticket", unique = true, index = true)
    private int idTicket;

    /**
     * Order number.
     */
    @SerializedName("NumeroOrdine")
    @MKDatabaseFieldAnnotation(columnName = "numero_ordine")
    private int numeroOrdine;

    /**
     * Ticket category.
     */
    @SerializedName("CategoriaTariffa")
    @MKDatabaseFieldAnnotation(columnName = "categoria_tariffa")
    private String categoriaTariffa;

    /**
     * Travel date.
     */
    @SerializedName("DataViaggio")
    @MKDatabaseFieldAnnotation(columnName = "data_viaggio")
    private String dataViaggio;

    /**
     * Distance in km.
     */
    @SerializedName("DistanzaKm")
    @MKDatabaseFieldAnnotation(columnName = "distanza_km")
    private int distanzaKm;

    /**
     * Email of the user.
     */
    @SerializedName("Email")
    @MKDatabaseFieldAnnotation(columnName = "email")
    private String email;

    /**
     * Ticket validation end time.
     */
    @SerializedName("FineValidita")
    @MKDatabaseFieldAnnotation(columnName = "fine_validita")
    private String fineValidita;

    /**
     * Requester id.
     */
    @SerializedName("IdRichiedente")
    @MKDatabaseFieldAnnotation(columnName = "id_richiedente")
    private int idRichiedente;

    /**
     * Ticket validation start time.
     */
    @SerializedName("InizioValidita")
    @MKDatabaseFieldAnnotation(columnName = "inizio_validita")
    private String inizioValidita;

    /**
     * Destination station name.
     */
    @SerializedName("ViewDestinazione")
    @MKDatabaseFieldAnnotation(columnName = "destinazione")
    private String nomeStazioneDestinazione;

    /**
     * Origin station name.
     */
    @SerializedName("ViewOrigine")
    @MKDatabaseFieldAnnotation(columnName = "origine")
    private String nomeStazioneOrigine;

    /**
     * Total order price.
     */
    @SerializedName("TotaleOrdine")
    @MKDatabaseFieldAnnotation(columnName = "totale_ordine")
    private double totaleOrdine;

    /**
     * Total quantity of tickets.
     */
    @SerializedName("QuantitaTotale")
    @MKDatabaseFieldAnnotation(columnName = "quantita_totale")
    private int quantitaTotale;

    /**
     * Record date.
     */
    @SerializedName("DataInserimentoRecord")
    @MKDatabaseFieldAnnotation(columnName = "data_record")
    private String recordData;

    /**
     * Order state.
     */
    @SerializedName("StatoOrdine")
    @MKDatabaseFieldAnnotation(columnName = "stato_ordine")
    private int statoOrdine;

    /**
     * Sub-cart.
     */
    @SerializedName("SubCarrello")
    @MKDatabaseFieldAnnotation(columnName = "sub_carrello")
    private String subCarrello;

    /**
     * PNRs
     */
    @SerializedName("PNRs")
    @MKDatabaseFieldAnnotation(columnName = "PNRs", dataType = DataType.SERIALIZABLE)
    private ArrayList<PNR> pnrArrayList;

    // --------------------------------------------------
    // Public getters
    // --------------------------------------------------

    /**
     * Gets the ticket category.
     *
     * @return The ticket category.
     */
    public String getCategoriaTariffa()
    {
        return categoriaTariffa;
    }

    /**
     * Gets the travel date.
     *
     * @return The travel date, or {@code null} if it cannot be parsed.
     */
    public Date getDataViaggio()
    {
        try
        {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads. The pattern has no zone, so the string is read in the device's
            // default time zone.
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // The parse fails when the text is null or does not start with the pattern. Any
            // failure is logged and turned into a null return, so callers must handle null.
            return ft.parse(dataViaggio);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets the ticket distance in km.
     *
     * @return The ticket distance in km.
     */
    public int getDistanzaKm()
    {
        return distanzaKm;
    }

    /**
     * Gets the user's email.
     *
     * @return The user's email.
     */
    public String getEmail()
    {
        return email;
    }

    /**
     * Gets the ticket validation end time.
     *
     * @return The ticket validation end time.
     */
    public Date getFineValidita()
    {
        try
        {
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Same pattern and default-zone reading as the travel date; a null or malformed value
            // returns null.
            return ft.parse(fineValidita);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets the requester id.
     *
     * @return The requester id.
     */
    public int getIdRichiedente()
    {
        return idRichiedente;
    }

    /**
     * Gets the ticket id.
     *
     * @return The ticket id.
     */
    public int getIdTicket()
    {
        return idTicket;
    }

    /**
     * Gets the ticket validation start time.
     *
     * @return The ticket validation start time.
     */
    public Date getInizioValidita()
    {
        try
        {
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Returns null on a null or malformed value. Start and end are parsed separately, so
            // either one can be null while the other is not.
            return ft.parse(inizioValidita);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets the destination station name.
     *
     * @return The destination station name.
     */
    public String getNomeStazioneDestinazione()
    {
        return nomeStazioneDestinazione;
    }

    /**
     * Gets the origin station name.
     *
     * @return The origin station name.
     */
    public String getNomeStazioneOrigine()
    {
        return nomeStazioneOrigine;
    }

    /**
     * Gets the ticket order number.
     *
     * @return The ticket order number.
     */
    public int getNumeroOrdine()
    {
        return numeroOrdine;
    }

    /**
     * Gets the PNRs of the ticket.
     *
     * @return The PNRs of the ticket.
     */
    public ArrayList<PNR> getPnrArrayList()
    {
        // The stored list itself is returned, not a copy, and it is null when the field was never
        // set.
        return pnrArrayList;
    }

    /**
     * Gets the total quantity of tickets.
     *
     * @return The total quantity of tickets.
     */
    public int getQuantitaTotale()
    {
        return quantitaTotale;
    }

    /**
     * Gets the ticket record date.
     *
     * @return The ticket record date.
     */
    public Date getRecordData()
    {
        try
        {
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Same parsing rules as the other date getters; null is returned on failure.
            return ft.parse(recordData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets the ticket order state.
     *
     * @return The ticket order state.
     */
    public int getStatoOrdine()
    {
        return statoOrdine;
    }

    /**
     * Gets the ticket sub-cart.
     *
     * @return The ticket sub-cart.
     */
    public String getSubCarrello()
    {
        return subCarrello;
    }

    /**
     * Gets the total order price.
     *
     * @return The total order price.
     */
    public double getTotaleOrdine()
    {
        return totaleOrdine;
    }

    // --------------------------------------------------
    // Member class - PNR
    // --------------------------------------------------

    /**
     * The {@code PNR} class stores data about a PNR associated to a {@code TNTicket}.
     */
    public static class PNR implements Serializable
    {
        // --------------------------------------------------
        // PNRs - Private fields
        // --------------------------------------------------

        /**
         * PNR code.
         */
        @SerializedName("PNR")
        private String code;

        /**
         * Travel class.
         */
        @SerializedName("Classe")
        private int travelClass;

        /**
         * Ticket price for the PNR.
         */
        @SerializedName("Prezzo")
        private double price;

        /**
         * Ticket validation start time for the PNR.
         */
        @SerializedName("InizioValidita")
        private String validFrom;

        /**
         * Ticket validation end time for the PNR.
         */
        @SerializedName("FineValidita")
        private String validUntil;

        /**
         * Origin station name for the PNR.
         */
        @SerializedName("ViewOrigine")
        private String origin;

        /**
         * Destination station name for the PNR.
         */
        @SerializedName("ViewDestinazione")
        private String destination;

        /**
         * Fare for the PNR.
         */
        @SerializedName("ViewTariffa")
        private String fare;

        /**
         * Fare category for the PNR.
         */
        @SerializedName("CategoriaTariffa")
        private String fareCategory;

        // --------------------------------------------------
        // PNRs - Public getters
        // --------------------------------------------------

        /**
         * Gets the PNR code.
         *
         * @return The PNR code.
         */
        public final String getCode()
        {
            return code;
        }

        /**
         * Gets the travel class.
         *
         * @return The PNR travel class.
         */
        public final int getTravelClass()
        {
            return travelClass;
        }

        /**
         * The ticket price for the PNR.
         *
         * @return The ticket price for the PNR.
         */
        public final double getPrice()
        {
            return price;
        }

        /**
         * The ticket validation start time for the PNR.
         *
         * @return The ticket validation start time for the PNR.
         */
        public final Date getValidFrom()
        {
            try
            {
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // Uses the same pattern as TNTicket, so a PNR validity time and the order-level
                // validity time parse the same way. Returns null on a null or malformed value.
                return ft.parse(validFrom);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * The ticket validation end time for the PNR.
         *
         * @return The ticket validation end time for the PNR.
         */
        public final Date getValidUntil()
        {
            try
            {
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // Returns null on failure; this never falls back to the ticket's own end time.
                return ft.parse(validUntil);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * The origin station name.
         *
         * @return The origin station name.
         */
        public final String getOrigin()
        {
            return origin;
        }

        /**
         * The destination station name.
         *
         * @return The destination station name.
         */
        public final String getDestination()
        {
            return destination;
        }

        /**
         * Gets the fare for the PNR.
         *
         * @return The fare for the PNR.
         */
        public final String getFare()
        {
            return fare;
        }

        /**
         * Gets the fare category for the PNR.
         *
         * @return The fare category for the PNR.
         */
        public final String getFareCategory()
        {
            return fareCategory;
        }
    }
}
